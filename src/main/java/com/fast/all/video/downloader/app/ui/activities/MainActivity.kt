/*
 * Main screen: a ViewPager whose pages follow the bottom navigation, plus a header with a tutorial
 * button, a settings popup, a back button for the browser fragment and a download button. The
 * download button needs both storage permissions; a denial goes to StoragePermissionListener,
 * which either sends the user to settings or asks again. onCreate must run first, because every
 * handler reads views through mainDatabinding and the menu through popupMenuMore. onCreate also
 * starts an in-app update check, which onResume and onActivityResult repeat. onCreate resets four
 * day-scoped preference flags when the stored day differs from today.
 */
package com.fast.all.video.downloader.app.ui.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.fast.all.video.downloader.app.R
import app.ads.DownloadInterstitialLoader
import com.fast.all.video.downloader.app.application.MyApp
import app.databinding.ActivityMainBinding
import app.dialogs.ConfirmClickListener
import app.dialogs.MenuItems
import app.dialogs.MobileDataClickListener
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import app.dialogs.MenuItems.appContext
import app.dialogs.MenuItems.buildMenuItems
import app.dialogs.MenuItems.customPowerMenu
import app.ui.model.PopUpDialogItem
import app.remote.DownloaderViewModel
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity
import app.ui.availablevideos.CloseTabAdapter
import app.ui.availablevideos.VideoPagerAdapter
import app.browser.ui.BrowserFragment
import app.browser.ui.EmptyHolder
import app.ui.downloadFeatures.completed.DownloadFragment
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass
import app.ui.listeners.BaseLocaleActivity
import app.ui.listeners.BottomNavListener
import app.ui.listeners.DownloadStateLogger
import app.ui.listeners.EnableViewRunnable
import app.ui.listeners.InAppUpdateResumeListener
import app.ui.listeners.InAppUpdateListener
import app.ui.listeners.LoadingVisibilityObserver
import app.ui.listeners.OpenAppSettingsClickListener
import app.ui.listeners.OpenDownloadFragmentRunnable
import app.ui.listeners.PopupMenuItemListener
import app.ui.listeners.PurchaseListObserver
import app.ui.listeners.RequestPermissionClickListener
import app.ui.listeners.UpdateFailureLogger
import app.ui.listeners.WifiSettingsAction
import app.util.AppUtils
import com.fast.all.video.downloader.app.util.helper.BillingViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.gun0912.tedpermission.TedPermissionBase
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.MenuBaseAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * The suppression covers the deprecated platform calls used below, such as onBackPressed,
 * onActivityResult and setOnNavigationItemSelectedListener.
 */
@Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS")
class MainActivity : BaseLocaleActivity(), KoinComponent, View.OnClickListener {

    /**
     * Created in onCreate; because it is nullable, onResume and checkForUpdates skip the update
     * task when it is absent.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Assigned by DataBindingUtil.setContentView in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainDatabinding: ActivityMainBinding
    lateinit var mainAdapter: VideoPagerAdapter
    /**
     * Copied from the shared MenuItems.customPowerMenu after onCreate configures it; the settings
     * icon shows it as a dropdown.
     */
    lateinit var popupMenuMore: CustomPowerMenu<PopUpDialogItem, MenuBaseAdapter<PopUpDialogItem>>
    /**
     * Built in onCreate as a non-cancelable dialog with a transparent window; nothing in this
     * class shows or dismisses it.
     */
    var loadingDialog: Dialog? = null
    /**
     * One instance serves every storage permission request, so each denial reaches
     * StoragePermissionListener.onPermissionDenied.
     */
    val permissionCallback = StoragePermissionListener()
    val navigationListener = BottomNavListener(this)
    val mainViewModel: DownloaderViewModel by viewModel()
    val billingViewModel: BillingViewModel by viewModel()
    /**
     * Only results that carry this request code are handled as update results in onActivityResult.
     */
    val requestCodeUpdate = 101

