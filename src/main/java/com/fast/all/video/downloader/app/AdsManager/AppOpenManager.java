/*
 * Shows a full-screen app-open ad when the whole app returns to the foreground, and tries to keep
 * a loaded ad ready for that moment. The constructor subscribes the manager to every activity's
 * lifecycle and to the process lifecycle. Activity start and resume record currentActivity, and
 * any destroy clears it. fetchAd asks for an ad unless a fresh one is held, and its load callback
 * stores the ad with its load time. onStart waits 500 ms, then either shows the held ad over the
 * current activity or starts a new fetch.
 */
package com.fast.all.video.downloader.app.AdsManager;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fast.all.video.downloader.app.R;
import app.ads.AppOpenCallback;
import com.fast.all.video.downloader.app.ui.activities.SplashActivity;
import app.util.AppUtils;
import com.google.android.gms.ads.AdActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so every instance shares this flag; the delayed check in onStart shows nothing while
     * it is true.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Last loaded ad, paired with loadTime (epoch milliseconds) so isAdAvailable can judge whether
     * it is still fresh.
     */
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public long loadTime = 0;
    public final Application application;

    /**
     * Registers for both callback sources; no ad is requested here, so the first request comes
     * from fetchAd or from onStart finding no usable ad.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once if a fresh ad is held; otherwise requests a portrait ad for the unit id in
     * resources. A failed load is only logged and leaves appOpenAd as it was; any exception while
     * building the request is printed and swallowed.
     */
    public void fetchAd() {
        try {
            if (isAdAvailable()) {
                return;
            }
            Log.e("AppOpenManager", "fetchAd: Send Load Request");
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AppOpenManager", "onAdFailedToLoad: " );
                }

                @Override
                public void onAdLoaded(AppOpenAd loaded) {
                    AppOpenAd ad = loaded;
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                    Log.e("AppOpenManager", "onAdLoaded: " );
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            int orientation = Configuration.ORIENTATION_PORTRAIT;
            AppOpenAd.load(application, application.getResources().getString(R.string.app_open_id), request, orientation, loadCallback);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Example: for an ad loaded at T, a check at T + 14,399,999 ms is true and one at T +
     * 14,400,000 ms is false; a null ad is false at any time.
     */
    public boolean isAdAvailable() {
        // A loaded ad is only used within four hours of loading.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears on any destroyed activity, not only the recorded one; the next start or resume
        // sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
    /**
     * Called when the process as a whole moves to the foreground, not once per activity. The check
     * waits 500 ms on the main thread, so it reads the currentActivity that activity start or
     * resume callbacks have set by then.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        try {
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (currentActivity!=null){
                        // No ad is shown over an ad screen, over the splash screen, or to a user
                        // whom AppUtils reports as purchased.
                        if (!(currentActivity instanceof AdActivity) && !(currentActivity instanceof SplashActivity) && !AppUtils.isPurchased(currentActivity)){
                            try {
                                if (!isShowingAd && isAdAvailable()) {
                                    Log.e("InterstatialAds", "Will show ad.");
                                    AppOpenCallback fullScreenContentCallback = new AppOpenCallback(AppOpenManager.this);
                                    // The callback is attached before show receives the activity.
                                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                                    appOpenAd.show(currentActivity);
                                } else {
                                    Log.e("InterstatialAds", "Can not show ad.");
                                    // Reached when an ad is already showing or none is fresh;
                                    // fetchAd itself returns if a fresh ad exists, so a request is
                                    // sent only when none is held.
                                    fetchAd();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Logged right away, before the delayed check runs.
        Log.e("InterstatialAds", "onStart");

    }
}
