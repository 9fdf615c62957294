/*
 * Checks what MyApp sets up when Robolectric creates it for each test. That covers the global
 * instance, a locale taken from saved preferences or from the device, the Koin graph with its
 * remote ad defaults, a logging tree that forwards tagged logs, and the activity lifecycle
 * counters. The last test walks the whole launch path: providers started, splash, main screen, a
 * trip to the background and back. Along the way it watches the AppOpenManager found among the
 * app's lifecycle callbacks. Koin is stopped after each test because every new MyApp starts it
 * again.
 */
package com.fast.all.video.downloader.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.robolectric.RuntimeEnvironment;

import app.remote.DownloaderViewModel;
import app.ui.listeners.BaseLocaleActivity;

import com.fast.all.video.downloader.app.AdsManager.AppOpenManager;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.remoteDataConfiguration.RemoteAdSettings;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import launcher.Launcher;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void appStartAppliesTheLocaleAndStartsKoinWithRemoteDefaults() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Robolectric creates the application before the test runs, and by then MyApp has stored
        // itself in the static field.
        assertSame(app, MyApp.instance);
        Locale deviceLocale = Locale.getDefault();
        // With no saved language, the static locale is the device default.
        assertEquals(deviceLocale, BaseLocaleActivity.locale);
        // The main screen's view model, from the app module, reads the remote ad settings from the
        // Remote Config defaults the module sets.
        DownloaderViewModel viewModel = GlobalContext.INSTANCE.get()
                .get(Reflection.getOrCreateKotlinClass(DownloaderViewModel.class), null, null);
        RemoteAdSettings settings = viewModel.getRemoteAdSettings();
        assertEquals(1, settings.getSplashInterstitial().getValue());
        assertEquals(1, settings.getMainScreenNative().getValue());

        // A saved language wins over the device's on the next start.
        DefaultContextExtKt.stopKoin();
        // Koin was stopped just above so that a second call to onCreate can start it again; the
        // language is saved before that call so onCreate finds it.
        PreferencesHelper.getInstance(app).putString("CurrentLANG", "fr");
        app.onCreate();
        assertEquals("fr", BaseLocaleActivity.locale.getLanguage());
        // The saved language also becomes the JVM's default locale, not only the static field's
        // value.
        assertEquals("fr", Locale.getDefault().getLanguage());
        // Puts both static locales back to the device locale so later tests are unaffected.
        Locale.setDefault(BaseLocaleActivity.locale = deviceLocale);
    }

    @Test
    public void taggedLogsReachFirebaseAnalyticsAndUntaggedOnesDoNot() {
        // The log history persists between calls, so it is cleared before entries are counted.
        ShadowLog.clear();
        Timber.d("untagged");
        Timber.tag("Download_Btn_Click").d("Download button clicked");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            assertFalse(item.msg.contains("untagged"));
            // A forward is recognised by its info level and by a message that carries the tag as
            // the event name and the text as a parameter under that tag; one such entry is enough.
            logged |= item.type == Log.INFO && item.msg.contains("name=Download_Btn_Click")
                    && item.msg.contains("Download_Btn_Click=Download button clicked");
        }
        assertTrue(logged);
    }

    @Test
    public void lifecycleCallbacksCountStartedAndResumedActivities() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup runs create, start and resume, so one activity counts as started and one as
        // resumed.
        assertEquals(1, app.activityCount);
        assertEquals(1, app.resumeCount);
        assertTrue(app.isForeground);
        controller.pause().stop();
        // Pausing and then stopping brings both counters back to zero and puts the app in the
        // background.
        assertEquals(0, app.activityCount);
        assertEquals(0, app.resumeCount);
        assertFalse(app.isForeground);
    }

    @Test
    public void launcherStartStartsTheProcessLifecycleAndTheAppOpenAdIsAskedForOnReturn() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        PreferencesHelper prefs = PreferencesHelper.getInstance(app);
        // These saved flags set up the launch path the later assertions expect, with the splash
        // followed by the main screen.
        prefs.putBoolean("KEY_FIRST_TIME", true);
        prefs.putBoolean("ISFIRSTATIMEOPEN", true);
        prefs.putBoolean("IsTutorialSeen", true);
        // This app's manager (ProcessLifecycleOwner also keeps the observers of earlier tests' apps).
        AppOpenManager manager = null;
        // Reads the application's private list of registered activity lifecycle callbacks to find
        // this app's own manager; if there are several, the last match is kept.
        for (Object callback : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) manager = (AppOpenManager) callback;
        }
        // Starting the providers by hand starts the process lifecycle, which then follows the
        // splash up to RESUMED.
        Launcher.startProviders(app);
        ShadowLog.clear();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // The onStart entry under this tag shows the start handler ran when the process came to
        // the foreground.
        assertTrue(ShadowLog.getLogsForTag("InterstatialAds").stream().anyMatch(log -> log.msg.equals("onStart")));

        // No app-open ad over the splash; the splash goes on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(manager.loadCallback);
        // The main screen is built from the intent the splash started, and the splash is then
        // destroyed as it would be on leaving it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();

        // Back from the background, the start handler asks for an app-open ad; none fills and the app goes on.
        main.pause().stop();
        // The process lifecycle only moves down after a delay once the last activity stops, so the
        // clock is advanced one second before checking for CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A load callback that is set, with no ad stored, means an ad was requested and nothing
        // filled it.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Having no ad does not close the main screen.
        assertFalse(main.get().isFinishing());
    }
}
