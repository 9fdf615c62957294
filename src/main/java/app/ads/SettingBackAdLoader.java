/*
 * Lazily created singleton that loads one interstitial for a unit id the caller supplies, with no
 * retry. A failure logs and calls onFailedtoLoad once. A success stores the ad, hands it to
 * onAdLoaded and attaches a SettingBackDismissListener, which clears the stored ad and runs
 * onDismissed when the ad is closed. Each loaded ad carries the onDismissed from the call that
 * loaded it.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingBackAdLoader {

    /**
     * Static entry point, so callers reach the single instance through companion.getInstance().
     */
    public static final SingletonAccessor companion = new SingletonAccessor(null);
    /**
     * Marked volatile so the double-checked lock in getInstance never hands out a partly
     * constructed loader.
     */
    public static volatile SettingBackAdLoader instance;
    /**
     * The last loaded ad. It is null before any load succeeds and after a dismissal.
     */
    public InterstitialAd interstitialAd;

    public final void loadAd(
            Context context,
            final String AdId,
            final Function0<Unit> onDismissed,
            final Function0<Unit> onFailedtoLoad,
            final Function1<? super InterstitialAd, Unit> onAdLoaded
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(AdId, "AdId");
        Intrinsics.checkNotNullParameter(onDismissed, "onDismissed");
        Intrinsics.checkNotNullParameter(onFailedtoLoad, "onFailedtoLoad");
        Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        InterstitialAd.load(context, AdId, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");

                Log.e("InterstatialAds", "FAIL to load setting back intersttaial -> " + ad.getMessage() + ", error code -> " + ad.getCode());
                // Runs on every failure, since nothing here retries; what happens next is up to
                // the caller.
                onFailedtoLoad.invoke();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Stored before onAdLoaded runs so the callback can read the ad from the loader.
                interstitialAd = ad;
                onAdLoaded.invoke(ad);
                // Re-reads the field because onAdLoaded may have cleared it. In that case no
                // dismiss listener is attached.
                InterstitialAd interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.setFullScreenContentCallback(new SettingBackDismissListener(SettingBackAdLoader.this, onDismissed));
                }
                Log.e("InterstatialAds", " setting back intertatatial Ad loaded ....");
            }
        });
    }

    public static final class SingletonAccessor {
        public SingletonAccessor(DefaultConstructorMarker marker) {
        }

        public final SettingBackAdLoader getInstance() {
            SettingBackAdLoader instance = SettingBackAdLoader.instance;
            if (instance == null) {
                // Second check under the lock, so racing threads create only one instance.
                synchronized (this) {
                    instance = SettingBackAdLoader.instance;
                    if (instance == null) {
                        instance = new SettingBackAdLoader();
                        SettingBackAdLoader.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
