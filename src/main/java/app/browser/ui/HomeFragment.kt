/*
 * Shows the app's start screen, with a search field, shortcut buttons for video sites and a native
 * ad slot, and sends every chosen address to the shared DownloaderViewModel through goToBrowser.
 * onCreate registers a back handler that offers an exit sheet when the fragment back stack is
 * empty. onCreateView inflates the binding, may start a native ad load and fetches the clipboard
 * service that onResume later reads to prefill the search field. onViewCreated wires the click,
 * editor and LiveData listeners and checks storage permissions. Typed text goes through
 * performSearch, which opens a search engine home page, shows a notice dialog or calls loadUrl,
 * and loadUrl turns the text into a URL before navigating.
 */
package app.browser.ui

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment

import com.fast.all.video.downloader.app.R
import app.ads.NativeAdListener
import app.ads.NativeMainAdRenderer
import app.ui.dialog.ExitBottomSheet
import app.databinding.FragmentHomeBinding
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import app.dialogs.ProgressDialogHelper
import app.dialogs.YoutubeNoticeOkListener
import app.remote.DownloaderViewModel
import com.fast.all.video.downloader.app.ui.activities.MainActivity
import app.util.AppUtils
import com.fast.all.video.downloader.app.util.helper.BillingViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission

import kotlin.jvm.internal.Ref
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the click listener of every shortcut button and of the search icon, so
 * onClick tells the buttons apart only by view id.
 */
