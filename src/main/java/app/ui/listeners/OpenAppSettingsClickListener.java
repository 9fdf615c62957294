/*
 * Dialog button handler that opens the system app-details settings screen for this app, where
 * per-app settings such as permissions can be changed.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;

    public OpenAppSettingsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.mainActivity;
        // The settings action picks the app from the "package:" URI, so the package name in it
        // must match the installed app.
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:com.fast.all.video.downloader.app")));
    }
}
