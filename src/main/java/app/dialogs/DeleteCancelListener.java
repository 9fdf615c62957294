/*
 * Click listener that only closes the dialog. It does nothing when the activity is finishing, and
 * no callback is told about the click.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public final class  DeleteCancelListener implements android.view.View.OnClickListener {

    public DeleteCancelListener(final Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View v) {
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        // A finishing activity returns early, so dismiss is never called in that state.
        if (activity.isFinishing()) {
            return;
        }
        alertDialog.dismiss();
    }

    public final Activity activity;
    public final AlertDialog dialog;

}
