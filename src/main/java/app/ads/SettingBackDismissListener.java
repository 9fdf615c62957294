/*
 * Full-screen callback for the setting-back interstitial. On dismissal it clears the loader's
 * stored ad and then runs onDismissed. The failed-show and shown events do nothing, so after a
 * failed show the ad stays stored and onDismissed is not called.
 */
package app.ads;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingBackDismissListener extends FullScreenContentCallback {
    public final SettingBackAdLoader settingBackLoader;
    public final Function0<Unit> onDismissed;

    public SettingBackDismissListener(SettingBackAdLoader settingBackLoader,
                                      Function0<Unit> onDismissed) {
        this.settingBackLoader = settingBackLoader;
        this.onDismissed = onDismissed;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before onDismissed, so anything it runs finds no dismissed ad left in the
        // loader.
        settingBackLoader.interstitialAd = null;
        onDismissed.invoke();
        Log.e("InterstatialAds", "Dissmissed setting back intertatatial....");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
