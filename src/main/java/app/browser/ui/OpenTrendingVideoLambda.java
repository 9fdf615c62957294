/*
 * Click handler for one trending list item. It opens TrendingFullActivity with the item's URL and
 * title as extras. It then uses MyApp.clickToggle, shared application state, to choose between
 * skipping the ad and showing the interstitial held by the shared ClearCacheInterstitialLoader.
 */
package app.browser.ui;

import android.content.Intent;

import com.fast.all.video.downloader.app.application.MyApp;
import com.fast.all.video.downloader.app.trendingVideos.trendingModel.TrendingVideo;
import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import app.ads.ClearCacheInterstitialLoader;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenTrendingVideoLambda extends Lambda implements Function2 {
    public OpenTrendingVideoLambda(TrendingFragment fragment) {
        super(2);
        this.fragment = fragment;
    }



    @Override
    public Object invoke(Object item, Object position) {
        TrendingVideo mItem = (TrendingVideo) item;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(mItem, "mItem");
        Intent intent = new Intent(fragment.getMainActivity(), TrendingFullActivity.class);
        intent.putExtra("trendingVideoUrl", mItem.getUrl());
        intent.putExtra("trendingVideoTitle", mItem.getTitle());
        this.fragment.startActivity(intent);
        MyApp myApp = MyApp.instance;
        // The interstitial is shown on every other click
        boolean skipAd = (myApp == null || myApp.clickToggle != 0) ? false : true;
        // With clickToggle 0 this click skips the ad and sets the toggle to 1, and the next click
        // shows the ad and resets it to 0. When MyApp.instance is null, skipAd is false, so every
        // click takes the ad branch.
        if (skipAd) {
            if (myApp != null) {
                myApp.clickToggle = 1;
            }
        } else {
            if (myApp != null) {
                myApp.clickToggle = 0;
            }
            ClearCacheInterstitialLoader instance = ClearCacheInterstitialLoader.companion.getInstance();
            MainActivity activity = fragment.getMainActivity();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The ad is shown only if the loader already holds one; when it holds none, nothing is
            // shown, although the toggle was still reset to 0.
            InterstitialAd interstitialAd = instance.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        }
        return Unit.INSTANCE;
    }

    public final TrendingFragment fragment;
}
