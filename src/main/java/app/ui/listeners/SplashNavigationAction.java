package app.ui.listeners;

import android.content.Intent;

import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

public final class SplashNavigationAction extends g.s.b.h_2 implements g.s.a.a {
    public final SplashActivity splashActivity;

    public SplashNavigationAction(SplashActivity splashActivity) {
        super(0);
        this.splashActivity = splashActivity;
    }

    @Override
    public Object d() {
        // Skip the tutorial once it has been seen
        if (PreferencesHelper.getInstance(this.splashActivity).preferences.getBoolean("IsTutorialSeen", false)) {
            SplashActivity splashActivity = this.splashActivity;
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        } else {
            Intent intent = new Intent(this.splashActivity, TutorialActivity.class);
            intent.putExtra("fromActivity", "Splash");
            this.splashActivity.startActivity(intent);
        }
        this.splashActivity.finish();
        return g.m_2.a;
    }
}
