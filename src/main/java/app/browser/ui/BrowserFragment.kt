/*
 * Runs an in-app web browser that watches loaded pages for videos, gathers them in one list and
 * opens a download sheet for them. onCreate registers the clipboard listener, back-press handling
 * and the detection worker. onCreateView builds or re-attaches the retained WebView and may
 * request a back-press interstitial. onViewCreated configures the WebView once, choosing a page
 * client by URL, and wires the draggable download button. Found videos reach videoHelper through
 * VideoSearch.onVideoFound or the Twitter request, and its count, mobileDataEnabled, the cellular
 * state and detectionEnabled together decide whether a tap opens the sheet, starts detection or
 * refuses.
 */
package app.browser.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.fast.all.video.downloader.app.DownloaderAdBlockers.DownloadAdBlockerManager
import com.fast.all.video.downloader.app.R
import app.adblock.storage.EasyListUpdater
import app.ads.SettingBackAdLoader
import com.fast.all.video.downloader.app.databinding.FragmentBrowserBinding
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import app.dialogs.ProgressDialogHelper
import app.dialogs.QualityOptionsTypeToken
import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper
import com.fast.all.video.downloader.app.dialogs.video.VideoExtractionCallback
import com.fast.all.video.downloader.app.dialogs.video.VideoIdExtractor
import app.ui.model.QualityOptions
import app.network.VideoApi
import app.network.RetrofitHolder
import app.remote.DownloaderViewModel
import app.ui.dialog.VideoDownloadSheet
import com.fast.all.video.downloader.app.twitter.TwitterModel.TwitterResponse
import com.fast.all.video.downloader.app.ui.activities.MainActivity
import app.download.queue.VideoDetectWorker
import app.util.AppUtils
import com.fast.all.video.downloader.app.util.widgits.NestedScrollWebView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URL
import java.util.Objects
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own touch, click, long-click and clipboard listener; touch and click act
 * only on the download button, and every long click on the page is consumed.
 */
