/*
 * Click listener for one option of a choice dialog. It passes the fixed value 1 to the callback,
 * then dismisses the dialog unless the activity is finishing. The callback always runs first, so
 * the choice is delivered even when the dialog is left open.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class  YahooSearchEngineListener implements android.view.View.OnClickListener {
    // Hands the chosen search engine index to the callback and reports whether the activity is finishing.
    private boolean notifyCallback(Function1 callback, Activity activity) {
        callback.invoke(1);
        if (activity.isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * onClick uses every field without a null check, so none of these three may be null.
     */
    public YahooSearchEngineListener(final Function1 callback, final Activity activity, final AlertDialog dialog) {
        this.callback = callback;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        final Function1 callback = this.callback;
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        // isFinishing is read after the callback has run, so a callback that finishes the activity
        // also prevents the dismiss.
        if (!notifyCallback(callback, activity)) {
            alertDialog.dismiss();
        }
    }

    public final Function1 callback;
    public final Activity activity;
    public final AlertDialog dialog;

}
