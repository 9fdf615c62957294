package app.ui.listeners;

import android.view.View;

import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

public final class SplashButtonRevealRunnable implements Runnable {
    public final SplashActivity splashActivity;

    public SplashButtonRevealRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        splashActivity.dataBinding.startButton.setVisibility(View.VISIBLE);
        splashActivity.dataBinding.startLabel.setVisibility(View.VISIBLE);
        splashActivity.dataBinding.loadingView.setVisibility(View.GONE);
    }
}
