package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

public final class  DialogDismissListener4 implements android.view.View.OnClickListener {

    public DialogDismissListener4(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Always dismisses, ignoring activity state. A null dialog would throw here.
     */
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public final AlertDialog dialog;

}
