/*
 * Handles the confirm button of a delete dialog by reporting true to the callback and then
 * dismissing the dialog if the activity is not finishing.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements View.OnClickListener {
    public DeleteConfirmListener(Function1 booleanCallback, Activity activity, AlertDialog alertDialog) {
        this.callback = booleanCallback;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    public final Function1 callback;
    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1 booleanCallback = this.callback;
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        // Both checks throw NullPointerException on a null callback or activity before anything is
        // invoked.
        Intrinsics.checkNotNullParameter(booleanCallback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$this_ShowDeleteDialog");
        // True means confirmed; the caller decides what the confirmation triggers.
        booleanCallback.invoke(true);
        // Skipped on a finishing activity, but the callback has already run either way.
        if (!activity.isFinishing()) {
            alertDialog.dismiss();
        }
    }
}