class HomeFragment : AppFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; onViewCreated, onResume and onClick all read it, so they depend on
     * the lifecycle running onCreateView first.
     */
    lateinit var databinding: FragmentHomeBinding
    /**
     * Null until the end of onCreateView; onResume reads it with ?. so a null manager just skips
     * the clipboard prefill.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * sharedViewModel comes from Koin and is scoped to the host activity, so the goToBrowser calls
     * and the browserUrl LiveData are shared with other fragments of that activity.
     */
    private val downloadViewModel: DownloaderViewModel by sharedViewModel()
    /**
     * Scoped to this fragment; onClick uses it for the purchase flow and onViewCreated observes
     * its purchaseState.
     */
    private val adManager: BillingViewModel by viewModel()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        activity?.also { activity ->

            val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                // Acts only when the fragment back stack is empty; with entries on the stack this
                // handler does nothing itself.
                override fun handleOnBackPressed() {
                    Log.e("Downloader_TAG", "handleOnBackPressed: stack count ${activity.supportFragmentManager.backStackEntryCount}")
                    if (activity.supportFragmentManager.backStackEntryCount == 0) {
                        // Skips showing the sheet when the activity is already finishing, since a
                        // dialog cannot be shown on a closing activity.
                        if (!activity.isFinishing) {
                            // Nothing left on the back stack: ask before leaving the app
                            val fragmentManager = (activity as MainActivity).supportFragmentManager
                            val exitBottomSheet = ExitBottomSheet()
                            // No frame, with a custom bottom sheet theme applied before show so
                            // the style takes effect.
                            exitBottomSheet.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
                            exitBottomSheet.show(fragmentManager, exitBottomSheet.tag)
                        }
                    }
                }

            }

            // Passing this as the LifecycleOwner makes the callback active only while the fragment
            // is started, and it is removed when the fragment is destroyed.
            activity.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        databinding = FragmentHomeBinding.inflate(inflater, group, false)
        // Ads load only when online, not purchased and the remote setting allows it. If
        // mainActivity is null, the let yields null and !! throws a NullPointerException.
        if (mainActivity?.let { AppUtils.isNetworkAvailable(it) }!!) {
            if (!mainActivity?.let { AppUtils.isPurchased(it) }!!) {
                // A MainScreenNative value of 1 enables the ad, and any other value hides the
                // shimmer and the ad card. When offline or purchased, neither branch runs;
                // onViewCreated hides the ad views for offline and onResume hides them for
                // purchased.
                if (downloadViewModel.remoteAdSettings.MainScreenNative.value == 1) {
                    mainActivity?.let { context ->
                        val containerAd = databinding.adFrameNativeNotification
                        val adId = getString(R.string.main_screen_native)
                        val shimmerlayout = databinding.shimmerlayout
                        val nativeAdCard = databinding.nativeAd
                        shimmerlayout.startShimmer()
                        // Filled by the renderer once the native ad has loaded
                        val loadedNativeAd = Ref.ObjectRef<NativeAd>()
                        // The renderer gets the Ref holder and the container to draw into. Video
                        // ads start muted, and the listener receives the shimmer, container and
                        // card views.
                        val adLoader = AdLoader.Builder(context, adId)
                            .forNativeAd(
                                NativeMainAdRenderer(
                                    context,
                                    loadedNativeAd,
                                    R.layout.new_native_banner_layout,
                                    containerAd
                                )
                            )
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                    .build()
                            )
                            .withAdListener(NativeAdListener(shimmerlayout, containerAd, nativeAdCard))
                            .build()
                        // Loading is asynchronous; results arrive through the renderer and the
                        // listener, not here.
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
                } else {
                    databinding.shimmerlayout.visibility = View.GONE
                    databinding.nativeAd.visibility = View.INVISIBLE
                }
            }
        }
        // The safe cast leaves clipboardManager null when mainActivity is null.
        clipboardManager = mainActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        return databinding.root
    }

    override fun onResume() {
        Log.e("Downloader_TAG", "onResume: Home fragment resume called")
        // Checked on each resume, so the ad views are hidden even when a purchase completes while
        // the screen is away. The !! throws if the fragment has no activity.
        if (AppUtils.isPurchased(mainActivity!!)) {
            databinding.shimmerlayout.visibility = View.GONE
            databinding.nativeAd.visibility = View.INVISIBLE
        }
        // Any exception from reading the clipboard is only printed, so a failing read never stops
        // the resume.
        try {
            // Prefill the search field with the first clipboard item
            val primaryClip = clipboardManager?.primaryClip
            // itemCount > 0 guards getItemAt(0). The field is filled only when empty, so text the
            // user typed is never overwritten; an item with no text (an image, a URI) leaves it empty.
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val itemAt = primaryClip.getItemAt(0)
                if (databinding.etSearchUrl.text.isNullOrEmpty()) {
                    databinding.etSearchUrl.setText(itemAt?.text?.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Each button is nullable in the binding, and ?. means a view that is missing from the
        // layout simply gets no listener.
        databinding.InstagramBtn?.setOnClickListener(this)
        databinding.twitterBtn?.setOnClickListener(this)
        databinding.FbBtn?.setOnClickListener(this)
        databinding.vimeoBtn?.setOnClickListener(this)
        databinding.fbWatchBtn?.setOnClickListener(this)
        databinding.likeeBtn?.setOnClickListener(this)
        databinding.dailymotionBtn?.setOnClickListener(this)
        databinding.ivSearch?.setOnClickListener(this)
        databinding.mainFeedbackBtn?.setOnClickListener(this)
        databinding.premiumBtn?.setOnClickListener(this)
        databinding.whatsappBtn?.setOnClickListener(this)
        // The search engine chosen in Settings, so an empty search opens its home page after a
        // restart too.
        ProgressDialogHelper.searchEngineIndex =
                PreferencesHelper.getInstance(mainActivity).sharedPreferences.getInt("defaultSearchEngine", 0)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and a recreated view does not stack duplicate observers.
        adManager.purchaseState.observe(viewLifecycleOwner, PurchaseObserver(this@HomeFragment))
        downloadViewModel.browserUrl.observe(viewLifecycleOwner, UrlObserver(this@HomeFragment))

        // Requests both storage permissions. permissionCallback ignores the result, so granting or
        // denying changes nothing in this class.
        TedPermission.with(mainActivity)
            .setPermissionListener(permissionCallback)
            .setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            .check()

        databinding.etSearchUrl.setOnEditorActionListener(SearchEditorActionListener(this))
        // Hides the ad placeholders when offline, because onCreateView skipped the ad load in that
        // case.
        if (!AppUtils.isNetworkAvailable(mainActivity!!)) {
            databinding.shimmerlayout.visibility = View.GONE
            databinding.nativeAd.visibility = View.INVISIBLE
        }
    }

    /**
     * Each branch that leads to a page evaluates to a URL string, and .also passes it to
     * goToBrowser. For example, vimeoBtn yields getString(R.string.vimeourl) and navigates.
     * Branches that finish their own work return early, and unknown ids hit else and do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.premiumBtn -> {
                mainActivity?.let { activity ->
                    AppUtils.showPremiumDialog(activity) {
                        // it is true when the user accepts the premium dialog. If
                        // getProductDetails returns null for remove_ads, no purchase flow starts.
                        if (it) {
                            adManager.getProductDetails("remove_ads")?.let { productDetails ->
                                adManager.launchPurchaseFlow(mainActivity!!, productDetails)
                            }
                        }
                    }
                }
                return
            }
            R.id.mainFeedbackBtn -> {
                mainActivity?.let { activity ->
                    AppUtils.sendFeedbackEmail(activity)
                }
                return
            }
            R.id.InstagramBtn -> {
                Timber.tag("Instagram_Btn_Click").d("Instgram button is clicked")
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.InstagramBtn!!)
                }
                // The login hint is shown only on the first visit
                if (!PreferencesHelper.getInstance(this@HomeFragment.view?.findViewById<LinearLayout>(R.id.InstagramBtn)?.context).sharedPreferences.getBoolean("currentDate", false)) {
                    mainActivity?.let { activity ->
                        AppUtils.showSocialMediaLoginDialog(activity, R.drawable.ic_instagram, "Log in to Instagram official website to view and all video") {
                            downloadViewModel.goToBrowser("https://www.instagram.com")
                        }
                    }
                    PreferencesHelper.getInstance(this@HomeFragment.view?.findViewById<LinearLayout>(R.id.InstagramBtn)?.context).putBoolean("currentDate", true)
                    return
                }
                "https://www.instagram.com"
            }
            R.id.twitterBtn -> {
                Timber.tag("Twitter_Btn_Click").d("Twitter button is clicked")
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.twitterBtn!!)
                }
                // Uses its own key, currentDatetwitter, so each site's hint is tracked separately
                // from the others.
                if (!PreferencesHelper.getInstance(this@HomeFragment.view?.findViewById<LinearLayout>(R.id.InstagramBtn)?.context).sharedPreferences.getBoolean("currentDatetwitter", false)) {
                    mainActivity?.let { activity ->
                        AppUtils.showSocialMediaLoginDialog(activity, R.drawable.ic_twitter, "Log in to Twitter official website to view and all video") {
                            downloadViewModel.goToBrowser("https://mobile.twitter.com")
                        }
                    }
                    PreferencesHelper.getInstance(this@HomeFragment.view?.findViewById<LinearLayout>(R.id.InstagramBtn)?.context).putBoolean("currentDatetwitter", true)
                    return
                }
                "https://mobile.twitter.com"
            }
            R.id.FbBtn -> {
                Timber.tag("Facebook_Btn_Click").d("Facebook button is clicked")
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.FbBtn!!)
                }
                // Same first-visit pattern as the other social buttons, with the key
                // currentDateFB.
                if (!PreferencesHelper.getInstance(this@HomeFragment.view?.findViewById<LinearLayout>(R.id.InstagramBtn)?.context).sharedPreferences.getBoolean("currentDateFB", false)) {
                    mainActivity?.let { activity ->
                        AppUtils.showSocialMediaLoginDialog(activity, R.drawable.ic_facebook, "Log in to Facebook official website to view and all video") {
                            downloadViewModel.goToBrowser("https://m.facebook.com")
                        }
                    }
                    PreferencesHelper.getInstance(this@HomeFragment.view?.findViewById<LinearLayout>(R.id.InstagramBtn)?.context).putBoolean("currentDateFB", true)
                    return
                }
                "https://m.facebook.com"
            }
            R.id.vimeoBtn -> {
                Timber.tag("Vimeo_Btn_Click").d("Vimeo button is clicked")
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.vimeoBtn!!)
                }
                // Sites without a login hint navigate straight away with a URL taken from string
                // resources.
                getString(R.string.vimeourl)
            }
            R.id.fbWatchBtn -> {
                Timber.tag("FBWatch_Btn_Click").d("FBWatch button is clicked")
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.fbWatchBtn!!)
                }
                getString(R.string.fbWatchurl)
            }
            R.id.likeeBtn -> {
                Timber.tag("Likee_Btn_Click").d("Likee button is clicked")
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.likeeBtn!!)
                }
                getString(R.string.likeeUrl)
            }
            R.id.dailymotionBtn -> {
                Timber.tag("Dailymotion_Btn_Click").d("Dailymotion button is clicked")
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.dailymotionBtn!!)
                }
                getString(R.string.dailymotion_url)
            }
            R.id.whatsappBtn -> {
                Timber.tag("Whatsapp_Btn_Click").d("Whatsapp button is clicked")
                // On API 30 and above, only a toast is shown and nothing navigates. Below that,
                // the plain string whatsapp, not a URL, is passed to goToBrowser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    mainActivity?.let { activity ->
                        AppUtils.showToast(activity, "Feature is coming soon")
                    }
                    return
                }
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.whatsappBtn!!)
                }
                "whatsapp"
            }
            R.id.iv_search -> {
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.ivSearch!!)
                }
                // The keyboard is hidden both before and after the search, which may show a dialog
                // or navigate.
                performSearch(databinding.etSearchUrl)
                mainActivity?.let { activity ->
                    AppUtils.hideKeyboard(activity, databinding.ivSearch!!)
                }
                return
            }
            else -> return
        }.also {
            downloadViewModel.goToBrowser(it)
        }
    }

    /**
     * Empty input opens the chosen engine's home page. Non-empty input shows a toast when offline
     * and keeps the text. When online, input containing youtube gets a notice dialog and no
     * navigation, and other input goes to loadUrl.
     */
    fun performSearch(text: EditText) {
        val input = text.text.toString()
        if (input.isEmpty()) {
            // Empty input opens the home page of the selected search engine
            val str = when (ProgressDialogHelper.searchEngineIndex) {
                0 -> "https://www.google.com/"
                1 -> "https://search.yahoo.com/"
                2 -> "https://www.bing.com/"
                3 -> "https://www.baidu.com/"
                else -> return
            }
            // loadUrl checks the network again before navigating.
            loadUrl(str)
            return
        }

        if (!mainActivity?.let { AppUtils.isNetworkAvailable(it) }!!) {
            mainActivity?.let { activity ->
                AppUtils.showToast(activity, "Internet not available")
            }
        } else {
            // contains is case-sensitive, so input written with capital letters does not match.
            if (input.contains("youtube")) {
                mainActivity?.let { activity ->
                    val alertDialogBuilder = AlertDialog.Builder(activity)
                    val layoutInflater: LayoutInflater = activity.layoutInflater
                    val dialogView: View = layoutInflater.inflate(R.layout.youtube_supported_dialog, null)
                    alertDialogBuilder.setView(dialogView)
                    val dialog: AlertDialog = alertDialogBuilder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    // The dialog is shown only while the activity is not finishing, but the OK
                    // button is wired either way.
                    if (!activity.isFinishing) {
                        // The transparent background is inset by 30 pixels on every side.
                        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 30)
                        dialog.window?.setBackgroundDrawable(insetDrawable)
                        dialog.show()
                    }
                    val btnOK: TextView = dialogView.findViewById(R.id.tv_btnOK)
                    btnOK.setOnClickListener(YoutubeNoticeOkListener(activity, dialog))
                }
            } else {
                loadUrl(input)
            }
            // Clearing the field lets onResume's clipboard prefill, which fills only an empty
            // field, refill it on the next resume.
            text.setText("")
        }
    }

    fun loadUrl(str: String) {
        // Plain text becomes a web search, bare hosts get a scheme
        val s = if (Patterns.WEB_URL.matcher(str)
                .matches()
        ) if (str.startsWith("http")) str else "http://$str" else "https://google.com/search?q=${Uri.encode(str)}"
        // The URL is built before this check, but nothing is sent when offline; only a toast is
        // shown.
        if (!mainActivity?.let { AppUtils.isNetworkAvailable(it) }!!) {
            mainActivity?.let { activity ->
                AppUtils.showToast(activity, "Internet not available")
            }
            return
        }
        downloadViewModel.goToBrowser(s)
    }

    /**
     * Both callbacks are empty, so the result of the permission check in onViewCreated is not
     * acted on here.
     */
    private val permissionCallback = object : PermissionListener {
        override fun onPermissionGranted() {}
        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {}
    }

}
