/*
 * Shows the app's settings screen and acts on what the user picks there. onCreate reads stored
 * preferences into the switches and labels, may load a native banner depending on remote config,
 * and registers every tappable row with the single onClick. Each dialog listener reports its
 * outcome through a callback or an action object. The search engine choice is written to
 * viewModel.position, to the "defaultSearchEngine" preference and to ProgressDialogHelper, and
 * SearchEngineObserver watches position. Clearing the cache sets viewModel.isEmpty, which
 * StorageSizeObserver watches. Bulk deletion goes through deleteManyVideos, which deletes the
 * files in order and then prunes and saves completedVideos.
 */
package com.fast.all.video.downloader.app.settings.activities

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.fast.all.video.downloader.app.R
import app.databinding.ActivitySettingsBinding
import com.fast.all.video.downloader.app.remoteDataConfiguration.RemoteAdSettings
import app.remote.StatusViewModel
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass
import app.ui.listeners.BaseLocaleActivity
import app.settings.listeners.BackgroundDownloadSwitchListener
import app.settings.listeners.MobileDataSwitchListener
import app.settings.listeners.PurchaseObserver
import app.settings.listeners.RemoveAdsAction
import app.settings.listeners.DeleteAllVideosAction
import app.settings.listeners.SearchEngineObserver
import app.settings.listeners.StorageSizeObserver
import app.dialogs.ClearCacheDeclineListener
import app.dialogs.ConfirmClickListener
import app.dialogs.DeleteAllVideosListener
import app.dialogs.DeleteCancelListener
import app.dialogs.DialogButtonDismissListener
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import app.dialogs.ProgressDialogHelper
import app.dialogs.GoogleSearchEngineListener
import app.dialogs.YahooSearchEngineListener
import app.dialogs.BingSearchEngineListener
import app.dialogs.BaiduSearchEngineListener
import app.util.AppUtils.formatCacheSize
import app.util.AppUtils.getExternalFilesPath
import app.util.AppUtils.isNetworkAvailable
import com.fast.all.video.downloader.app.util.isPurchased
import app.util.AppUtils.showPremiumDialog
import app.util.AppUtils.showRateUsDialog
import app.util.AppUtils.showToast
import com.fast.all.video.downloader.app.util.helper.BillingViewModel

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File

/**
 * Implements View.OnClickListener so that one onClick, branching on the view id, serves every row
 * registered at the end of onCreate.
 */