    companion object {
        /**
         * onBackPressed returns the pager to this page before it lets the activity close.
         */
        const val FIRST_PAGE_INDEX = 0
    }

    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // The page index is used directly as a menu item index, so pager pages and navigation
            // items must share order and count.
            mainDatabinding.bottomNavigation.menu.getItem(position).isChecked = true
            if (position == 1) {
                // The dialog is offered at most once while MyApp.instance keeps the flag, which is
                // set after this check even when mobile data is off and no dialog appears. The !!
                // throws if MyApp.instance is null.
                if (!MyApp.instance?.mobileDataDialogShown!!) {
                    if (AppUtils.isMobileDataConnected(this@MainActivity)) {
                        val wifiSettingsAction = WifiSettingsAction(this@MainActivity)
                        AlertDialog.Builder(this@MainActivity).run {
                            val dialogView = layoutInflater.inflate(R.layout.mobile_data_usage_dialog,null)
                            setView(dialogView)
                            // Both button listeners receive this dialog (this@apply), so each can
                            // act on the dialog it belongs to.
                            this.create().apply {
                                setCanceledOnTouchOutside(false)
                                if (!this@MainActivity.isFinishing) {
                                    window?.apply {
                                        // The transparent background is inset by 30 pixels on
                                        // every side, so the inflated layout draws its own look
                                        // with a margin. If attributes is null, run yields null
                                        // and the inset wraps nothing.
                                        val inset = InsetDrawable(attributes?.run { ColorDrawable(Color.TRANSPARENT) }, 30)
                                        setBackgroundDrawable(inset)
                                    }
                                }
                                dialogView.run {
                                    val btnDataOn = findViewById<TextView>(R.id.tv_btnUseData)
                                    val btnWifi = findViewById<TextView>(R.id.tv_btnWifi)
                                    btnDataOn.setOnClickListener(MobileDataClickListener(this@MainActivity, this@apply))
                                    btnWifi.setOnClickListener(ConfirmClickListener(wifiSettingsAction, this@apply))
                                }
                                show()
                            }
                        }
                    }
                    MyApp.instance?.mobileDataDialogShown = true
                }
            }
            // On returning to the first page, the BrowserFragment, found by tag, is hidden if it
            // exists.
            if (position == 0) {
                val fragment = supportFragmentManager.findFragmentByTag("BrowserFragment")
                fragment?.let { f -> AppUtils.hideVisibleFragment(this@MainActivity, f) }
                mainDatabinding.browserViewPager.currentItem = position
            }
        }
        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onBackPressed() {
        // On any page other than the first, back is consumed here; only on the first page does it
        // reach the default handling.
        if (mainDatabinding.browserViewPager.currentItem != FIRST_PAGE_INDEX){
            val fragment = supportFragmentManager.findFragmentByTag("BrowserFragment")
            // While a TrendingVideosFragment is attached, back only pops one back-stack entry and
            // leaves the pager and browser as they are.
            if (supportFragmentManager.findFragmentByTag("TrendingVideosFragment") != null){
                supportFragmentManager.popBackStack()
            }
            else{
                // The browser fragment and the back button toggle together: a hidden fragment is
                // shown with the button visible, and a shown one is hidden with the button gone.
                fragment?.let { mainFragment ->
                    mainDatabinding.btnBackBrowser.apply {
                        Log.e("Downloader_TAG", "showHideFragment: SHow hide fragment is called ->")
                        supportFragmentManager.beginTransaction().run {
                            if (mainFragment.isHidden) {
                                show(mainFragment)
                                visibility = View.VISIBLE
                            } else {
                                hide(mainFragment)
                                visibility = View.GONE
                            }
                            commit()
                        }
                    }
                }
                mainDatabinding.browserViewPager.currentItem = FIRST_PAGE_INDEX
                // The navigation item is re-checked from the pager index set just above, so both
                // end on the first page.
                mainDatabinding.bottomNavigation.menu.getItem(mainDatabinding.browserViewPager.currentItem).isChecked = true
            }
        } else super.onBackPressed()
    }

    /**
     * Shows the pager page whose index is the selected bottom navigation item's index.
     */
    fun onBottomNavigationItemSelected(item: MenuItem): Boolean {
        val menu = mainDatabinding.bottomNavigation.menu
        for (index in 0 until menu.size()) {
            // Items are compared by reference, so an item from another menu matches nothing and
            // the pager is left unchanged.
            if (menu.getItem(index) === item) {
                mainDatabinding.browserViewPager.currentItem = index
                return true
            }
        }
        return false
    }


    /**
     * Dispatches by view id for the four views registered at the end of onCreate; any other view
     * falls to the empty branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_how_to_use -> {
                Intent(this@MainActivity, TutorialActivity::class.java).run {
                    putExtra("fromActivity", "Main")
                    startActivity(this)
                }
            }
            R.id.iv_setting -> {
                popupMenuMore.showAsDropDown(findViewById<ImageView>(R.id.iv_setting))
                // A new PopupMenuItemListener is attached on every tap, after the menu is shown.
                popupMenuMore.setOnMenuItemClickListener(PopupMenuItemListener(this))
            }

            mainDatabinding.btnBackBrowser.id -> {
                // The nullable cast makes the whole block a no-op when no fragment has the tag
                // "BrowserFragment".
                val fragment = supportFragmentManager.findFragmentByTag("BrowserFragment") as BrowserFragment?
                fragment?.run {
                    // When an ad exists and the user has not purchased, the ad is shown and
                    // nothing is popped. In every other case, one back-stack entry is popped if
                    // any exist.
                    if (interstitialAd != null) {
                        // The !! throws when the fragment's mainActivity is null.
                        val isPurchased = mainActivity?.let { AppUtils.isPurchased(it) }!!
                        if (!isPurchased) {
                            interstitialAd?.show(mainActivity)
                        } else {
                            if (activity?.supportFragmentManager!!.backStackEntryCount > 0) {
                                activity?.supportFragmentManager?.popBackStack()
                            }
                        }
                    } else {
                        if (activity?.supportFragmentManager!!.backStackEntryCount > 0) {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                    // The back button is hidden through the activity reached from the fragment's
                    // icon view context, whichever branch ran above.
                    binding.icon.context.run {
                        (this as MainActivity).mainDatabinding.btnBackBrowser.visibility = View.GONE
                    }

                }
            }


            mainDatabinding.ivDownload.id -> {
                Timber.tag("Download_Btn_Click").d("Main Screen all button is clicked")

                mainDatabinding.ivDownload.run {
                    // The button is disabled at once and EnableViewRunnable is posted to the main
                    // looper for 2000 ms later; a disabled view receives no clicks, so repeated
                    // taps in that window are dropped.
                    isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed(EnableViewRunnable(this), 2000)
                }

                // Both storage permissions must be granted; if either one is missing, the request
                // path below runs instead.
                if (TedPermissionBase.isGranted(this@MainActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // Shows the shared interstitial only if one is loaded; onCreate loads it only
                    // for non-purchasers when the remote setting is 1.
                    DownloadInterstitialLoader.companion.getInstance().interstitialAd?.show(this@MainActivity)
                    // When online, OpenDownloadFragmentRunnable runs 1000 ms later. When offline,
                    // DownloadFragment is added at once into downloadFrameLayout under the tag
                    // "downloadFragment".
                    if (AppUtils.isNetworkAvailable(this@MainActivity)) {
                        Handler(Looper.getMainLooper()).postDelayed(OpenDownloadFragmentRunnable(this), 1000)
                    } else {
                        val downloadFrame = mainDatabinding.downloadFrameLayout
                        AppUtils.addFragment(
                            this@MainActivity, DownloadFragment(),
                            downloadFrame.id, Bundle(), "downloadFragment"
                        )
                    }
                } else {
                    // The request uses the shared permissionCallback; check() starts it, and a
                    // denial comes back to StoragePermissionListener.
                    val permissionBuilder =
                        with(this) {
                            TedPermission.with(this).run {
                                setPermissionListener(permissionCallback)
                                setPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                this
                            }
                        }
                    permissionBuilder.check()
                }
            }
            else -> {}
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding comes first because every later step and handler reads views through
        // mainDatabinding.
        mainDatabinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        val emptyHolder = EmptyHolder()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        this@MainActivity.loadingDialog = Dialog(this).apply {
            setContentView(R.layout.ad_is_loading_dailog)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // The download interstitial is preloaded only for non-purchasers whose remote setting
        // downloadCLickIntersttial is 1.
        if (!AppUtils.isPurchased(this) && mainViewModel.getRemoteAdSettings().downloadCLickIntersttial.value == 1) {
            DownloadInterstitialLoader.companion.getInstance().loadInterstitial(this)
        }
        mainAdapter = VideoPagerAdapter(supportFragmentManager, emptyHolder)
        // appContext and customPowerMenu are globals in MenuItems; onDestroy clears them only
        // while appContext still points at this activity.
        appContext = this
        val powerMenu = CustomPowerMenu.Builder<PopUpDialogItem, MenuBaseAdapter<PopUpDialogItem>>(
            this, CloseTabAdapter(R.layout.menu_item)
        ).build()
        customPowerMenu = powerMenu
        // Any exception while configuring the menu is printed and ignored; the built menu is still
        // published and used.
        try {
            powerMenu.apply {
                addItemList(buildMenuItems())
                setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                setMenuRadius(10f)
                setMenuShadow(10f)
                setWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210f, resources.displayMetrics).toInt())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Read back from the shared field, so popupMenuMore is the same object that MenuItems
        // holds.
        popupMenuMore = customPowerMenu
        mainDatabinding.browserViewPager.run {
            adapter = mainAdapter
            addOnPageChangeListener(pageChangeListener)
        }
        mainDatabinding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener)
        mainDatabinding.setViewModel(mainViewModel)
        // Update availability is checked once per creation here; onResume attaches its own
        // listener on each resume.
        checkForUpdates()
        // Each block clears its daily flag once the stored day (year * 1000 + day of the year)
        // differs from today
        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // The day of the year is at most 366, which stays below 1000, so year * 1000 + day
            // gives a different number for every day.
            val today = calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
            // The default of 0 never matches a day, so on first launch the flag is always
            // cleared. The year is part of the day, so the same date a year later is a new day.
            val savedDay = PreferencesHelper.getInstance(this).sharedPreferences.getInt("toDaydate", 0)
            if (savedDay != today) {
                PreferencesHelper.getInstance(this).putBoolean("currentDate", false)
                // The day is read again before saving. If midnight passes between the two reads,
                // the later day is stored.
                val calendarNow = Calendar.getInstance()
                calendarNow.time = Date()
                val CURRENT_DAY = calendarNow[Calendar.YEAR] * 1000 + calendarNow[Calendar.DAY_OF_YEAR]
                Log.d("Downloader_TAG", "Show In App Dialog : date Is-> $CURRENT_DAY")
                PreferencesHelper.getInstance(this).putInt("toDaydate", CURRENT_DAY)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Same reset for the "FB" key pair; each block has its own keys, so the four flags reset
        // independently.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val today = calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
            val savedDay = PreferencesHelper.getInstance(this).sharedPreferences.getInt("toDaydateFB", 0)
            if (savedDay != today) {
                PreferencesHelper.getInstance(this).putBoolean("currentDateFB", false)
                val calendarNow = Calendar.getInstance()
                calendarNow.time = Date()
                val CURRENT_DAY = calendarNow[Calendar.YEAR] * 1000 + calendarNow[Calendar.DAY_OF_YEAR]
                Log.d("Downloader_TAG", "Show In App Dialog : date Is-> $CURRENT_DAY")
                PreferencesHelper.getInstance(this).putInt("toDaydateFB", CURRENT_DAY)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Same reset for the "FBWatch" key pair.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val today = calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
            val savedDay = PreferencesHelper.getInstance(this).sharedPreferences.getInt("toDaydateFBWatch", 0)
            if (savedDay != today) {
                PreferencesHelper.getInstance(this).putBoolean("currentDateFBWatch", false)
                val calendarNow = Calendar.getInstance()
                calendarNow.time = Date()
                val CURRENT_DAY = calendarNow[Calendar.YEAR] * 1000 + calendarNow[Calendar.DAY_OF_YEAR]
                Log.d("Downloader_TAG", "Show In App Dialog : date Is-> $CURRENT_DAY")
                PreferencesHelper.getInstance(this).putInt("toDaydateFBWatch", CURRENT_DAY)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Same reset for the "twitter" key pair.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val today = calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
            val savedDay = PreferencesHelper.getInstance(this).sharedPreferences.getInt("toDaydatetwitter", 0)
            if (savedDay != today) {
                PreferencesHelper.getInstance(this).putBoolean("currentDatetwitter", false)
                val calendarNow = Calendar.getInstance()
                calendarNow.time = Date()
                val CURRENT_DAY = calendarNow[Calendar.YEAR] * 1000 + calendarNow[Calendar.DAY_OF_YEAR]
                Log.d("Downloader_TAG", "Show In App Dialog : date Is-> $CURRENT_DAY")
                PreferencesHelper.getInstance(this).putInt("toDaydatetwitter", CURRENT_DAY)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The observers are bound to this activity's lifecycle, so they receive values only while
        // it is started.
        billingViewModel.purchaseList.observe(this, PurchaseListObserver(this))
        mainViewModel.isVisible.observe(this, LoadingVisibilityObserver(this))
        mainViewModel.isLoadingState.observe(this, DownloadStateLogger.INSTANCE)
        mainDatabinding.run {
            // These four views are the only ones routed into onClick.
            ivHowToUse.setOnClickListener(this@MainActivity)
            ivSetting.setOnClickListener(this@MainActivity)
            btnBackBrowser.setOnClickListener(this@MainActivity)
            ivDownload.setOnClickListener(this@MainActivity)
        }
    }

    /**
     * An inner class, so it can reach the activity for dialogs, preferences and permission checks.
     */
    inner class StoragePermissionListener : PermissionListener {
        /**
         * A grant does nothing here, so the user must tap download again to continue.
         */
        override fun onPermissionGranted() {}
        override fun onPermissionDenied(deniedPermissions: List<String>) {

            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // Returns true only while every permission's "IS_FIRST_REQUEST_" flag is still true; a
            // missing key defaults to true. This class only reads these flags.
            fun checkIfAlreadyHavePermission(): Boolean {
                for (permission in permissions) {
                    if (!getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)
                            .getBoolean("IS_FIRST_REQUEST_$permission", true)){
                        return false
                    }
                }

                return true
            }
            var isUserNeverAskAgain = false
            // The never-ask-again check runs only once a first-request flag is false. A permission
            // that is denied and shows no rationale marks never-ask-again.
            if (!checkIfAlreadyHavePermission()){
                for (permission in permissions) {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this@MainActivity, permission)
                    if (TedPermissionBase.isDenied(this@MainActivity, permission) && !showRationale) {
                        isUserNeverAskAgain = true
                        break
                    }
                }
            }

            // Never-ask-again: the dialog offers a settings button and a cancel button. The cancel
            // listener gets this listener, so the permission request can start again.
            if (isUserNeverAskAgain) {
                val   alertDialogBuilder =  AlertDialog.Builder(this@MainActivity)
                    .setTitle("Permissions Required")
                    .setMessage( "If you reject permission,you can not use this service\n\nPlease turn" +
                            " on permissions at [Setting] > [Permission]")
                    .setPositiveButton("SETTINGS", OpenAppSettingsClickListener(this@MainActivity))

                    .setNegativeButton("CANCEL", RequestPermissionClickListener(this@MainActivity, this))
                  alertDialogBuilder.show()

            }else {
                // The first callback, on true, starts a new request with this same listener, so
                // repeated denials can repeat the cycle. The second callback, on true, opens the
                // go-to-settings dialog.
                AppUtils.showPermissionDialog(this@MainActivity, { result: Boolean ->
                    if (result) {
                        TedPermission.with(this@MainActivity).run {
                            setPermissionListener(this@StoragePermissionListener)
                            setPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            check()
                        }
                    }
                }) { result: Boolean ->
                    if (result) {

                        AppUtils.showGoToSettingDialog(this@MainActivity)
                    }
                }
                // The toast appears immediately, without waiting for the user's choice in the
                // dialog.
                AppUtils.showToast(this@MainActivity, "Permission Denied")
            }

        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The static listener on MyDownloadManagerServiceClass is cleared on every destroy,
        // whichever activity set it.
        MyDownloadManagerServiceClass.listener = null
        // The menu globals set in onCreate let go of this activity, unless a newer one set them.
        if (appContext === this) {
            appContext = null
            MenuItems.customPowerMenu = null
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("Downloader_TAG", "Main Activity resume")
        // Each resume requests a new appUpdateInfo task and attaches a new
        // InAppUpdateResumeListener to it.
        appUpdateManager?.appUpdateInfo?.also { appUpdateInfoTask ->
            val resumeListener = InAppUpdateResumeListener(this)
            appUpdateInfoTask.addOnSuccessListener(resumeListener)
        }
    }

    /**
     * Called from onCreate and after a cancelled or failed update. The success listener handles
     * availability; failures are only logged.
     */
    fun checkForUpdates() {
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        Log.d("Downloader_TAG", "Checking for updates")
        if (appUpdateInfoTask != null) {
            val updateListener = InAppUpdateListener(this)
            appUpdateInfoTask.addOnSuccessListener(updateListener)
        }
        appUpdateInfoTask?.addOnFailureListener(UpdateFailureLogger.INSTANCE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK only logs. A cancelled or failed update triggers a new check, so a declined
        // update is offered again.
        if (requestCode == requestCodeUpdate) {
            when (resultCode) {
                Activity.RESULT_OK -> Log.d("Downloader_TAG", "Result Ok")
                Activity.RESULT_CANCELED -> {
                    Log.d("Downloader_TAG", "Result Cancelled")
                    checkForUpdates()
                }
                // If the update fails, try again.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    checkForUpdates()
                    Log.d("Downloader_TAG", "Update Failure")
                }
            }
        }
    }

}
