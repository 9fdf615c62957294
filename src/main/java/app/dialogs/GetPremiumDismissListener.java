/*
 * Click listener that closes the premium dialog without telling any callback.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public final class GetPremiumDismissListener implements android.view.View.OnClickListener {

    public GetPremiumDismissListener(final Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View v) {
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        // Returns early on a finishing activity or a null dialog, so dismiss is reached only when
        // both are usable.
        if (activity.isFinishing() || alertDialog == null) {
            return;
        }
        alertDialog.dismiss();
    }

    public final Activity activity;
    public final AlertDialog dialog;

}
