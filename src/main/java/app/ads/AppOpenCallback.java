/*
 * Relays full-screen events of an app-open ad to AppOpenManager. Showing sets the shared static
 * isShowingAd flag. Dismissal clears the manager's held ad, lowers the flag and calls fetchAd on
 * the manager.
 */
package app.ads;

import android.util.Log;

import com.fast.all.video.downloader.app.AdsManager.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AppOpenManager", "onAdDismissedFullScreenContent: ");
        // Cleared before fetchAd so the manager no longer holds the dismissed ad while the next
        // one is requested.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only logs, so isShowingAd and appOpenAd stay as they were.
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: ");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("AppOpenManager", "onAdShowedFullScreenContent: ");
        AppOpenManager.isShowingAd = true;
    }
}
