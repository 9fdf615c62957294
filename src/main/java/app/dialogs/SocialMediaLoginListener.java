/*
 * Click listener that dismisses the login prompt when the activity is not finishing, and then
 * reports true to the callback.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class  SocialMediaLoginListener implements android.view.View.OnClickListener {

    public SocialMediaLoginListener(final Activity activity, final AlertDialog dialog, final Function1 callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    public final void onClick(final View v) {
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        final Function1 callback = this.callback;
        if (!activity.isFinishing()) {
            alertDialog.dismiss();
        }
        // The order is the reverse of the delete and premium listeners: the dialog closes first,
        // and the callback runs whatever the activity state.
        callback.invoke(true);
    }

    public final Activity activity;
    public final AlertDialog dialog;
    public final Function1 callback;

}
