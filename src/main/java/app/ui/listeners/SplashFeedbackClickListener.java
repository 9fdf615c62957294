/*
 * Click handler on the splash screen that sends the feedback email through the shared helper, the
 * same call the main screen's popup menu uses.
 */
package app.ui.listeners;

import android.view.View;

import com.fast.all.video.downloader.app.ui.activities.SplashActivity;
import app.util.AppUtils;

public final class SplashFeedbackClickListener implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashFeedbackClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.sendFeedbackEmail(this.splashActivity);
    }
}
