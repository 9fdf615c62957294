package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm button: passes true to the callback, then dismisses the dialog.
 */
public final class CallbackConfirmListener implements View.OnClickListener {
    public CallbackConfirmListener(Function1 booleanCallback, AlertDialog alertDialog) {
        this.callback = booleanCallback;
        this.dialog = alertDialog;
    }

    public final Function1 callback;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1 booleanCallback = this.callback;
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(booleanCallback, "$callback");
        booleanCallback.invoke(true);
        // Dismisses unconditionally. No activity is held to check for finishing.
        alertDialog.dismiss();
    }
}
