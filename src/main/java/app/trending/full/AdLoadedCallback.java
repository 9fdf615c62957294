/*
 * One-argument Kotlin callback that stores a loaded InterstitialAd in
 * TrendingFullActivity.loadedAd, replacing any earlier ad; ClearAdAction resets the same field to
 * null.
 */
package app.trending.full;

import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdLoadedCallback extends Lambda implements Function1 {
    public final TrendingFullActivity activity;

    public AdLoadedCallback(TrendingFullActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not an InterstitialAd fails with ClassCastException; a null argument
        // fails the check below.
        InterstitialAd it = (InterstitialAd) value;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.loadedAd = it;
        return Unit.INSTANCE;
    }
}
