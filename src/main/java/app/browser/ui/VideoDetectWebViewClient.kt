/*
 * Watches a WebView in a BrowserFragment. Each loaded resource is queued on the given handler as a
 * PageCheckTask, which matches the resource URL against the videourls string array and reports
 * hits to a VideoSearch. A hit then either runs the search or goes to the fragment's detect worker
 * as a DownloadItem. A change of page URL moves the worker's handler to a new thread and clears
 * its pending items. Page start and finish also drive the progress bar and URL box, and request
 * interception blocks URLs the fragment rejects.
 */
package app.browser.ui

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.fast.all.video.downloader.app.R
import app.download.queue.DownloadItem
import java.util.Locale

class VideoDetectWebViewClient(
    private val fragment: BrowserFragment,
    private val handler: Handler
) : WebViewClient() {
    private val videoSearch: BrowserFragment.VideoSearch
    private var currentUrl: String

    init {
        videoSearch = fragment.VideoSearch()
        // When the WebView or its URL is null, toString gives the text "null", which no real page
        // URL equals, so the first resource load takes the page-change branch.
        currentUrl = fragment.webView?.url.toString()
    }

    inner class PageCheckTask : Runnable {
        var url = "https://"
        var title = ""
        var pageUrl = ""

        override fun run() {
            try {
                // The match is a plain substring test on the lowercased URL, so entries written in
                // lowercase match any case of the URL.
                val s = url.lowercase(Locale.getDefault())
                var found = false
                for (str in fragment.resources.getStringArray(R.array.videourls)) {
                    if (s.contains(str)) {
                        found = true
                        break
                    }
                }
                if (found) {
                    videoSearch.onVideoFound(
                        url, pageUrl, title, "Unknown Quality",
                        fragment.mainActivity
                    )
                    // With detection on, the search runs on this handler's thread and no
                    // DownloadItem is queued. Otherwise a match is queued only when a worker
                    // exists.
                    if (fragment.detectionEnabled) {
                        videoSearch.run()
                        return
                    }
                    val worker = fragment.videoDetectWorker ?: return
                    val item = DownloadItem()
                    item.url = url
                    item.title = pageUrl
                    item.filePath = title
                    item.mimeType = "Unknown Quality"
                    worker.pendingItems.add(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        try {
            val pageUrl = view!!.url
            val pageTitle = view.title
            if (pageUrl != currentUrl) {
                currentUrl = pageUrl!!
                val worker = fragment.videoDetectWorker
                if (worker != null) {
                    // Restart detection on a fresh thread when the page changes
                    val oldHandler = worker.handler!!
                    // quit() ends the old loop without running messages still queued on it. The
                    // worker then gets a fresh thread and an empty pending list, so matches from
                    // the previous page are not carried over.
                    oldHandler.looper.quit()

                    val newThread = HandlerThread("Video Detect Thread")
                    newThread.start()
                    worker.handler = Handler(newThread.looper)
                    worker.pendingItems.clear()
                }
            }
            // Each resource gets its own task, which scans the values of this load. A null resource
            // URL or page URL throws here and the catch below then skips this resource; a page
            // with no title yet gives an empty one.
            val pageTask = PageCheckTask()
            pageTask.url = url!!
            pageTask.title = pageTitle ?: ""
            pageTask.pageUrl = pageUrl!!
            handler.post(pageTask)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val pb: ProgressBar? = fragment.progressBar
        pb?.visibility = View.INVISIBLE
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The URL box update is posted to the main looper instead of running inline.
        Handler(Looper.getMainLooper())
            .post(UrlBoxUpdater(fragment, url))
        val pb: ProgressBar? = fragment.progressBar
        pb?.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }


    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        var response: WebResourceResponse? = null
        request!!
        if (fragment.mainActivity != null) {
            if (request.url.toString().contains("ad") ||
                request.url.toString().contains("banner")
                || request.url.toString().contains("pop")
            ) {
                val urlStr = request.url.toString()

                /**
                 * This function filters out the Ad Url
                 */
                if (fragment.isBlockedUrl(urlStr)) {
                    response = WebResourceResponse(null, null, null)
                }
            }
        } else {
            // Without a MainActivity the String overload also skips blocking and returns the
            // default result.
            response = shouldInterceptRequest(view, request.url.toString())
        }
        return response
    }


    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (fragment.mainActivity != null) {
            url!!
            if (url.contains("ad") || url.contains("banner") || url.contains("pop")) {
                if (fragment.isBlockedUrl(url)) {
                    // Blocked requests in this overload get an empty JavaScript response.
                    return WebResourceResponse("text/javascript", "UTF-8", null)
                }
            }
        }
        return super.shouldInterceptRequest(view, url)
    }


    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }


}
