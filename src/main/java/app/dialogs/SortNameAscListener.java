/*
 * Handles the name-ascending choice in the sort dialog. It marks only the nameAscending indicator
 * as selected and saves sort code 1 under KEY_SORT_POS. It then passes the same code to the
 * caller's callback and closes the dialog. The six ImageViews are the dialog's indicators, shared
 * with sibling listeners that each select a different one and store their own code.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built with the dialog's six indicators, the activity for preferences, the sort callback and the
 * dialog to close.
 */
public final class SortNameAscListener implements View.OnClickListener {
    public SortNameAscListener(ImageView nameAscendingView, ImageView nameDescendingView, ImageView sizeAscendingView, ImageView sizeDescendingView, ImageView dateAscendingView, ImageView dateDescendingView, Activity activity, Function1 sortCallback, AlertDialog alertDialog) {
        this.nameAscendingView = nameAscendingView;
        this.nameDescendingView = nameDescendingView;
        this.sizeAscendingView = sizeAscendingView;
        this.sizeDescendingView = sizeDescendingView;
        this.dateAscendingView = dateAscendingView;
        this.dateDescendingView = dateDescendingView;
        this.activity = activity;
        this.callback = sortCallback;
        this.dialog = alertDialog;
    }

    /**
     * The six indicators of the sort dialog, shared with the other sort listeners; this listener
     * selects nameAscendingView.
     */
    public final ImageView nameAscendingView;
    public final ImageView nameDescendingView;
    public final ImageView sizeAscendingView;
    public final ImageView sizeDescendingView;
    public final ImageView dateAscendingView;
    public final ImageView dateDescendingView;
    public final Activity activity;
    public final Function1 callback;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.nameAscendingView;
        ImageView imageView2 = this.nameDescendingView;
        ImageView imageView3 = this.sizeAscendingView;
        ImageView imageView4 = this.sizeDescendingView;
        ImageView imageView5 = this.dateAscendingView;
        ImageView imageView6 = this.dateDescendingView;
        Activity activity = this.activity;
        Function1 sortCallback = this.callback;
        AlertDialog alertDialog = this.dialog;
        // Each check throws NullPointerException on a null view, activity or callback before any
        // indicator changes, so a failed click leaves the dialog untouched.
        Intrinsics.checkNotNullParameter(imageView, "$cb_nameAscending");
        Intrinsics.checkNotNullParameter(imageView2, "$cb_nameDesending");
        Intrinsics.checkNotNullParameter(imageView3, "$cb_sizeAsending");
        Intrinsics.checkNotNullParameter(imageView4, "$cb_sizedescending");
        Intrinsics.checkNotNullParameter(imageView5, "$cb_dateAsending");
        Intrinsics.checkNotNullParameter(imageView6, "$cb_datedescending");
        Intrinsics.checkNotNullParameter(activity, "$this_showSortDialog");
        Intrinsics.checkNotNullParameter(sortCallback, "$callback");
        // Every indicator is set here so that exactly one shows ic_selected_saved. A new sort
        // option needs a matching line in every sibling listener.
        imageView.setImageResource(R.drawable.ic_selected_saved);
        imageView2.setImageResource(R.drawable.ic_unselect_saved);
        imageView3.setImageResource(R.drawable.ic_unselect_saved);
        imageView4.setImageResource(R.drawable.ic_unselect_saved);
        imageView5.setImageResource(R.drawable.ic_unselect_saved);
        imageView6.setImageResource(R.drawable.ic_unselect_saved);
        // Code 1 is stored when the nameAscending indicator is selected; the sibling listeners
        // store 0, 3 and 5, so the codes must stay distinct. It is saved before the callback, so a
        // read of KEY_SORT_POS during the callback already sees 1.
        PreferencesHelper.getInstance(activity).putInt("KEY_SORT_POS", 1);
        // The callback receives the same code as a boxed Integer, before the dialog closes.
        sortCallback.invoke(1);
        // Closed without checking whether the activity is finishing.
        alertDialog.dismiss();
    }
}
