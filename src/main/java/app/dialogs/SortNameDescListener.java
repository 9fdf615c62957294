/*
 * Click listener for one option of a six-way sort dialog. On click it marks that option's icon as
 * selected and the other five as unselected. It then saves the value 2 under KEY_SORT_POS, passes
 * the same value to the callback, and closes the dialog. Because the stored value and the reported
 * value are the same constant, a later read of the preference agrees with what the caller was
 * told.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;

import kotlin.jvm.functions.Function1;

public final class  SortNameDescListener implements android.view.View.OnClickListener {
    // Marks only the name-descending option as selected.
    private static void changeSelection(ImageView imageView,ImageView imageView2,ImageView imageView3,ImageView imageView4,ImageView imageView5,ImageView imageView6){
        // The six views must arrive in constructor order, because only the second one gets the
        // selected icon and every other one is reset.
        imageView.setImageResource(R.drawable.ic_unselect_saved);
        imageView2.setImageResource(R.drawable.ic_selected_saved);
        imageView3.setImageResource(R.drawable.ic_unselect_saved);
        imageView4.setImageResource(R.drawable.ic_unselect_saved);
        imageView5.setImageResource(R.drawable.ic_unselect_saved);
        imageView6.setImageResource(R.drawable.ic_unselect_saved);
    }

    /**
     * The six icons, the activity, the callback and the dialog are kept as given, and onClick uses
     * each one without a null check.
     */
    public SortNameDescListener(final ImageView nameAscendingView, final ImageView nameDescendingView, final ImageView sizeAscendingView, final ImageView sizeDescendingView, final ImageView dateAscendingView, final ImageView dateDescendingView, final Activity activity, final Function1 callback, final AlertDialog dialog) {
        this.nameAscendingView = nameAscendingView;
        this.nameDescendingView = nameDescendingView;
        this.sizeAscendingView = sizeAscendingView;
        this.sizeDescendingView = sizeDescendingView;
        this.dateAscendingView = dateAscendingView;
        this.dateDescendingView = dateDescendingView;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        final ImageView imageView = this.nameAscendingView;
        final ImageView imageView2 = this.nameDescendingView;
        final ImageView imageView3 = this.sizeAscendingView;
        final ImageView imageView4 = this.sizeDescendingView;
        final ImageView imageView5 = this.dateAscendingView;
        final ImageView imageView6 = this.dateDescendingView;
        final Activity activity = this.activity;
        final Function1 callback = this.callback;
        final AlertDialog alertDialog = this.dialog;
        // Icons are updated first, so the new selection shows even if a later step throws.
        SortNameDescListener.changeSelection(imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
        // Stored before the callback runs. The value 2 here must stay equal to the one passed on
        // the next line.
        PreferencesHelper.getInstance(activity).putInt("KEY_SORT_POS", 2);
        callback.invoke(2);
        // Dismissed unconditionally at the end, with no isFinishing check, unlike several other
        // dialog listeners.
        alertDialog.dismiss();
    }

    public final ImageView nameAscendingView;
    public final ImageView nameDescendingView;
    public final ImageView sizeAscendingView;
    public final ImageView sizeDescendingView;
    public final ImageView dateAscendingView;
    public final ImageView dateDescendingView;
    public final Activity activity;
    public final Function1 callback;
    public final AlertDialog dialog;

}
