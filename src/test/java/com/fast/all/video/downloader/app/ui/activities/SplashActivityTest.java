/*
 * Tests SplashActivity's two start paths while moving the main-looper clock by hand. One is a
 * first launch while offline, which shows the Start button after two seconds and leads to
 * TutorialActivity. The other is a later launch while online, which tries the splash ad and then
 * opens MainActivity. setOnline arranges connectivity before the activity is built, and the second
 * test stores preferences that mark the app as already opened and the tutorial as seen.
 */
package com.fast.all.video.downloader.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.ads.SplashAdLoader;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private static void setOnline(boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online registers wifi transport capabilities for the active network; offline clears the
        // active network info, so the activity finds no connection.
        if (online) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        } else {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstLaunchOfflineShowsStartAfterTwoSecondsAndStartOpensTheTutorial() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The remote-config fetch completed and posted the settings parsed from the defaults.
        shadowOf(Looper.getMainLooper()).idle();
        // The value 1 comes from the default settings that were posted after the fetch.
        assertEquals(1, splash.getViewModel().remoteSettings.getValue().getSplashInterstitial().getValue());
        assertEquals(View.INVISIBLE, splash.binding.btnStart.getVisibility());

        // The button stayed invisible until the clock reached two seconds, and the loading
        // animation is removed when it appears.
        idleFor(2000);
        assertEquals(View.VISIBLE, splash.binding.btnStart.getVisibility());
        assertEquals(View.VISIBLE, splash.binding.tvBottomPrivacy.getVisibility());
        assertEquals(View.GONE, splash.binding.animationView.getVisibility());

        splash.binding.btnStart.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Splash", next.getStringExtra("fromActivity"));
        // Start also finishes the splash, so Back from the tutorial does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOnlineTriesTheSplashAdThenGoesToMainAfterEightSeconds() {
        setOnline(true);
        PreferencesHelper prefs = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // These three flags, set true, take the activity off the first-launch path and away from
        // the tutorial.
        prefs.putBoolean("KEY_FIRST_TIME", true);
        prefs.putBoolean("ISFIRSTATIMEOPEN", true);
        prefs.putBoolean("IsTutorialSeen", true);
        // loadCount is static, so it is reset here to count only the loads made by this activity.
        SplashAdLoader.loadCount = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, splash.binding.btnStart.getVisibility());

        idleFor(7000);
        // The remote settings asked for the splash interstitial; the ad service had none to give.
        assertEquals(3, SplashAdLoader.loadCount);
        assertNull(splash.interstitialAd);
        // At seven seconds the splash has not moved on yet; one more second starts MainActivity
        // and finishes the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idleFor(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
