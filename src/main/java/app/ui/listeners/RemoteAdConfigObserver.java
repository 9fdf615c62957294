/*
 * Reacts to remote ad settings on the splash screen. When the splash interstitial value is 1, it
 * gets the shared SplashAdLoader and asks it to load an interstitial. It passes three callbacks:
 * one that navigates onward, one that does nothing, and one that stores the loaded ad on the
 * activity. Any other value starts no load here.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ads.SplashAdLoader;
import com.fast.all.video.downloader.app.remoteDataConfiguration.RemoteAdSettings;
import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

public final class RemoteAdConfigObserver implements Observer {
    public final SplashActivity splashActivity;

    public RemoteAdConfigObserver(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.splashActivity;
        RemoteAdSettings settings = (RemoteAdSettings) obj;
        Log.e("REMOTECONFIG",
                "registerLiveData: Splash Intersataial value -> " + Integer.valueOf(settings.getSplashInterstitial().getValue()));
        // Only the exact value 1 enables the ad, so 0 or 2, for example, both skip it.
        if (settings.getSplashInterstitial().getValue() == 1) {
            // Lazily create the shared loader instance
            SplashAdLoader.Companion companion = SplashAdLoader.companion;
            SplashAdLoader loader = SplashAdLoader.instance;
            // Double-checked creation: the second null check, made while holding the companion's
            // lock, stops two threads from each building their own loader.
            if (loader == null) {
                synchronized (companion) {
                    loader = SplashAdLoader.instance;
                    if (loader == null) {
                        loader = new SplashAdLoader();
                        SplashAdLoader.instance = loader;
                    }
                }
            }
            loader.loadInterstitial(splashActivity, new SplashNavigationAction(splashActivity), NoOpUnitAction.INSTANCE,
                    new SplashAdLoadedAction(splashActivity));
        }
    }
}
