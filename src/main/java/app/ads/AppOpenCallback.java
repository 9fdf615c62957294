package app.ads;

import android.util.Log;

import com.fast.all.video.downloader.app.AdsManager.AppOpenManager;

import java.util.Objects;

public class AppOpenCallback extends e.h.b.c.a.l_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        Log.e("AppOpenManager", "onAdDismissedFullScreenContent: ");
        // The ad and the shared flag are cleared before fetchAd runs, so the flag is false while
        // the next ad is requested.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        appOpenManager.fetchAd();
        Objects.requireNonNull(appOpenManager);
    }

    @Override
    public void b(e.h.b.c.a.a adError) {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: ");
        boolean showingAd = AppOpenManager.isShowingAd;
        Objects.requireNonNull(appOpenManager);
    }

    @Override
    public void c() {
        Log.e("AppOpenManager", "onAdShowedFullScreenContent: ");
        // isShowingAd is static and shared by every AppOpenManager. In this class only this method
        // sets it true.
        AppOpenManager.isShowingAd = true;
    }
}
