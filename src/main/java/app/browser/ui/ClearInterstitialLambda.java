package app.browser.ui;

import g.Unit;
import g.s.a.Function0;
import g.s.b.Lambda;

public final class ClearInterstitialLambda extends Lambda implements Function0 {
    public final BrowserFragment browserFragment;

    @Override
    public Object invoke() {
        // Clears the fragment's interstitial reference; takes no argument and returns Unit.
        this.browserFragment.interstitialAd = null;
        return Unit.INSTANCE;
    }

    public ClearInterstitialLambda(BrowserFragment browserFragment) {
        super(0);
        this.browserFragment = browserFragment;
    }
}
