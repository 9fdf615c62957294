/*
 * Watches a WebView's loaded resources for video links. Each loaded resource posts a
 * VideoUrlChecker to the given handler. The checker tests the lowercased URL against a
 * string-array resource. On a match it records the video in the activity's FoundVideoTask, and
 * either runs that task at once or queues a PendingVideo on the activity's detect worker. When the
 * page URL changes, the detect worker gets a new handler thread and an empty pending list. When a
 * page finishes loading, the activity is told.
 */
package app.trending.full

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fast.all.video.downloader.app.R
import app.download.queue.PendingVideo
import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity
import java.util.Locale

/**
 * Needed for the deprecated string-URL shouldInterceptRequest overload below.
 */
@Suppress("DEPRECATION")
class DetectWebViewClient(
    private val activity: TrendingFullActivity,
    private val handler: Handler,
) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * One instance is shared by every checker this client posts.
     */
    private val foundVideoTask = activity.FoundVideoTask()
    /**
     * A null webView or URL gives the string "null", so the first real page load counts as a
     * change.
     */
    private var lastUrl: String = activity.webView?.getUrl().toString()

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun onLoadResource(view: WebView?, resourceUrl: String?) {
        super.onLoadResource(view, resourceUrl)

        // view, its url and resourceUrl must all be non-null here, or this throws; a page with no
        // title yet gives an empty one.
        val url = view!!.url
        val title = view.title
        if (url != lastUrl) {
            lastUrl = url!!
            // The page changed: restart the detection thread and drop pending videos.
            val detectWorker = activity.detectWorker!!
            // Quitting the old looper drops any messages still queued on it before the new thread
            // replaces it.
            detectWorker.handler!!.looper.quit()
            val thread = HandlerThread("Video Detect Thread")
            thread.start()
            detectWorker.handler = Handler(thread.looper)
            detectWorker.pendingVideos.clear()
        }
        // Each resource gets its own checker, so every loaded resource is checked.
        val videoUrlChecker = VideoUrlChecker()
        videoUrlChecker.url = resourceUrl!!
        videoUrlChecker.title = title ?: ""
        videoUrlChecker.pageUrl = url!!
        // Checkers run on the handler passed to the constructor, not on the detect worker's
        // handler.
        handler.post(videoUrlChecker)
    }

    // Checks whether a loaded resource matches one of the known video URL patterns.
    inner class VideoUrlChecker : Runnable {
        var url = "https://"
        var pageUrl = ""
        var title = ""

        override fun run() {
            try {
                // Only the URL is lowercased; the array entries are matched as stored.
                val lc = url.lowercase(Locale.getDefault())
                var isOurUrl = false
                val types = activity.resources.getStringArray(R.array.videourls)
                for (type in types) {
                    if (lc.contains(type)) {
                        isOurUrl = true
                        break
                    }
                }
                if (isOurUrl) {
                    foundVideoTask.addVideo(url, pageUrl, title, "Unknown Quality", activity)
                    if (activity.isTrendingLoaded) {
                        foundVideoTask.run()
                    } else {
                        val detectWorker = activity.detectWorker
                        if (detectWorker == null) {
                            // Without a worker, the video has been added to the task but nothing
                            // is queued.
                            return
                        } else {
                            // The PendingVideo is built with no arguments, so it carries nothing
                            // from this URL.
                            detectWorker.pendingVideos.add(
                                PendingVideo()
                            )
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val handler = Handler(Looper.getMainLooper())
        // A no-op runnable is posted to the main looper before the default handling.
        handler.post(EmptyRunnable.INSTANCE)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Called after the default handling, once per finished page load.
        activity.onPageLoaded()
    }


}