@Suppress("DEPRECATION")
class BrowserFragment : AppFragment(),
    View.OnTouchListener, View.OnClickListener,
    View.OnLongClickListener, ClipboardManager.OnPrimaryClipChangedListener {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so it supplies the remote ad
     * settings and the playbackState that the activity also uses.
     */
    private val viewModel: DownloaderViewModel by sharedViewModel()

    /**
     * Built in onCreate with a VideoSearch callback; started from a tap or a Twitter result when
     * detection is found switched off.
     */
    var videoDetectWorker: VideoDetectWorker? = null
    /**
     * Read from "isDetectionOn" (default true) in onCreate and again in onViewCreated; a tap that
     * finds it false sets it true and starts detection instead of opening the sheet.
     */
    var detectionEnabled: Boolean = false
    private var clipboardManager: ClipboardManager? = null
    /**
     * Guards against registering the clipboard listener twice and lets onDestroy unregister it
     * exactly once.
     */
    private var clbListenerAdded = false
    /**
     * Set after any clip with items is handled, so the next clipboard change is skipped and only
     * resets the flag.
     */
    private var mIgnoreClbPrimaryChanged = false

    /**
     * A separate inflation from the view onCreateView returns; back press uses only its root
     * context to reach MainActivity.
     */
    val binding by lazy {
        FragmentBrowserBinding.inflate(layoutInflater)
    }
    private var currentView: View? = null
    /**
     * Starts as the "KEY_URL" argument and is then replaced by onUrlChanged with each page the
     * clients report.
     */
    var url: String = ""
    @JvmField var progressBar: ProgressBar? = null
    @JvmField val adBlockerManager = DownloadAdBlockerManager()
    /**
     * Captured in onCreate and put back by VideoSearch.onExtractionDone, undoing any change to the
     * default SSL factory made during extraction.
     */
    private var sslSocketFactory: SSLSocketFactory? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var webView: NestedScrollWebView? = null
    /**
     * True once the WebView is configured and loading; because the instance is retained, later
     * view creations skip setup and only refill the URL box.
     */
    private var loaded = false
    /**
     * Starts at 0; the first onCreateView builds anyway because currentView is null, and
     * afterwards this holds the orientation the cached view was built for.
     */
    private var orientation = 0
    private var gestureDetector: GestureDetector? = null
    /**
     * Holds the found videos and their qualities; created once in onViewCreated and kept across
     * view re-creation.
     */
    @JvmField var videoHelper: BaseActivityHelper? = null
    @JvmField var downloadButton: View? = null
    @JvmField var downloadIcon: ImageView? = null
    private var homeButton: ImageView? = null
    // The page client's checking thread, quit when the fragment is destroyed.
    private var videoExtractionThread: HandlerThread? = null

    /**
     * Set true on each move and false on release of the download button.
     */
    private var dragging = false
    /**
     * Last raw touch position, so each move shifts the button by the finger's delta since the
     * previous event.
     */
    private var nX = 0f
    private var nY = 0f
    /**
     * Refreshed from "isMobileDataEnabled" in onCreateView and onResume through the also() inside
     * their log templates, so removing those log calls would stop the refresh.
     */
    private var mobileDataEnabled : Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.e("Downloader_TAG", "initReceiver: called --> ")

        // Requires mainActivity: a null result cannot be cast to ClipboardManager and throws.
        val manager = mainActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager = manager
        if (!clbListenerAdded) {
            manager.addPrimaryClipChangedListener(this)
            clbListenerAdded = true
        }

        // When the argument is absent, toString() of null gives the text "null", which becomes the
        // URL.
        url = arguments?.getString("KEY_URL").toString()

        // Snapshot taken before any extraction runs, for VideoSearch.onExtractionDone to restore.
        sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        // The fragment instance outlives configuration changes, so the WebView, loaded,
        // currentView and videoHelper persist. onCreate runs only once per instance.
        retainInstance = true

        // The worker reports found videos through VideoSearch into videoHelper.
        videoDetectWorker = VideoDetectWorker(VideoSearch(), mainActivity)
        detectionEnabled = PreferencesHelper.getInstance(mainActivity).sharedPreferences.getBoolean("isDetectionOn", true)

        // handle back press for the webview and the back-press interstitial
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            // WebView history comes first; only with no history left does back show the
            // interstitial or close the browser.
            override fun handleOnBackPressed() {
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                    if (downloadIcon != null && downloadIcon!!.visibility == View.VISIBLE) {
                        // After going back, a visible download icon is shaken again to point at
                        // the videos already found.
                        downloadIcon?.post(ShakeDownloadIconTask(this@BrowserFragment))
                    }
                }else{
                    // With a loaded ad and no purchase, back shows the ad instead of popping the
                    // fragment.
                    if (interstitialAd != null && !mainActivity?.let { AppUtils.isPurchased(it) }!!) {
                           interstitialAd?.show(mainActivity)
                       } else {
                        // Pops only when the back stack has entries; the activity's browser back
                        // button is hidden either way.
                        if (activity?.supportFragmentManager!!.backStackEntryCount > 0) {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                        (binding.root.context as MainActivity).mainDatabinding.btnBackBrowser.visibility = View.GONE
                    }

                }
            }
        }
        // Tied to the fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilds only for a missing view or an orientation change; otherwise the cached view,
        // with its WebView and state, is returned as is. For example, rotating from portrait (1)
        // to landscape (2) re-inflates the layout and moves the existing WebView into it.
        if (this.currentView == null ||
            resources.configuration.orientation != orientation
        ) {
            // The new layout keeps the old view's visibility, so a hidden browser stays hidden
            // after rotation.
            val visibility = if (currentView != null) currentView!!.visibility else View.VISIBLE
            currentView = inflater.inflate(R.layout.fragment_browser, container, false)
            currentView?.visibility = visibility

            // The first build takes the layout's WebView; later builds swap the fresh placeholder
            // for the retained WebView, keeping its page and history.
            if (webView == null) {
                webView = currentView!!.findViewById(R.id.mWebBrowserpage)
            } else {
                // reattach the existing webview to the new layout
                val webViewParent = currentView!!.findViewById<View>(R.id.mWebBrowserpage)
                (currentView as ViewGroup).removeView(webViewParent)

                (webView!!.parent as ViewGroup).removeView(webView)
                (currentView as ViewGroup).addView(webView)
            }


            // Offline, no ad is requested, so interstitialAd stays null and back press pops
            // directly.
            if (mainActivity?.let { AppUtils.isNetworkAvailable(it) }!!) {
                // An interstitial is requested only when online, not purchased, and the remote
                // setting equals 1. The load callback stores it and a failed load clears it, so
                // back press falls through to popping; once the shown ad is dismissed the browser
                // closes.
                if (!mainActivity?.let { AppUtils.isPurchased(it) }!! && viewModel.getRemoteAdSettings().BrowserBackInterstitial.value == 1) {
                    SettingBackAdLoader.companion.getInstance().loadAd(
                        mainActivity!!,
                        getString(R.string.browser_backpress_interstatial),
                        BackNavigationLambda(this),
                        ClearInterstitialLambda(this),
                        SetInterstitialLambda(this),
                    )
                }
            }


            // Besides logging, the also() stores the preference in mobileDataEnabled.
            Log.e("Downloader_TAG", "onCreateView: download With Mobile Data Create view --> ${PreferencesHelper.getInstance(mainActivity).sharedPreferences.getBoolean("isMobileDataEnabled",false).also { mobileDataEnabled = it }}")
            progressBar = currentView!!.findViewById(R.id.loadingPageProgress)
            progressBar?.visibility = View.INVISIBLE

            homeButton = currentView?.findViewById(R.id.ic_home)

            // Recording the orientation makes the next call with the same orientation reuse this
            // view.
            if (resources.configuration.orientation != orientation) {
                this.orientation = resources.configuration.orientation
            }
        }
        return currentView
    }

    override fun onDestroy() {
        // The WebView lives as long as the fragment instance, so it is stopped and destroyed here
        // rather than in onDestroyView.
        webView?.stopLoading()
        webView?.destroy()
        // Quitting ends the looper behind VideoDetectWebViewClient's handler and drops its pending
        // messages.
        videoExtractionThread?.quit()
        // The clipboard (Twitter) listener lives as long as the fragment, like its registration
        // in onCreate, so it outlives view re-creation.
        if (clbListenerAdded) {
            clipboardManager?.removePrimaryClipChangedListener(this)
            clbListenerAdded = false
        }
        super.onDestroy()
    }

    /**
     * Only pauses the WebView, since the retained instance re-attaches it to the next view.
     */
    override fun onDestroyView() {
        webView?.onPause()
        super.onDestroyView()
    }

    override fun onPause() {
        webView?.onPause()
        Log.e("CHECK_STATES_FRAG", "onPause: Browser fragment onPause called")
        super.onPause()
    }

    override fun onResume() {
        webView?.onResume()
        Log.e("CHECK_STATES_FRAG", "onResume: Browser fragment onResume called")
        // Purchased users get no bottom native ad; the WebView's margins are zeroed to fill the
        // freed space.
        if (mainActivity?.let { AppUtils.isPurchased(it) }!!) {
            val nativeAdLayout = view?.findViewById<ConstraintLayout?>(R.id.bottomNativeAdLayout)
            nativeAdLayout?.visibility = View.GONE
            webView?.let { AppUtils.setMargins(it, 0, 0, 0, 0) }
        }
        // As in onCreateView, the also() inside the log refreshes mobileDataEnabled.
        Log.e("Downloader_TAG", "onCreateView: download With Mobile Data OnResume --> ${PreferencesHelper.getInstance(mainActivity).sharedPreferences.getBoolean("isMobileDataEnabled",false).also { mobileDataEnabled = it }}")
        super.onResume()
    }


    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        // start the ad filter list updater
        Thread(
            EasyListUpdater(
                adBlockerManager, AdBlockerCallback(this),
                Objects.requireNonNull(mainActivity)!!.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .getString(getString(R.string.adFiltersLastUpdated), "")
            )
        ).start()

        // init and send things about the webview
        try {
            // Setup runs once per retained instance; an exception before loaded is set leaves it
            // false, so the next onViewCreated repeats the setup.
            if (!loaded) {
                // Started on every first load, although only VideoDetectWebViewClient receives its
                // handler.
                val videoExtractionThread = HandlerThread("Video Extraction Thread")
                this.videoExtractionThread = videoExtractionThread
                videoExtractionThread.start()
                // Handler on the extraction thread's looper, so page checks in
                // VideoDetectWebViewClient run off the main thread.
                val extractionThread = Handler(videoExtractionThread.looper)

                val webSettingPage = webView!!.settings
                webSettingPage.javaScriptEnabled = true
                // enable DOM storage
                webSettingPage.domStorageEnabled = true
                // Pages loaded from file URLs may not reach content from other origins.
                webSettingPage.allowUniversalAccessFromFileURLs = false
                webSettingPage.javaScriptCanOpenWindowsAutomatically = true

                // URLs containing the facebook_url resource get a fixed desktop user agent before
                // loading.
                if(url.contains(resources.getString(R.string.facebook_url))){
                    webView?.settings?.userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36"
                }

                // The url decides the page client. The twitter case sets no WebViewClient and
                // posts PlainWebViewClientTask to the main thread instead.
                if(url.contains(getString(R.string.vimeourl))){
                    // The Vimeo client gets an ID extractor whose results go through
                    // VideoExtractionDispatcher.
                    val vimeoVideoIDExtractor =  VideoIdExtractor(app?.applicationContext!!,VideoExtractionDispatcher(this))
                    webView?.webViewClient = VimeoWebViewClient(this,vimeoVideoIDExtractor)
                }else if(!url.contains(getString(R.string.twitterUrll))){
                    // set webview page client
                    webView?.webViewClient = VideoDetectWebViewClient(this,extractionThread)
                }else{
                    // Posted to the main looper, so the plain client is set after this method
                    // returns.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(PlainWebViewClientTask(this))
                }
                // The chrome client is set for every site, whichever page client was chosen.
                webView?.webChromeClient = BrowserChromeClient(this)

                // consume long presses on the page
                webView?.setOnLongClickListener(this)
                // loaded is set only after loadUrl returns, so a throw during setup leaves the
                // page unloaded and flagged for another try.
                webView?.loadUrl(url)
                loaded = true
            } else{
                // On re-created views the page is already in the WebView; only the box is refilled
                // from the url kept by onUrlChanged.
                val urlBox = view?.findViewById<TextView>(R.id.urlBox)
                urlBox?.text = url
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The HUD is both dragged (touch) and tapped (click); gestureDetector with
        // TapGestureListener sees each of its touch events first.
        downloadButton = currentView?.findViewById(R.id.videosFoundHUD)
        downloadButton?.setOnTouchListener(this)
        downloadButton?.setOnClickListener(this)
        gestureDetector = GestureDetector(activity,TapGestureListener(this))

        downloadIcon = downloadButton?.findViewById(R.id.btnBeforeDownload)
        // Re-read here so a setting changed while the view was gone takes effect.
        detectionEnabled = PreferencesHelper.getInstance(mainActivity).sharedPreferences.getBoolean("isDetectionOn",true)

        // Created once; re-created views keep the videos already found.
        if(videoHelper == null){
            videoHelper = ActivityHelper(mainActivity)
        }

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // re-added with the next view.
        viewModel.playbackState.observe(viewLifecycleOwner, PlaybackStateObserver(this))

        // Offline, the native ad area is hidden and the WebView is given the full height.
        if (!mainActivity?.let { AppUtils.isNetworkAvailable(it) }!!) {
            val nativeAdLayout = view?.findViewById<ConstraintLayout?>(R.id.bottomNativeAdLayout)
            nativeAdLayout?.visibility = View.GONE
            webView?.let { AppUtils.setMargins(it, 0, 0, 0, 0) }
        }


        homeButton?.setOnClickListener(HomeButtonListener(this))
    }

    /**
     * A tap needs at least one found video. With mobile downloads allowed the sheet opens at once;
     * otherwise cellular refuses, and on another network an off detection is switched on. For
     * example, with 2 videos, the setting off, Wi-Fi and detection off, the first tap starts
     * detection and a second tap opens the sheet.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.videosFoundHUD -> {

                if (videoHelper!!.videoCount() > 0) {
                    Log.e("Downloader_TAG", "onClick: Mobile data value -> ${mobileDataEnabled}")
                    if (mobileDataEnabled) {
                        startDownloadSheet()
                    } else {
                        if (!AppUtils.isMobileDataConnected(mainActivity!!)) {
                            if (detectionEnabled) {
                                startDownloadSheet()
                            } else {
                                detectionEnabled = true
                                videoDetectWorker?.startDetection()
                            }
                        }else{
                            mainActivity?.let {
                                AppUtils.showToast(it,"Can't Download ! You are using cellular network")
                            }
                        }
                    }
                }else{
                    mainActivity?.let {
                        AppUtils.showToast(it,"No Video selected")
                    }
                }
            }
        }
    }

    /**
     * The found videos and qualities are saved as JSON under "videoFOUND" before the sheet opens;
     * if the tree is not a JsonObject, the earlier saved value stays.
     */
    private fun startDownloadSheet(){
        val context: Context = app!!.applicationContext
        val json = Gson().toJsonTree(QualityOptions(videoHelper?.videos, videoHelper?.qualities), QualityOptionsTypeToken().type)
        if (json is JsonObject) {
            PreferencesHelper.getInstance(context).putString("videoFOUND", json.asJsonObject.toString())
        }

        val fm = activity?.supportFragmentManager
        val downloadSheet = VideoDownloadSheet(mainActivity)
        downloadSheet.show(fm!!, downloadSheet.tag)
    }

    // For Twitter Videos
    fun callGetTwitterData(url: String?) {
        // Offline, only a toast is shown; otherwise the request is built from RetrofitHolder with
        // the video API address taken from settings.
        try {
            if (mainActivity?.let { AppUtils.isNetworkAvailable(it) }!!) {
                val service = RetrofitHolder().getRetrofit()!!.create<VideoApi>(
                        VideoApi::class.java
                    )
                // The video API's address is a setting, the code's address by default.
                val serviceUrl = PreferencesHelper.getInstance(mainActivity).sharedPreferences.getString("twitterApiUrl", "https://downloader-api.example/api/v2/index.php")!!
                launchTwitterRequest(service,serviceUrl,url)
            }else{
                mainActivity?.let {
                    AppUtils.showToast(it,"No internet connection")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun launchTwitterRequest(
        service: VideoApi,
        serviceUrl: String,
        url: String?
    ){
        // The coroutine only enqueues the call; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets them touch dialogs and views.
        GlobalScope.launch(Dispatchers.IO) {
           service.postTwitterVideo(serviceUrl, url).enqueue(object : Callback<TwitterResponse> {
                override fun onResponse(call: Call<TwitterResponse>, response: Response<TwitterResponse>) {
                    val activity = mainActivity
                    try {
                        // The progress dialog opened in onPrimaryClipChanged is closed unless the
                        // activity is finishing.
                        if (ProgressDialogHelper.progressDialog != null && ProgressDialogHelper.progressDialog!!.isShowing) {
                            if (!activity?.isFinishing!!) {
                                ProgressDialogHelper.progressDialog?.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A null body adds nothing, yet the count check below still acts on any videos
                    // found earlier.
                    val videoList = response.body()?.videos
                    if(videoList!=null) {
                        for (videoURI in videoList.withIndex()) {
                            // Quality is taken from the eighth "/"-separated piece of the video
                            // URL, cut at its first "x"; for example a piece 720x1280 gives 720
                            // and the label 720P.
                            val urlParts = videoURI.value.url?.split("\\/".toRegex())?.toTypedArray()
                            val quality = urlParts!![7].split("x".toRegex()).toTypedArray()[0]
                            // Twitter results are marked with audio not separate, "twitter.com" as
                            // audio source and the video URL as result URL.
                            videoHelper?.addVideo(
                                videoURI.value.size.toString(),
                                videoURI.value.type.toString(),
                                videoURI.value.url,
                                videoURI.value.text,
                                videoURI.value.source,
                                false,
                                "twitter.com",
                                videoURI.value.url,
                                "${quality}P"
                            )
                        }
                    }
                    try {
                        // Follows the same decision as onClick, except that with mobile downloads
                        // allowed the sheet opens only if the fragment manager's state is not yet
                        // saved.
                        if (videoHelper!!.videoCount() > 0) {
                            if (mobileDataEnabled) {
                                val context: Context = app!!.applicationContext
                                val json = Gson().toJsonTree(QualityOptions(videoHelper?.videos, videoHelper?.qualities), QualityOptionsTypeToken().type)
                                if (json is JsonObject) {
                                    PreferencesHelper.getInstance(context).putString("videoFOUND", json.asJsonObject.toString())
                                }
                                val fm = this@BrowserFragment.activity?.supportFragmentManager
                                // only show the sheet while the fragment state can still change
                                if (!fm?.isStateSaved!!) {
                                    val downloadSheet = VideoDownloadSheet(mainActivity)
                                    downloadSheet.show(fm!!, downloadSheet.tag)
                                }
                            } else {
                                if (!AppUtils.isMobileDataConnected(mainActivity!!)) {
                                    if (detectionEnabled) {
                                        startDownloadSheet()
                                    } else {
                                        detectionEnabled = true
                                        videoDetectWorker?.startDetection()
                                    }
                                }else{
                                    mainActivity?.let {
                                        AppUtils.showToast(it,"Can't download ! You are using cellular network")
                                    }
                                }
                            }
                        }else{
                            mainActivity?.let {
                                AppUtils.showToast(it,"No Video selected")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed request only logs and closes the progress dialog; no videos are added
                // and no toast is shown.
                override fun onFailure(call: Call<TwitterResponse>, t: Throwable) {
                    Log.e("Downloader_TAG", "onResponse: Twitter Failuer Response - >" + t.message)
                    val activity = mainActivity
                    try {
                        if (ProgressDialogHelper.progressDialog != null && ProgressDialogHelper.progressDialog!!.isShowing) {
                            if (!activity?.isFinishing!!) {
                                ProgressDialogHelper.progressDialog?.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * The first filter that matches decides: an exception filter allows the URL, any other blocks
     * it, and no match allows it. With a blocking rule listed before a whitelist rule for the same
     * URL, the URL is blocked because the loop stops at the first match.
     */
    fun isBlockedUrl(url: String?): Boolean {
        val blockerManager = adBlockerManager
        var matched = false

        try {
            for (filter in blockerManager.filterList.filters) {
                val filterMatched = blockerManager.isMatch(url, filter)
                // a matching whitelist rule allows the url
                if (filterMatched && filter.isException) {
                    return false
                }
                if (filterMatched) {
                    matched = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return matched
    }

    /**
     * Returning true consumes the long press, so the WebView's own long-press handling does not
     * run.
     */
    override fun onLongClick(v: View?): Boolean {
        return true
    }

    /**
     * The page clients report each new page URL here (after setting the url box); it is kept so a
     * re-created view shows the current page.
     */
    fun onUrlChanged(url: String) {
        // Kept so a re-created view shows the current page.
        this.url = url
    }

    /**
     * Passed to VideoDetectWorker in onCreate; its callbacks may come from worker threads.
     */
    inner class VideoSearch : VideoExtractionCallback() {

        override fun onExtractionDone(completed: Boolean) {
            // Puts back the default SSL factory saved in onCreate.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory)
        }

        override fun onVideoFound(
            size: String?,
            type: String?,
            url: String?,
            title: String?,
            source: String?,
            audioSeparate: Boolean,
            audioSource: String?,
            resultUrl: String?,
            quality: String,
        ) {
            try {
                // Each found video joins the one list that the download button and the quality
                // sheet read.
                videoHelper?.addVideo(size, type, url, title, source, audioSeparate, audioSource, resultUrl, quality)
                // View changes must run on the UI thread: the icon turns ready and the button shakes.
                mainActivity?.runOnUiThread(ReadyIconShakeTask(this@BrowserFragment))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Nothing happens when extraction starts.
         */
        override fun onExtractionStarted() {

        }

    }

    /**
     * Only URLs whose host contains "twitter.com" are sent, and only their numeric tweet ID is
     * passed to the request, not the link itself.
     */
    fun handleTwitterUrl(url: String?) {
        try {
            val tweetUrl = URL(url)
            if (tweetUrl.host.contains("twitter.com")) {
                val tweetId = getTweetId(url)
                callGetTwitterData(tweetId!!.toString())
            }else{
                mainActivity?.let {
                    AppUtils.showToast(it,"Invalid twitter Url")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A link that is no status link ends here: the dialog closes as the request callbacks close it.
            if (ProgressDialogHelper.progressDialog?.isShowing == true && !mainActivity?.isFinishing!!) {
                ProgressDialogHelper.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Takes the sixth "/"-separated piece and drops any query. For a link whose pieces are scheme,
     * empty, host, user, status and 12345?s=20, the piece is 12345?s=20 and the ID 12345. Fewer
     * pieces or a non-numeric ID throw.
     */
    fun getTweetId(url: String?): Long? {
        val videourlSplit =
            url?.split("\\/".toRegex())?.toTypedArray()
        val twitterIdValue = videourlSplit!![5].split("\\?".toRegex()).toTypedArray()
        return twitterIdValue[0].toLong()
    }

    /**
     * Clipboard changes arrive even while the fragment is in the background, as the listener is
     * registered in onCreate and removed only in onDestroy.
     */
    override fun onPrimaryClipChanged() {

        try {
            if (mIgnoreClbPrimaryChanged) {
                mIgnoreClbPrimaryChanged = false
            } else {
                Log.e("Downloader_TAG", "onPrimaryClipChanged: clipBoadMangaer ---> ")
                // A null clip makes this check throw, which ends in the catch below.
                if (clipboardManager?.primaryClip?.itemCount!! > 0) {
                    val clipItem = clipboardManager?.primaryClip
                    // Only the first item's text is read; an item without text becomes the string
                    // "null".
                    val url = clipItem!!.getItemAt(0).text.toString()
                    if (url.contains("twitter.com")) {
                        // The dialog is dismissed in both Twitter request callbacks, or in
                        // handleTwitterUrl when the link is no status link.
                        if (!mainActivity?.isFinishing!!) {
                            mainActivity?.let { ProgressDialogHelper.show(it) }
                        }
                        handleTwitterUrl(url)
                    }
                    // Set for any clip with items, Twitter or not: copying A handles A, copying B
                    // is skipped and resets the flag, copying C is handled.
                    mIgnoreClbPrimaryChanged = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Because this returns true for every event, the view's own click handling does not run from
     * touches; taps are seen only by gestureDetector's listener.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v == downloadButton) {
            gestureDetector!!.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_UP -> dragging = false

                MotionEvent.ACTION_DOWN -> {
                    nX = event.rawX
                    nY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    dragging = true

                    // Each move shifts the button by the finger's delta: a down at rawX 100 and a
                    // move to 130 add 30 to x and store 130.
                    val movedX = event.rawX - nX
                    downloadButton?.x = downloadButton!!.x + movedX
                    nX = event.rawX

                    val movedY = event.rawY - nY
                    downloadButton?.y = downloadButton!!.y + movedY
                    nY = event.rawY

                    //getWidth of device
                    val deviceWindowWidthInPx = resources.displayMetrics.widthPixels.toFloat()
                    val deviceWindowHeightInPx = resources.displayMetrics.heightPixels.toFloat()

                    // undo the move when the HUD leaves the screen
                    if (downloadButton!!.x + downloadButton!!.width >= deviceWindowWidthInPx) {
                        downloadButton!!.x -= movedX
                    } else if (downloadButton!!.x <= 0) {
                        downloadButton!!.x -= movedX
                    }

                    // A band of _130sdp is kept clear at the bottom, and a move into it or above
                    // the top is undone.
                    if (downloadButton!!.y + downloadButton!!.height + resources.getDimensionPixelSize(R.dimen._130sdp).toFloat() >= deviceWindowHeightInPx) {
                        downloadButton!!.y -= movedY
                    } else if (downloadButton!!.y <= 0) {
                        downloadButton!!.y -= movedY
                    }
                }
            }
        }
        return true
    }
}
