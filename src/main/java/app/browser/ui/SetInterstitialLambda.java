package app.browser.ui;

import g.Unit;
import g.s.a.Function1;
import g.s.b.Lambda;

public final class SetInterstitialLambda extends Lambda implements Function1 {
    public final BrowserFragment browserFragment;

    public SetInterstitialLambda(BrowserFragment browserFragment) {
        super(1);
        this.browserFragment = browserFragment;
    }

    /**
     * Casts the argument to e.h.b.c.a.z.a and stores it as interstitialAd; a null argument leaves
     * it null.
     */
    @Override
    public Object invoke(Object obj) {
        e.h.b.c.a.z.a ad = (e.h.b.c.a.z.a) obj;
        this.browserFragment.interstitialAd = ad;
        return Unit.INSTANCE;
    }
}
