/*
 * Handles the decline button of a clear-cache dialog by reporting false to the caller's callback
 * and then closing the dialog, unless the activity is already finishing.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheDeclineListener implements View.OnClickListener {
    public ClearCacheDeclineListener(Function1 booleanCallback, Activity activity, AlertDialog alertDialog) {
        this.callback = booleanCallback;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    /**
     * Receives the user's answer; Function1 is untyped here, so it gets a boxed Boolean.
     */
    public final Function1 callback;
    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1 booleanCallback = this.callback;
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        // Throws NullPointerException on a null callback or activity before either is used.
        Intrinsics.checkNotNullParameter(booleanCallback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$this_clearCache");
        // Runs before the dismiss, so the callback fires even when the dismiss below is skipped.
        booleanCallback.invoke(false);
        // When the activity is finishing, the dialog is left to go away with it.
        if (!activity.isFinishing()) {
            alertDialog.dismiss();
        }
    }
}
