/*
 * Drives MainActivity through its real lifecycle under Robolectric and checks page navigation,
 * dialogs, started intents, the exit sheet, the daily preference flags and update-check logging.
 * Each test builds a fresh activity with start(), which runs setup and then drains the main looper
 * so posted work is done before anything is asserted. next() reads the intent the activity last
 * started. Connectivity, permissions and stored preferences are arranged before start(), because
 * the activity reads them while it is being set up. Koin is stopped after every test so no Koin
 * context carries over into the next one.
 */
package com.fast.all.video.downloader.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import app.ui.dialog.ExitBottomSheet;
import com.fast.all.video.downloader.app.Localization.AppLocalization;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock forward, so
        // delayed tasks stay pending until a test calls idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // launch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Intent next(MainActivity activity) {
        // Takes the oldest recorded started intent off the queue, so a second call returns the
        // next one, or null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bottomNavigationAndPagerFollowEachOther() {
        MainActivity activity = start();
        BottomNavigationView nav = activity.getMainDatabinding().bottomNavigation;
        ViewPager pager = activity.getMainDatabinding().browserViewPager;
        // Selecting the second menu item should move the pager to page 1. Setting page 0
        // afterwards must check item 0 and uncheck item 1, which proves the two views stay in step
        // in both directions.
        nav.setSelectedItemId(R.id.navigation_trending);
        idle();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        idle();
        assertTrue(nav.getMenu().getItem(0).isChecked());
        assertFalse(nav.getMenu().getItem(1).isChecked());
    }

    @Test
    public void mobileDataDialogShowsOnFirstTrendingVisitAndOffersWifiSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active network as connected mobile data, so the activity sees a connection
        // that is not wifi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity activity = start();
        // Page 1 is the page that the trending menu item selects in the test above.
        activity.getMainDatabinding().browserViewPager.setCurrentItem(1);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_btnWifi).performClick();
        assertFalse(dialog.isShowing());
        // The wifi button both closes the dialog and opens the system wifi settings screen.
        assertEquals("android.settings.WIFI_SETTINGS", next(activity).getAction());

        // Leaving the page and coming back must not show a new dialog: the latest dialog is still
        // the same instance, so it was shown only once.
        activity.getMainDatabinding().browserViewPager.setCurrentItem(0);
        activity.getMainDatabinding().browserViewPager.setCurrentItem(1);
        idle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void howToUseAndEachOverflowItemDoTheirAction() {
        MainActivity activity = start();
        activity.findViewById(R.id.iv_how_to_use).performClick();
        Intent tutorial = next(activity);
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("Main", tutorial.getStringExtra("fromActivity"));

        // One entry per overflow item, indexed by position. null marks an item that opens a
        // dialog; every other entry is the expected target class name or intent action. Items 3
        // and 5 both expect ACTION_SEND.
        String[] expected = {null, SettingsActivity.class.getName(), AppLocalization.class.getName(),
                Intent.ACTION_SEND, null, Intent.ACTION_SEND, Intent.ACTION_VIEW};
        for (int item = 0; item < 7; item++) {
            // The menu is opened again on every pass because each item click closes it, as
            // asserted below.
            activity.findViewById(R.id.iv_setting).performClick();
            ListView list = activity.popupMenuMore.getMenuListView();
            assertEquals(7, list.getAdapter().getCount());
            list.performItemClick(null, item, item);
            if (expected[item] == null) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                // the premium button pulses forever (each animation's end starts the other): stop it before idling
                View pulse = dialog.findViewById(R.id.btnGetPremium);
                // The listener is removed before clearAnimation, because clearing ends the
                // animation and its listener would otherwise start the next one.
                if (pulse != null && pulse.getAnimation() != null) {
                    pulse.getAnimation().setAnimationListener(null);
                    pulse.clearAnimation();
                }
                dialog.dismiss();
            }
            idle();
            assertFalse(activity.popupMenuMore.isShowing());
            if (expected[item] == null) {
                continue;
            }
            Intent intent = next(activity);
            // Share-style items wrap the real intent in a chooser, so the inner intent is
            // unwrapped before it is compared.
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            // Explicit intents are compared by their target class and implicit ones by their
            // action, which is why the table mixes the two.
            String got = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
            assertEquals("item " + item, expected[item], got);
            // Item 5 is the SEND that must carry a recipient list, unlike the plain share at item
            // 3.
            if (item == 5) {
                assertNotNull(intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
            }
        }
    }

    @Test
    public void downloadsIconOpensDownloadsOnceStoragePermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start();
        // The click disables the icon at once. Two idle seconds let the delayed step add the
        // "downloadFragment" fragment and enable the icon again.
        activity.findViewById(R.id.iv_download).performClick();
        assertFalse(activity.findViewById(R.id.iv_download).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("downloadFragment"));
        assertTrue(activity.findViewById(R.id.iv_download).isEnabled());
    }

    @Test
    public void deniedStoragePermissionTakesThePermissionDialogPath() {
        // No storage permission is granted here, so the click takes the denied path: a dialog with
        // an allow button, a toast, and no downloads fragment.
        MainActivity activity = start();
        activity.findViewById(R.id.iv_download).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_btnallowPermission));
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("downloadFragment"));
    }

    @Test
    public void backOnHomeShowsExitSheetWhoseTapFinishes() {
        MainActivity activity = start();
        // Back on the home page adds an ExitBottomSheet. The loop finds it among the fragments
        // because the test does not rely on its tag.
        activity.onBackPressed();
        idle();
        ExitBottomSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExitBottomSheet) sheet = (ExitBottomSheet) f;
        }
        assertNotNull(sheet);
        sheet.getView().findViewById(R.id.tap_to_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dailyFlagIsClearedOnlyWhenTheStoredDayDiffers() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper prefs = PreferencesHelper.getInstance(context);
        Calendar day = Calendar.getInstance();
        // The day key is year * 1000 + day of year, so day 45 gives a key ending in 045, and keys
        // from different years never collide.
        int today = day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR);
        // Seven days back may fall in the previous year; the year is read after the subtraction,
        // so the stored key is still a valid earlier day.
        day.add(Calendar.DAY_OF_YEAR, -7); // the same weekday, a week ago
        prefs.putInt("toDaydate", day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR));
        prefs.putBoolean("currentDate", true);
        prefs.putInt("toDaydateFB", today);
        prefs.putBoolean("currentDateFB", true);
        start();
        // "toDaydate" differed from today, so "currentDate" is reset to false and the key moves to
        // today. The FB pair already held today, so its flag stays true. Each default is the
        // opposite of the expected value, so a missing key fails.
        assertFalse(prefs.sharedPreferences.getBoolean("currentDate", true));
        assertEquals(today, prefs.sharedPreferences.getInt("toDaydate", 0));
        assertTrue(prefs.sharedPreferences.getBoolean("currentDateFB", false));
    }

    @Test
    public void failedUpdateCheckIsLogged() {
        start();
        // Five seconds gives the update check time to fail and log under Downloader_TAG. Any
        // message with that prefix passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Downloader_TAG")) {
            logged |= item.msg.startsWith("checkUpdate: ONFailuer");
        }
        assertTrue(logged);
    }
}
