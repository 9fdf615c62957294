/*
 * A stateless dialog-button handler that closes whichever dialog fired it, whatever the button.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class DialogButtonDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final DialogButtonDismissListener INSTANCE = new DialogButtonDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
