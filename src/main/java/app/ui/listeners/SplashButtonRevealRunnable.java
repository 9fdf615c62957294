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
        splashActivity.binding.btnStart.setVisibility(View.VISIBLE);
        splashActivity.binding.tvBottomPrivacy.setVisibility(View.VISIBLE);
        splashActivity.binding.animationView.setVisibility(View.GONE);
    }
}
