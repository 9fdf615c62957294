/*
 * Click listener that reports true to the callback and then always dismisses the dialog, with no
 * check on whether the activity is finishing.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ConfirmCallbackListener implements android.view.View.OnClickListener {

    public ConfirmCallbackListener(final Function1 callback, final AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        final Function1 callback = this.callback;
        final AlertDialog alertDialog = this.dialog;
        // The callback runs while the dialog is still open, and the dismiss follows it.
        callback.invoke(true);
        alertDialog.dismiss();
    }

    public final Function1 callback;
    public final AlertDialog dialog;

}
