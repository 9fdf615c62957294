/*
 * Handles the close button of a go-to-settings dialog; it only dismisses the dialog and reports
 * nothing back to the caller.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GoToSettingsCrossListener implements View.OnClickListener {
    public GoToSettingsCrossListener(Activity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        // Throws NullPointerException if the activity was null. The dialog itself is not checked.
        Intrinsics.checkNotNullParameter(activity, "$this_GoToSettingDialog");
        // On a finishing activity, the dialog is left alone and goes away with it.
        if (!activity.isFinishing()) {
            alertDialog.dismiss();
        }
    }
}
