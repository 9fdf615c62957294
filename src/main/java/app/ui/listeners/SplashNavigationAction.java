/*
 * Leaves the splash screen. If the IsTutorialSeen preference is true, it opens the main activity;
 * otherwise, it opens the tutorial, marked as coming from the splash. In both cases it then
 * finishes the splash activity, so Back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashNavigationAction extends Lambda implements Function0 {
    public final SplashActivity splashActivity;

    public SplashNavigationAction(SplashActivity splashActivity) {
        super(0);
        this.splashActivity = splashActivity;
    }

    @Override
    public Object invoke() {
        // Skip the tutorial once it has been seen
        if (PreferencesHelper.getInstance(this.splashActivity).sharedPreferences.getBoolean("IsTutorialSeen", false)) {
            SplashActivity splashActivity = this.splashActivity;
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        } else {
            Intent intent = new Intent(this.splashActivity, TutorialActivity.class);
            // The "fromActivity" extra set to "Splash" tells the tutorial which screen opened it.
            intent.putExtra("fromActivity", "Splash");
            this.splashActivity.startActivity(intent);
        }
        this.splashActivity.finish();
        return Unit.INSTANCE;
    }
}
