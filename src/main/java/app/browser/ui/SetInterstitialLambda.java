/*
 * A one-argument Kotlin lambda that receives an InterstitialAd and stores it in the
 * BrowserFragment's interstitialAd field, where ClearInterstitialLambda later sets it back to
 * null; it returns Unit.INSTANCE.
 */
package app.browser.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetInterstitialLambda extends Lambda<Unit> implements Function1<InterstitialAd, Unit> {
    public final BrowserFragment browserFragment;

    public SetInterstitialLambda(BrowserFragment browserFragment) {
        // Arity 1 matches Function1.
        super(1);
        this.browserFragment = browserFragment;
    }

    /**
     * Stores the loaded InterstitialAd as interstitialAd; a null argument leaves
     * it null.
     */
    @Override
    public Unit invoke(InterstitialAd ad) {
        this.browserFragment.interstitialAd = ad;
        return Unit.INSTANCE;
    }
}
