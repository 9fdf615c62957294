/*
 * Click listener for a delete-all prompt. It runs a no-argument callback, then dismisses the
 * dialog only if the activity is not finishing. The callback receives no value, so the caller
 * learns only that the button was pressed.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class  DeleteAllVideosListener implements android.view.View.OnClickListener {
    // Runs the delete-all callback and reports whether the activity is finishing.
    private boolean notifyCallback(Function0 callback,Activity activity){
        callback.invoke();
        if (activity.isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * onClick uses all three fields without a null check.
     */
    public DeleteAllVideosListener(final Function0 callback, final Activity activity, final AlertDialog dialog) {
        this.callback = callback;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        final Function0 callback = this.callback;
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        // The finishing check comes after the callback, so a callback that finishes the activity
        // also skips the dismiss.
        if (!notifyCallback(callback, activity)) {
            alertDialog.dismiss();
        }
    }

    public final Function0 callback;
    public final Activity activity;
    public final AlertDialog dialog;

}
