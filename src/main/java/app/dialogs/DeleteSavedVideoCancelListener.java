/*
 * Click listener for the cancel button of a delete prompt. It reports false to the callback, then
 * dismisses the dialog unless the activity is finishing. The confirm listener reports true through
 * the same flow, so one callback can handle both answers.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class  DeleteSavedVideoCancelListener implements android.view.View.OnClickListener{
    // Reports the cancelled deletion to the callback and whether the activity is finishing.
    private boolean notifyCallback(Function1 callback,Activity activity){
        callback.invoke(false);
        if (activity.isFinishing()) {
            return true;
        }
        return false;
    }

    public DeleteSavedVideoCancelListener(final Function1 callback, final Activity activity, final AlertDialog dialog) {
        this.callback = callback;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        final Function1 callback = this.callback;
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        // Dismissal depends on the activity state read after the callback has run.
        if (!notifyCallback(callback, activity)) {
            alertDialog.dismiss();
        }
    }

    public final Function1 callback;
    public final Activity activity;
    public final AlertDialog dialog;

}
