package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

public final class  DialogDismissListener3 implements android.view.View.OnClickListener {

    public DialogDismissListener3(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses on every click, with no activity check. Requires a non-null dialog.
     */
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public final AlertDialog dialog;

}
