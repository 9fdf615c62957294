/*
 * Click listener that opens the system application-details settings screen for a fixed package
 * name, then dismisses the dialog unless the activity is finishing.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class  OpenAppSettingsListener implements android.view.View.OnClickListener {

    public OpenAppSettingsListener(final Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View v) {
        final Activity activity = this.activity;
        final AlertDialog alertDialog = this.dialog;
        // The package is given as a literal, not read from the activity. The screen is started
        // before the finishing check, so it opens either way.
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + "com.fast.all.video.downloader.app")));
        if (activity.isFinishing()) {
            return;
        }
        alertDialog.dismiss();
    }

    public final Activity activity;
    public final AlertDialog dialog;

}
