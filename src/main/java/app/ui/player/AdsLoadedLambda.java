/*
 * Stores a loaded interstitial on the player fragment, so that the fragment's back button and
 * back-press callback show this ad instead of navigating.
 */
package app.ui.player;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdsLoadedLambda extends Lambda implements Function1 {
    public final VideoPlayerFragment fragment;

    @Override
    public Object invoke(Object loadedAd) {
        // The loader must pass an InterstitialAd here; any other type throws ClassCastException.
        invoke((InterstitialAd) loadedAd);
        return Unit.INSTANCE;
    }

    public void invoke(InterstitialAd ad) {
        // A null ad throws here, before the field is touched.
        Intrinsics.checkNotNullParameter(ad, "it");
        fragment.interstitialAd = ad;
    }

    public AdsLoadedLambda(VideoPlayerFragment videoPlayerFragment) {
        // Arity 1 matches the single ad argument.
        super(1);
        this.fragment = videoPlayerFragment;
    }
}
