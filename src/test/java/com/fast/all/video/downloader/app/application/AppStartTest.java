package com.fast.all.video.downloader.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import app.remote.DownloaderViewModel;
import app.ui.listeners.BaseLocaleActivity;

import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.remoteDataConfiguration.RemoteAdSettings;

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
        assertSame(app, MyApp.instance);
        Locale deviceLocale = Locale.getDefault();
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
        PreferencesHelper.getInstance(app).putString("CurrentLANG", "fr");
        app.onCreate();
        assertEquals("fr", BaseLocaleActivity.locale.getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
        Locale.setDefault(BaseLocaleActivity.locale = deviceLocale);
    }

    @Test
    public void taggedLogsReachFirebaseAnalyticsAndUntaggedOnesDoNot() {
        ShadowLog.clear();
        Timber.d("untagged");
        Timber.tag("Download_Btn_Click").d("Download button clicked");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            assertFalse(item.msg.contains("untagged"));
            logged |= item.type == Log.INFO && item.msg.contains("name=Download_Btn_Click")
                    && item.msg.contains("Download_Btn_Click=Download button clicked");
        }
        assertTrue(logged);
    }

    @Test
    public void lifecycleCallbacksCountStartedAndResumedActivities() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, app.activityCount);
        assertEquals(1, app.resumeCount);
        assertTrue(app.isForeground);
        controller.pause().stop();
        assertEquals(0, app.activityCount);
        assertEquals(0, app.resumeCount);
        assertFalse(app.isForeground);
    }
}
