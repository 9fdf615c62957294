/*
 * Full-screen callback for the splash interstitial. Once the ad is dismissed, it clears
 * SplashAdLoader's stored ad and then runs onDismissed. A failed show does nothing, so onDismissed
 * is not called in that case.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashAdDismissListener extends FullScreenContentCallback {
    public final SplashAdLoader loader;
    public final Function0<Unit> onDismissed;

    public SplashAdDismissListener(SplashAdLoader loader,
                                   Function0<Unit> onDismissed) {
        this.loader = loader;
        this.onDismissed = onDismissed;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.interstitialAd = null;
        onDismissed.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
