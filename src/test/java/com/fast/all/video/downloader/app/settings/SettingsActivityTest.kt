package com.fast.all.video.downloader.app.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsDependencies
import app.dialogs.ProgressDialogHelper
import app.remote.StatusViewModel
import app.util.AppUtils
import com.android.billingclient.api.PlayStoreStandIn
import com.fast.all.video.downloader.app.R
import com.fast.all.video.downloader.app.billing.db.LocalDatabase
import com.fast.all.video.downloader.app.data.source.DataRepository
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import com.fast.all.video.downloader.app.settings.activities.SettingsActivity
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass
import com.fast.all.video.downloader.app.util.helper.UtilsHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The settings screen, its dialogs, and the remove-ads purchase against the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private var koinStartedHere = false

    @Before
    fun startKoinIfTheAppDidNot() {
        // Until MyApp (which starts Koin with the app module) is in the build.
        if (GlobalContext.getOrNull() == null) {
            koinStartedHere = true
            startKoin {
                androidContext(app)
                modules(module {
                    single { FirebaseAnalytics.getInstance(androidContext()) }
                    single { FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) } }
                    single { AnalyticsDependencies(androidApplication(), get(), get()) }
                    single { DataRepository(androidContext()) }
                    viewModel { UtilsHelper(get()) }
                    viewModel { StatusViewModel(get(), androidContext()) }
                })
            }
        }
    }

    @After
    fun closeBillingDb() {
        LocalDatabase.instance?.close()
        LocalDatabase.instance = null
        if (koinStartedHere) stopKoin()
    }

    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun dialogView(id: Int): View = ShadowAlertDialog.getLatestAlertDialog().findViewById(id)

    private fun tick(id: Int) = shadowOf((dialogView(id) as ImageView).drawable).createdFromResId

    @Test
    fun opensWithTheSavedValuesAndSavesTheMobileDataSwitch() {
        PreferencesHelper.getInstance(app).putBoolean("isMobileDataEnabled", true)
        PreferencesHelper.getInstance(app).putBoolean("downloadingInBackground", false)
        PreferencesHelper.getInstance(app).putInt("defaultSearchEngine", 2)
        val activity = open()
        val binding = activity.binding
        assertEquals("1.0.7", binding.tvVersion.text.toString())
        assertTrue(binding.wifiSwitch.isChecked)
        assertEquals("Enabled", binding.tvMobileData.text.toString())
        assertFalse(binding.downloadSwitch.isChecked)
        assertEquals("Bing", binding.tvSearchEngine.text.toString())
        assertEquals("Size: " + AppUtils.formatCacheSize(activity), binding.cacheSize.text.toString())

        binding.wifiSwitch.performClick()
        binding.downloadSwitch.performClick()
        assertFalse(PreferencesHelper.getInstance(app).prefs.getBoolean("isMobileDataEnabled", true))
        assertEquals("Disabled", binding.tvMobileData.text.toString())
        assertTrue(PreferencesHelper.getInstance(app).prefs.getBoolean("downloadingInBackground", false))
    }

    @Test
    fun searchEngineDialogTicksTheSavedChoiceAndSavesTheNewOne() {
        PreferencesHelper.getInstance(app).putInt("defaultSearchEngine", 3)
        val activity = open()
        activity.binding.searchEngineLayout.performClick()
        assertEquals(R.drawable.ic_selected_saved, tick(R.id.cb_baido))
        assertEquals(R.drawable.ic_unselect_saved, tick(R.id.cb_google))

        dialogView(R.id.cb_yahooLayout).performClick()
        idle()
        assertEquals(1, PreferencesHelper.getInstance(app).prefs.getInt("defaultSearchEngine", 0))
        assertEquals(1, ProgressDialogHelper.refCount)
        assertEquals("Yahoo", activity.binding.tvSearchEngine.text.toString())
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun clearCacheEmptiesTheCacheFolderAndShowsTheNewSize() {
        File(app.cacheDir, "page.tmp").writeBytes(ByteArray(3000))
        val activity = open()
        assertEquals("Size: 2.9 kB", activity.binding.cacheSize.text.toString())
        activity.binding.clearCacheLayout.performClick()
        dialogView(R.id.tv_btnClearCache).performClick()
        idle()
        assertFalse(File(app.cacheDir, "page.tmp").exists())
        assertEquals("Size: 0 Bytes", activity.binding.tvStorageSize.text.toString())
        assertEquals("Cache Cleared Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteAllVideosCancelsOrDeletesTheFilesAndTheirRecords() {
        val video = File(app.getExternalFilesDir(null), "clip.mp4").apply { writeBytes(ByteArray(10)) }
        MyCompletedVideosClass.load(app).addVideo(app, "clip.mp4", "10 B", "today")
        val activity = open()
        activity.binding.deleteAllVideos.performClick()
        dialogView(R.id.tv_btnCancel).performClick()
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertTrue(video.exists())

        activity.binding.deleteAllVideos.performClick()
        dialogView(R.id.tv_btnDeleteall).performClick()
        waitFor { !video.exists() && MyCompletedVideosClass.load(app).videos.isEmpty() }
        waitFor { activity.findViewById<View>(R.id.mProgressBar).visibility == View.GONE }
    }

    @Test
    fun storageLocationShowsItsInformation() {
        open().binding.storageLocationLayout.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Storage location", shadowOf(dialog).title.toString())
        assertTrue(shadowOf(dialog).message.toString().endsWith("/files"))
    }

    @Test
    fun rateUsThanksBelowFourStarsAndOpensTheStoreListingFromFour() {
        val activity = open()
        activity.binding.ivRateUs.performClick()
        (dialogView(R.id.simpleRatingBar) as RatingBar).rating = 3f
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals("Thank you for Rating Us", ShadowToast.getTextOfLatestToast())
        assertTrue(PreferencesHelper.getInstance(app).prefs.getBoolean("ratingdone", false))

        activity.binding.ivRateUs.performClick()
        (dialogView(R.id.simpleRatingBar) as RatingBar).rating = 5f
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, intent.dataString)
    }

    @Test
    fun removeAdsStartsThePurchaseFlowAndStaysUnpaid() {
        val activity = open()
        waitFor { activity.utilsHelper.findSubscription("remove_ads") != null }
        assertTrue(activity.binding.shimmerlayout.isShimmerStarted) // the ad path ran
        activity.binding.premiumLayout.performClick()
        dialogView(R.id.btnGetPremium).performClick()
        idle()
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("DataRepository")
            .any { it.msg == "launchBillingFlow: Response Code: 0, Debug Message: " })
        waitFor { org.robolectric.shadows.ShadowLog.getLogsForTag("DataRepository").any { it.msg.contains("Response Code: 1") } }
        assertFalse(AppUtils.isPurchased(app))
        assertTrue(activity.utilsHelper.findSubscription("remove_ads")!!.canPurchase)
    }

    @Test
    fun aRecordedPurchaseIsStoredAndTurnsTheAdsOff() {
        val activity = open()
        waitFor { activity.utilsHelper.findSubscription("remove_ads") != null }
        assertTrue(PlayStoreStandIn.recordPurchase(app, "remove_ads"))
        waitFor { AppUtils.isPurchased(app) }
        assertFalse(activity.utilsHelper.findSubscription("remove_ads")!!.canPurchase)
        assertEquals("SuccessFully Purchased", ShadowToast.getTextOfLatestToast())

        val reopened = open()
        assertFalse(reopened.binding.shimmerlayout.isShimmerStarted) // no ad is requested any more
    }

    @Test
    fun backClosesTheScreen() {
        val activity = open()
        activity.binding.btnBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
