/*
 * Click listener that opens the app's store page. It builds a view intent from a store address
 * plus the activity's package name. Only if the activity is not finishing does it dismiss the
 * dialog and start the intent.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class  RateUsListener implements android.view.View.OnClickListener {

    public RateUsListener(final Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View v) {
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        try {
            final Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            final Intent intent = new Intent("android.intent.action.VIEW", parse);
            if (!activity.isFinishing()) {
                alertDialog.dismiss();
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final Activity activity;
    public final AlertDialog dialog;

}
