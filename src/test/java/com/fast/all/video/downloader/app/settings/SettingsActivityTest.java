/*
 * Drives SettingsActivity on Robolectric through its switches, its dialogs and the remove-ads
 * purchase. Small helpers open the screen, mark the device online over Wi-Fi, idle or poll the
 * main looper, and read views or a drawable's resource id from the latest dialog. Billing results
 * and bulk deletion are awaited by polling with waitFor rather than a single idle. The After hook
 * stops Koin and closes the billing database because each new application opens both again through
 * static state.
 */
package com.fast.all.video.downloader.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import app.dialogs.ProgressDialogHelper;
import app.settings.listeners.RemoveAdsAction;
import app.util.AppUtils;

import com.android.billingclient.api.PlayStoreStandIn;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.billing.db.LocalDatabase;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, its dialogs, and the remove-ads purchase against the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * A field initializer runs once per test instance and Robolectric creates a fresh application
     * for each test, so this always refers to the current test's app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test's MyApp starts Koin and opens its own billing database. */
    @After
    public void stopKoinAndCloseBillingDb() {
        DefaultContextExtKt.stopKoin();
        if (LocalDatabase.instance != null) LocalDatabase.instance.close();
        // Clearing the static reference makes the next test's app open a new database instead of
        // reusing a closed one.
        LocalDatabase.instance = null;
    }

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Online over Wi-Fi, so the screen's ad gate is reached. */
    private void online() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Puts a Wi-Fi transport on the active network, which the network check counts as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep each, about five seconds in total, and idles
        // the main looper after every sleep so that results posted back to it run; the final
        // assert fails with "timed out" if the condition never holds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static View dialogView(int id) {
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    private static int tick(int id) {
        // Returns the resource id the dialog's image was created from, so a test can tell the
        // selected tick drawable from the unselected one.
        return shadowOf(((ImageView) dialogView(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean logged(String message) {
        // Billing steps are recognised by exact messages logged under this tag.
        return ShadowLog.getLogsForTag("DataRepository").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void opensWithTheSavedValuesAndSavesTheSwitches() {
        PreferencesHelper prefs = PreferencesHelper.getInstance(app);
        // The values are saved before the screen opens so that its first display reflects them.
        prefs.putBoolean("isMobileDataEnabled", true);
        prefs.putBoolean("downloadingInBackground", false);
        prefs.putInt("defaultSearchEngine", 2);
        SettingsActivity activity = open();
        assertEquals("1.0.7", activity.getBinding().tvVersion.getText().toString());
        assertTrue(activity.getBinding().wifiSwitch.isChecked());
        // The mobile data label follows the switch: it reads Enabled while the switch is on and
        // Disabled after a click turns it off.
        assertEquals("Enabled", activity.getBinding().tvMobileData.getText().toString());
        assertFalse(activity.getBinding().downloadSwitch.isChecked());
        // The saved search engine index 2 is shown as that engine's name.
        assertEquals("Bing", activity.getBinding().tvSearchEngine.getText().toString());

        activity.getBinding().wifiSwitch.performClick();
        activity.getBinding().downloadSwitch.performClick();
        // Each click saves the switch's new state at once, without any save step.
        assertFalse(prefs.sharedPreferences.getBoolean("isMobileDataEnabled", true));
        assertEquals("Disabled", activity.getBinding().tvMobileData.getText().toString());
        assertTrue(prefs.sharedPreferences.getBoolean("downloadingInBackground", false));
    }

    @Test
    public void searchEngineDialogTicksTheSavedChoiceAndSavesTheNewOne() {
        // Index 3 is saved, so the dialog must tick the cb_baido row and leave cb_google unticked.
        PreferencesHelper.getInstance(app).putInt("defaultSearchEngine", 3);
        SettingsActivity activity = open();
        activity.getBinding().searchEngineLayout.performClick();
        assertEquals(R.drawable.ic_selected_saved, tick(R.id.cb_baido));
        assertEquals(R.drawable.ic_unselect_saved, tick(R.id.cb_google));

        // Choosing the cb_yahooLayout row saves index 1, updates ProgressDialogHelper's static
        // index and the label, and closes the dialog.
        dialogView(R.id.cb_yahooLayout).performClick();
        idle();
        assertEquals(1, PreferencesHelper.getInstance(app).sharedPreferences.getInt("defaultSearchEngine", 0));
        assertEquals(1, ProgressDialogHelper.searchEngineIndex);
        assertEquals("Yahoo", activity.getBinding().tvSearchEngine.getText().toString());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndShowsTheNewSize() throws Exception {
        File cached = new File(app.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[3000]);
        SettingsActivity activity = open();
        // 3000 / 1024 ≈ 2.93, shown with one decimal as 2.9 kB; dividing by 1000 would have given
        // 3.0.
        assertEquals("Size: 2.9 kB", activity.getBinding().cacheSize.getText().toString());
        activity.getBinding().clearCacheLayout.performClick();
        // The cache is cleared only by the dialog's confirm button, not by the row click that
        // opens the dialog.
        dialogView(R.id.tv_btnClearCache).performClick();
        idle();
        assertFalse(cached.exists());
        // The size label is refreshed after clearing and reads the now empty folder.
        assertEquals("Size: 0 Bytes", activity.getBinding().cacheSize.getText().toString());
        assertEquals("Cache Cleared Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAllVideosCancelsOrDeletesTheFilesAndTheirRecords() throws Exception {
        File video = new File(app.getExternalFilesDir(null), "clip.mp4");
        Files.write(video.toPath(), new byte[10]);
        // The video has both a file and a saved record, and deleting all must remove both.
        MyCompletedVideosClass.load(app).addVideo(app, "clip.mp4", "10 B", "today");
        SettingsActivity activity = open();
        activity.getBinding().deleteAllVideos.performClick();
        // Cancel closes the dialog and leaves the file in place.
        dialogView(R.id.tv_btnCancel).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(video.exists());

        activity.getBinding().deleteAllVideos.performClick();
        dialogView(R.id.tv_btnDeleteall).performClick();
        // The test waits until both the file and the record are gone, then until the progress bar
        // is hidden again.
        waitFor(() -> !video.exists() && MyCompletedVideosClass.load(app).videos.isEmpty());
        waitFor(() -> activity.findViewById(R.id.mProgressBar).getVisibility() == View.GONE);
    }

    @Test
    public void storageLocationShowsItsInformation() {
        open().getBinding().storageLocationLayout.performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Storage location", dialog.getTitle().toString());
        // The message shows a path that ends in the files folder.
        assertTrue(dialog.getMessage().toString().endsWith("/files"));
    }

    @Test
    public void rateUsThanksBelowFourStarsAndOpensTheStoreListingFromFour() {
        SettingsActivity activity = open();
        activity.getBinding().ivRateUs.performClick();
        ((RatingBar) dialogView(R.id.simpleRatingBar)).setRating(3f);
        // Moves the looper clock forward so that delayed work started by the rating runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("Thank you for Rating Us", ShadowToast.getTextOfLatestToast());
        // Below four stars the screen thanks the user and saves that rating is done.
        assertTrue(PreferencesHelper.getInstance(app).sharedPreferences.getBoolean("ratingdone", false));

        activity.getBinding().ivRateUs.performClick();
        ((RatingBar) dialogView(R.id.simpleRatingBar)).setRating(5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // At five stars the screen opens the app's store listing, built from its package name,
        // through a view intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void removeAdsStartsThePurchaseFlowAndStaysUnpaid() throws Exception {
        online();
        SettingsActivity activity = open();
        // The remove_ads product becomes known only once billing has answered, so the test waits
        // for it.
        waitFor(() -> activity.getUtilsHelper().findSubscription("remove_ads") != null);
        assertEquals(View.GONE, activity.getBinding().nativeBannerAd.getVisibility()); // asked for an ad: no fill
        // What the premium dialog's "Get premium" runs (the dialog's endless zoom pulse keeps
        // Robolectric's looper busy, so the button is not clicked here).
        new RemoveAdsAction(activity).invoke(true);
        idle();
        // Launching the flow logs code 0 and the update that follows logs code 1 with no purchase;
        // the app stays unpaid and the product can still be bought.
        assertTrue(logged("launchBillingFlow: Response Code: 0, Debug Message: "));
        assertTrue(logged("onPurchasesUpdated: Response Code: 1, Debug Message: The purchase flow ended without a purchase."));
        assertFalse(AppUtils.isPurchased(app));
        assertTrue(activity.getUtilsHelper().findSubscription("remove_ads").canPurchase);
    }

    @Test
    public void aRecordedPurchaseIsStoredAndTurnsTheAdsOff() throws Exception {
        online();
        SettingsActivity activity = open();
        waitFor(() -> activity.getUtilsHelper().findSubscription("remove_ads") != null);
        // After a purchase is recorded for the product, the screen picks it up: the purchase flag
        // turns true, the product can no longer be bought and a success toast is shown.
        assertTrue(PlayStoreStandIn.recordPurchase(app, "remove_ads"));
        waitFor(() -> AppUtils.isPurchased(app));
        assertFalse(activity.getUtilsHelper().findSubscription("remove_ads").canPurchase);
        assertEquals("SuccessFully Purchased", ShadowToast.getTextOfLatestToast());

        // A second screen opened after the purchase reads the stored purchased state.
        SettingsActivity reopened = open();
        idle();
        assertEquals(View.VISIBLE, reopened.getBinding().nativeBannerAd.getVisibility()); // no ad is asked for
    }

    @Test
    public void backClosesTheScreen() {
        SettingsActivity activity = open();
        activity.getBinding().btnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
