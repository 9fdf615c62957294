/*
 * Saves the background-download switch state in preferences under downloadingInBackground each
 * time the switch toggles; nothing on screen is changed.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;

import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for handling background download switch changes.
 */
public final class BackgroundDownloadSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public BackgroundDownloadSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity settingsActivity = this.activity;
        // Throws if the captured activity is null, before any preference is written.
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        // Stores isChecked directly, so the preference mirrors the switch's last state.
        PreferencesHelper.getInstance(settingsActivity).putBoolean("downloadingInBackground", isChecked);
    }
}
