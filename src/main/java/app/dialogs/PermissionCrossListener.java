/*
 * Handles the close button of the permission dialog by passing true to its cross callback and then
 * dismissing the dialog, unless the activity is finishing.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCrossListener implements View.OnClickListener {
    public PermissionCrossListener(Function1 booleanCallback, Activity activity, AlertDialog alertDialog) {
        this.callback = booleanCallback;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    /**
     * The caller's cross callback, invoked with a boxed Boolean.
     */
    public final Function1 callback;
    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1 booleanCallback = this.callback;
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        // Throws NullPointerException on a null callback or activity before the callback is
        // invoked.
        Intrinsics.checkNotNullParameter(booleanCallback, "$callbackCross");
        Intrinsics.checkNotNullParameter(activity, "$this_NeedPermissionDialog");
        // The same value the allow button sends, so the callback object is the only thing that
        // tells the two buttons apart.
        booleanCallback.invoke(true);
        // The dismiss is skipped on a finishing activity; the callback has already run.
        if (!activity.isFinishing()) {
            alertDialog.dismiss();
        }
    }
}
