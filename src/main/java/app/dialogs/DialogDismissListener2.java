package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

public final class  DialogDismissListener2 implements android.view.View.OnClickListener {

    public DialogDismissListener2(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the dialog on every click, without checking any activity state. The dialog must be
     * non-null.
     */
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public final AlertDialog dialog;

}