class SettingsActivity : BaseLocaleActivity(), View.OnClickListener {
    /**
     * Assigned by DataBindingUtil in onCreate; being lateinit, any access before that throws.
     */
    lateinit var binding: ActivitySettingsBinding
    /**
     * Injected by Koin; its purchaseStatus LiveData is observed in onCreate through
     * PurchaseObserver.
     */
    val utilsHelper: BillingViewModel by viewModel()
    /**
     * A SupervisorJob parent means one failing child coroutine does not cancel the others launched
     * on coroutineScope.
     */
    private val supervisorJob: Job = SupervisorJob()
    @JvmField val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)
    /**
     * Supplies the remote config repository and context for the ad check, plus the isEmpty and
     * position LiveData that the observers watch.
     */
    private val viewModel: StatusViewModel by viewModel()
    /**
     * Holds the stored "downloadingInBackground" flag, which defaults to true when nothing has
     * been saved.
     */
    private var downloadInBackground = true
    /**
     * Set in onCreate from completedVideos.videos; the delete branch of onClick checks it for
     * emptiness before offering bulk deletion.
     */
    lateinit var savedVideosList: ArrayList<SavedVideoClass>
    @JvmField var pendingCount = 0
    /**
     * Loaded in onCreate; deleteManyVideos removes stale records from it and saves it again.
     */
    lateinit var completedVideos: MyCompletedVideosClass

    /**
     * Ends the activity directly, without calling the superclass implementation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before any binding.* access below, so this call comes first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.tvVersion.text = "1.0.7"
        val prefs = PreferencesHelper.getInstance(this)
        // Defaults to false when the key has never been written, so the mobile data switch starts
        // off.
        val isMobileDataEnabled = prefs.sharedPreferences.getBoolean("isMobileDataEnabled", false)
        savedVideosList = ArrayList()
        // The saved downloads are loaded before the list field is pointed at them.
        completedVideos = MyCompletedVideosClass.load(this)
        // Hidden at start; deleteManyVideos shows it while it deletes and hides it again when the
        // walk ends.
        findViewById<ProgressBar>(R.id.mProgressBar).visibility = View.GONE
        // The cast keeps the same list object; it throws ClassCastException if videos is not an
        // ArrayList at runtime.
        savedVideosList = completedVideos.videos as ArrayList<SavedVideoClass>
        findViewById<TextView>(R.id.tv_download_bg).isSelected = (true)
        val prefsHelper = PreferencesHelper.getInstance(this)
        downloadInBackground = prefsHelper.sharedPreferences.getBoolean("downloadingInBackground", true)
        // The switch is set from the stored flag before its listener is attached, so this initial
        // state does not run BackgroundDownloadSwitchListener.
        if (downloadInBackground) {
            binding.downloadSwitch.isChecked = true
        } else {
            binding.downloadSwitch.isChecked = false
        }
        // Both the switch and the text label follow the stored value, so the label reads enabled
        // or disabled to match.
        if (isMobileDataEnabled) {
            binding.wifiSwitch.isChecked = true
            binding.tvMobileData.text = getString(R.string.enabled)
        } else {
            binding.wifiSwitch.isChecked = false
            binding.tvMobileData.text = getString(R.string.disabled)
        }


        // The banner is considered only when online and not purchased. The remote config string,
        // found under the key in R.string.remote_topic, is parsed by Gson into RemoteAdSettings.
        if (isNetworkAvailable(context = this) && !isPurchased(this)) {
            val remoteAdSettings: RemoteAdSettings = Gson().fromJson(
                viewModel.repo.getFirebaseRemoteconfig().getString(viewModel.context.getString(R.string.remote_topic)),
                RemoteAdSettings::class.java
            )
            val value = remoteAdSettings.setting_botton_native_banner.value
            // Only a value of 1 loads the banner into the frame with the shimmer placeholder; any
            // other value, such as 0, hides both the ad view and the shimmer.
            if (value == 1) {
                app.ads.NativeBannerLoader.loadNativeBanner(this,
                    R.layout.new_native_banner_layout,
                    binding.adFrameNativeNotification,
                    getString(R.string.setting_screen_bottom_native_banner),
                    binding.shimmerlayout,
                    binding.nativeBannerAd)
            } else {
                binding.nativeBannerAd.visibility = View.GONE
                binding.shimmerlayout.visibility = View.GONE
            }
        }
        // Offline, both ad views are hidden. Online with a purchase, neither branch touches them,
        // so they keep their layout visibility.
        if (!isNetworkAvailable(context = this)) {
            binding.nativeBannerAd.visibility = View.GONE
            binding.shimmerlayout.visibility = View.GONE
        }

        // Listeners are attached only after the initial isChecked values are set, so restoring
        // state does not fire them.
        binding.wifiSwitch.setOnCheckedChangeListener(MobileDataSwitchListener(this))
        binding.downloadSwitch.setOnCheckedChangeListener(BackgroundDownloadSwitchListener(this))
        // The label is the localized size prefix followed by whatever formatCacheSize returns for
        // this context.
        binding.cacheSize.setText(getString(R.string.size) + formatCacheSize(this))
        utilsHelper.purchaseStatus.observe(this, PurchaseObserver(this))

        val searchEngine = PreferencesHelper.getInstance(this)
        // Stored indexes 0 to 3 map to Google, Yahoo, Bing and Baidu labels; with no stored value
        // the default 0 shows Google, and any other value leaves the label as the layout defines
        // it.
        when (searchEngine.sharedPreferences.getInt("defaultSearchEngine", 0)) {
            0 -> {
                binding.tvSearchEngine.text = getString(R.string.google)
            }

            1 -> {
                binding.tvSearchEngine.text = getString(R.string.yahoo)
            }

            2 -> {
                binding.tvSearchEngine.text = getString(R.string.bingo)
            }

            3 -> {
                binding.tvSearchEngine.text = getString(R.string.baido)
            }

            else -> {}
        }



        // Each of these rows is handled by the id branches in onClick.
        binding.searchEngineLayout.setOnClickListener(this)
        binding.clearCacheLayout.setOnClickListener(this)
        binding.deleteAllVideos.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.ivRateUs.setOnClickListener(this)
        binding.storageLocationLayout.setOnClickListener(this)
        binding.premiumLayout.setOnClickListener(this)
        // isEmpty is set to true after a cache clear, and position is set by the search engine
        // callback; the observers react to both changes.
        viewModel.isEmpty.observe(this, StorageSizeObserver(this))
        viewModel.position.observe(this, SearchEngineObserver(this))



    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which falls through to the empty else branch.
        when (view?.id) {
            R.id.searchEngineLayout -> {
                // For 0..3, the choice is pushed to viewModel.position (watched by
                // SearchEngineObserver), persisted under "defaultSearchEngine", and copied to
                // ProgressDialogHelper.searchEngineIndex. Any other index changes nothing.
                val searchEngineCallback: (Int) -> Unit = { selectedSearchEngine: Int ->
                    when (selectedSearchEngine) {
                        0 -> {
                            viewModel.position.value = 0
                            val preferencesHelper = PreferencesHelper.getInstance(this)
                            preferencesHelper.putInt("defaultSearchEngine", 0)
                            ProgressDialogHelper.searchEngineIndex = 0
                        }

                        1 -> {
                            viewModel.position.value = 1
                            val preferencesHelper = PreferencesHelper.getInstance(this)
                            preferencesHelper.putInt("defaultSearchEngine", 1)
                            ProgressDialogHelper.searchEngineIndex = 1
                        }

                        2 -> {
                            viewModel.position.value = 2
                            val preferencesHelper = PreferencesHelper.getInstance(this)
                            preferencesHelper.putInt("defaultSearchEngine", 2)
                            ProgressDialogHelper.searchEngineIndex = 2
                        }

                        3 -> {
                            viewModel.position.value = 3
                            val preferencesHelper = PreferencesHelper.getInstance(this)
                            preferencesHelper.putInt("defaultSearchEngine", 3)
                            ProgressDialogHelper.searchEngineIndex = 3
                        }
                    }
                }
                // The dialog is inflated from a custom layout and cannot be dismissed by tapping
                // outside it.
                val dialogBuilder = AlertDialog.Builder(this)
                val inflater = this.layoutInflater
                val dialogView = inflater.inflate(R.layout.search_engine_dialog, null)
                dialogBuilder.setView(dialogView)
                val alertDialog = dialogBuilder.create()
                alertDialog.setCanceledOnTouchOutside(false)
                // The dialog is shown only while the activity is not finishing; its listeners
                // below are attached in either case.
                if (!this.isFinishing) {
                    // Transparent inset background, then show the dialog
                    val back = ColorDrawable(Color.TRANSPARENT)
                    alertDialog.window?.setBackgroundDrawable(InsetDrawable(back, 30))
                    alertDialog.show()
                }
                // These casts throw if the dialog layout declares other view types under these
                // ids.
                val googleCheckBox = dialogView.findViewById<View>(R.id.cb_google) as ImageView
                val yahoCheckBox = dialogView.findViewById<View>(R.id.cb_yahoo) as ImageView
                val bingoCheckBox = dialogView.findViewById<View>(R.id.cb_bingo) as ImageView
                val baidoCheckBox = dialogView.findViewById<View>(R.id.cb_baido) as ImageView
                val googleBtn = dialogView.findViewById<View>(R.id.cb_googleLayout) as LinearLayout
                val yahoBtn = dialogView.findViewById<View>(R.id.cb_yahooLayout) as LinearLayout
                val bingoBtn = dialogView.findViewById<View>(R.id.cb_bingoLayout) as LinearLayout
                val baidoBtn = dialogView.findViewById<View>(R.id.baidoLayout) as LinearLayout
                // Each engine has its row layout and its icon wired to the same listener type, so
                // tapping either one reports that engine to searchEngineCallback and gets the
                // dialog reference.
                googleBtn.setOnClickListener(
                    GoogleSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
                yahoBtn.setOnClickListener(
                    YahooSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
                bingoBtn.setOnClickListener(
                    BingSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
                baidoBtn.setOnClickListener(
                    BaiduSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
                // Marks the stored choice. For example, a stored 2 gives the Bing icon the
                // selected drawable and the other three the unselected one. Values outside 0 to 3
                // leave all icons as inflated.
                val preferencesHelper = PreferencesHelper.getInstance(this)
                val defaultSearchEngine = preferencesHelper.sharedPreferences.getInt("defaultSearchEngine", 0)
                when (defaultSearchEngine) {
                    0 -> {
                        googleCheckBox.setImageResource(R.drawable.ic_selected_saved)
                        yahoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        bingoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        baidoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    }

                    1 -> {
                        googleCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        bingoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        yahoCheckBox.setImageResource(R.drawable.ic_selected_saved)
                        baidoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    }

                    2 -> {
                        googleCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        bingoCheckBox.setImageResource(R.drawable.ic_selected_saved)
                        yahoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        baidoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    }

                    3 -> {
                        baidoCheckBox.setImageResource(R.drawable.ic_selected_saved)
                        yahoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        bingoCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                        googleCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    }
                }
                googleCheckBox.setOnClickListener(
                    GoogleSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
                yahoCheckBox.setOnClickListener(
                    YahooSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
                bingoCheckBox.setOnClickListener(
                    BingSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
                baidoCheckBox.setOnClickListener(
                    BaiduSearchEngineListener(
                        searchEngineCallback, this, alertDialog
                    )
                )
            }
            R.id.clearcache_layout -> {
                // Only a true argument acts: the whole cacheDir, the directory itself included, is
                // deleted, a toast is shown and isEmpty is set to true; false does nothing.
                val clearCacheCallback: (Boolean) -> Unit = { identifier: Boolean ->
                    if (identifier) {
                        val cacheSize1 = this.cacheDir
                        cacheSize1.deleteRecursively()
                        showToast(this, "Cache Cleared Successfully")
                        viewModel.isEmpty.value = true
                    }
                }
                // Built and shown the same way as the search engine dialog: custom view, no
                // outside-touch cancel, shown only if the activity is not finishing.
                val dialogBuilder = AlertDialog.Builder(this)
                val inflater = this.layoutInflater
                val dialogView = inflater.inflate(R.layout.clear_cache_dialog, null)
                dialogBuilder.setView(dialogView)
                val alertDialog = dialogBuilder.create()
                alertDialog.setCanceledOnTouchOutside(false)
                if (!this.isFinishing) {
                    val back = ColorDrawable(Color.TRANSPARENT)
                    alertDialog.window?.setBackgroundDrawable(InsetDrawable(back, 30))
                    alertDialog.show()
                }
                val cancelbtn = dialogView.findViewById<View>(R.id.tv_btnCancel) as TextView
                val clearcachebtn = dialogView.findViewById<View>(R.id.tv_btnClearCache) as TextView

                // Both buttons receive the same callback; the decline listener also gets the
                // activity, the confirm listener only the dialog.
                cancelbtn.setOnClickListener(
                    ClearCacheDeclineListener(
                        clearCacheCallback, this, alertDialog
                    )
                )
                clearcachebtn.setOnClickListener(
                    ConfirmClickListener(
                        clearCacheCallback, alertDialog
                    )
                )

            }
            R.id.deleteAllVIdeos -> {
                // With no saved videos the user gets a toast and no dialog is built.
                if (savedVideosList.isEmpty()) {
                    showToast(this, "No video found")
                } else {
                    // The action is created up front and handed to DeleteAllVideosListener, which
                    // runs it when the delete-all button is tapped.
                    val deleteAllVideosAction = DeleteAllVideosAction(this)
                    val dialogBuilder = AlertDialog.Builder(this)
                    val inflater = this.layoutInflater
                    val dialogView = inflater.inflate(R.layout.delete_all_video_dialog, null)
                    dialogBuilder.setView(dialogView)
                    val alertDialog = dialogBuilder.create()
                    alertDialog.setCanceledOnTouchOutside(false)
                    if (!this.isFinishing) {
                        val back = ColorDrawable(Color.TRANSPARENT)
                        alertDialog.window?.setBackgroundDrawable(InsetDrawable(back, 30))
                        alertDialog.show()
                    }
                    val cancelbtn = dialogView.findViewById<View>(R.id.tv_btnCancel) as TextView
                    val deleteallbtn = dialogView.findViewById<View>(R.id.tv_btnDeleteall) as TextView

                    // Cancel gets only the activity and the dialog; nothing is deleted on that
                    // path.
                    cancelbtn.setOnClickListener(DeleteCancelListener(this, alertDialog))
                    deleteallbtn.setOnClickListener(
                        DeleteAllVideosListener(
                            deleteAllVideosAction, this, alertDialog
                        )
                    )
                }
            }
            R.id.btnBack -> {
                finish()
            }
            R.id.storageLocationLayout -> {
                // Shows a fixed path message with a single OK button whose handler is the shared
                // DialogButtonDismissListener instance.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.storage_location))
                    .setMessage("storage/emulated/0/Android/data/com.fast.all.video.downloader/files").setPositiveButton(
                        getString(R.string.ok), DialogButtonDismissListener.INSTANCE
                    ).show()
            }
            R.id.premiumlayout -> {
                // RemoveAdsAction is passed in so the premium dialog can call back into this
                // activity.
                showPremiumDialog(
                    this,
                    RemoveAdsAction(this)
                )

            }

            R.id.iv_rateUS -> {
                // The rating dialog is shown for this activity.
                showRateUsDialog(activity = this)
            }
            else -> {}
        }



    }

    /**
     * Deletes the files of videos one index at a time, recursing with index + 1 until index equals
     * videos.size. A call starting at 0 with three videos deletes at indexes 0, 1 and 2, then the
     * call with 3 runs the final cleanup. An index above size would throw when videos[index] is
     * read.
     */
    suspend fun deleteManyVideos(
        videos: ArrayList<SavedVideoClass>,
        index: Int
    ) {
        if (index == videos.size) {
            // The stored list of downloads follows: records whose file is gone are dropped.
            completedVideos.videos.removeAll { !File(getExternalFilesPath(this), it.name).exists() }
            // Saving persists the pruned list, so later loads no longer list the deleted videos.
            completedVideos.save(this)
            // View changes are launched on coroutineScope with the main dispatcher, so they run on
            // the main thread whatever thread calls this.
            coroutineScope.launch(Dispatchers.Main) {
                findViewById<ProgressBar>(R.id.mProgressBar).visibility = View.GONE
            }
            return
        }
        // A show request is launched for every index still to process, so the bar is visible while
        // the deletion runs.
        coroutineScope.launch(Dispatchers.Main) {
            findViewById<ProgressBar>(R.id.mProgressBar).visibility = View.VISIBLE
        }

        // The name is resolved under the external files path. A missing file is skipped silently,
        // and a failed delete shows no toast; in both cases the walk continues.
        val file = File(getExternalFilesPath(this), videos[index].name)
        if (file.exists()) {
            if (file.delete()) {
                coroutineScope.launch(Dispatchers.Main) {
                    showToast(this@SettingsActivity, "Delete Successfully")
                }
            }
        }
        // Each element adds one call to the chain, so the depth of recursion equals the list size
        // plus one.
        deleteManyVideos(videos, index + 1)
    }
}
