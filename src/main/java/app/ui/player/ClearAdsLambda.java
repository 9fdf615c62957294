/*
 * Drops the fragment's held interstitial, so that later back actions pop the back stack again
 * instead of showing an ad.
 */
package app.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAdsLambda extends Lambda implements Function0 {
    public final VideoPlayerFragment fragment;

    @Override
    public Object invoke() {

        fragment.interstitialAd = null;
        return Unit.INSTANCE;
    }

    public ClearAdsLambda(VideoPlayerFragment videoPlayerFragment) {
        // Arity 0: it takes no arguments.
        super(0);
        this.fragment = videoPlayerFragment;
    }
}
