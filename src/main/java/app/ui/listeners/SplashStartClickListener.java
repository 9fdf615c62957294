/*
 * Click handler that leaves the splash screen by calling SplashActivity.navigateToNextScreen; the
 * clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

public final class SplashStartClickListener implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashStartClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        this.splashActivity.navigateToNextScreen();
    }
}
