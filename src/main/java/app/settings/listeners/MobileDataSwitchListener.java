/*
 * Persists the mobile-data switch under isMobileDataEnabled and sets the label beside it to the
 * enabled or disabled string. This keeps the visible text in step with the saved value.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;

import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for handling mobile data switch changes.
 */
public final class MobileDataSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public MobileDataSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity settingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        // Written before the label is touched, so the preference is saved even if the binding
        // lookup fails.
        PreferencesHelper.getInstance(settingsActivity).putBoolean("isMobileDataEnabled", isChecked);
        // Checked true shows R.string.enabled; false shows R.string.disabled.
        settingsActivity.getBinding().tvMobileData.setText(settingsActivity.getString(isChecked ? R.string.enabled : R.string.disabled));
    }
}
