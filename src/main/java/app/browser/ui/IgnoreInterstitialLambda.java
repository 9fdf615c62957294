package app.browser.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * One-argument callback given to the interstitial loader; it only requires the fragment to be
 * non-null and returns Unit.INSTANCE.
 */
public final class IgnoreInterstitialLambda extends Lambda implements Function1 {
    public IgnoreInterstitialLambda(TrendingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((InterstitialAd) value, "it");
        TrendingFragment trendingFragment = fragment;
        Objects.requireNonNull(trendingFragment);
        return Unit.INSTANCE;
    }

    public final TrendingFragment fragment;

}
