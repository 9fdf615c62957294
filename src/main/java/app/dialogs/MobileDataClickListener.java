/*
 * Handles a click in a mobile-data dialog; it only dismisses the dialog and has no callback, the
 * same shape as GoToSettingsCrossListener.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MobileDataClickListener implements View.OnClickListener {
    public MobileDataClickListener(Activity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        // Throws NullPointerException on a null activity before any dismiss is tried.
        Intrinsics.checkNotNullParameter(activity, "$this_MobileDataDialog");
        // The dismiss is skipped while the activity is finishing.
        if (!activity.isFinishing()) {
            alertDialog.dismiss();
        }
    }
}
