/*
 * When run, moves the splash activity on by calling its navigateToNextScreen, so that step can be
 * posted to a handler or delayed.
 */
package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

public final class SplashFinishRunnable implements Runnable {
    public final SplashActivity splashActivity;

    public SplashFinishRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        this.splashActivity.navigateToNextScreen();
    }
}
