/*
 * Full-screen callback for SplashInterstitialLoader's ad. On dismissal it clears the loader's
 * stored ad and reports true to dismissCallback. A failed show does nothing, so the callback is
 * not called in that case.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashDismissListener extends FullScreenContentCallback {
    public final SplashInterstitialLoader loader;
    public final Function1<Boolean, Unit> dismissCallback;

    public SplashDismissListener(SplashInterstitialLoader loader,
                                 Function1<? super Boolean, Unit> dismissCallback) {
        this.loader = loader;
        // This cast narrows the wildcard type. It holds because this class only passes a Boolean
        // to the function.
        this.dismissCallback = (Function1<Boolean, Unit>) dismissCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.interstitialAd = null;
        dismissCallback.invoke(true);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
