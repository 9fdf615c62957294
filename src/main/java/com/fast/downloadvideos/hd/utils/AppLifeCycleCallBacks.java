package com.fast.downloadvideos.hd.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fast.all.video.downloader.app.application.MyApp;

/**
 * Registers itself on the app and keeps MyApp's counters: activityCount (activities started and
 * not yet stopped), resumeCount (activities resumed and not yet paused) and isForeground (some
 * activity is started).
 */
public final class AppLifeCycleCallBacks implements Application.ActivityLifecycleCallbacks {
    public final MyApp app;

    public AppLifeCycleCallBacks(MyApp app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.activityCount++;
        app.isForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.resumeCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        app.resumeCount--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        app.activityCount--;
        app.isForeground = app.activityCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
