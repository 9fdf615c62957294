/*
 * A no-argument Kotlin lambda that drops the BrowserFragment's stored interstitialAd by setting it
 * to null, then returns Unit.INSTANCE; SetInterstitialLambda writes the same field.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearInterstitialLambda extends Lambda<Unit> implements Function0<Unit> {
    public final BrowserFragment browserFragment;

    @Override
    public Unit invoke() {
        this.browserFragment.interstitialAd = null;
        return Unit.INSTANCE;
    }

    public ClearInterstitialLambda(BrowserFragment browserFragment) {
        super(0);
        this.browserFragment = browserFragment;
    }
}
