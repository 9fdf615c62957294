/*
 * Bridges DownloadAdBlockerManager callbacks to a BrowserFragment. Filter updates save the
 * reported time to the "settings" preferences. Start and stop hand the fragment's MainActivity to
 * the fragment's adBlockerManager to begin or end blocking. Every non-empty body catches any
 * Exception and only prints its stack trace, so a failure never propagates back to the manager.
 */
package app.browser.ui;

import android.app.Activity;
import android.content.Context;

import com.fast.all.video.downloader.app.DownloaderAdBlockers.DownloadAdBlockerManager;
import com.fast.all.video.downloader.app.R;

public final class AdBlockerCallback implements DownloadAdBlockerManager.Callback {
    public final BrowserFragment browserFragment;

    public AdBlockerCallback(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    /**
     * Stores the update time in "settings" under the key getString gives for
     * R.string.adFiltersLastUpdated. Skipped when getActivity() is null.
     */
    @Override
    public void onFiltersUpdated(String lastUpdated) {
        try {
            Activity activity = this.browserFragment.getActivity();
            if (activity != null) {
                BrowserFragment browserFragment = this.browserFragment;
                activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                        .putString(browserFragment.getString(R.string.adFiltersLastUpdated), lastUpdated).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started and stopped notifications are accepted and ignored.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void start() {
        // Blocking starts only when getMainActivity() is non-null; otherwise the call does
        // nothing.
        try {
            if (this.browserFragment.getMainActivity() != null) {
                BrowserFragment browserFragment = this.browserFragment;
                browserFragment.adBlockerManager.startBlocking(browserFragment.getMainActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        try {
            // The activity goes to stopBlocking exactly as getMainActivity() returns it, null or
            // not; any exception is printed and dropped.
            BrowserFragment browserFragment = this.browserFragment;
            browserFragment.adBlockerManager.stopBlocking(browserFragment.getMainActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
