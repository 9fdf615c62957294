/*
 * Callback that the ad loader calls with a loaded interstitial. It stores the ad in the splash
 * activity's interstitialAd field for the activity's own code to use. The argument is cast to
 * InterstitialAd, so a value of any other type fails.
 */
package app.ui.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashAdLoadedAction extends Lambda implements Function1 {
    public final SplashActivity splashActivity;

    public SplashAdLoadedAction(SplashActivity splashActivity) {
        super(1);
        this.splashActivity = splashActivity;
    }

    @Override
    public Object invoke(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        this.splashActivity.interstitialAd = interstitialAd;
        return Unit.INSTANCE;
    }
}
