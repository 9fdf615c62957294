/*
 * Receives videos found by VideoIdExtractor and checks each one on a short-lived thread. The task
 * matches the URL against the videourls array. On a hit it reports the video to its VideoSearch
 * and then either runs that search or queues a DownloadItem with the fragment's detect worker.
 */
package app.browser.ui

import android.os.Handler
import android.os.HandlerThread
import com.fast.all.video.downloader.app.R
import com.fast.all.video.downloader.app.dialogs.video.VideoIdExtractor
import app.download.queue.DownloadItem
import java.util.Locale

class VideoExtractionDispatcher(private val fragment: BrowserFragment) : VideoIdExtractor.VideoFoundListener {
    /**
     * Every found video gets its own HandlerThread and VideoSearch, so extractions run off the
     * caller's thread and don't share search state. The thread quits once its task has run.
     */
    override fun onVideoFound(url: String, page: String, title: String, quality: String) {

        // Create a new thread for each video extraction
        val thread = HandlerThread("Video Extraction Thread")
        thread.start()
        val extractionHandler = Handler(thread.looper)

        // Create a new instance of VideoSearch for each extraction
        val videoSearch = fragment.VideoSearch()

        extractionHandler.post(ExtractionTask(url, fragment, videoSearch, page, title, quality))
        // quitSafely still runs the task posted just above before the loop ends, whereas quit()
        // would drop it.
        thread.quitSafely()

    }

    private class ExtractionTask(
        private val url: String,
        private val fragment: BrowserFragment,
        private val videoSearch: BrowserFragment.VideoSearch,
        private val page: String,
        private val title: String,
        private val quality: String
    ) : Runnable {
        override fun run() {
            try {
                // This is the same lowercase substring test used for loaded page resources, but
                // the quality given by the extractor is passed on unchanged.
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
                        url, page, title, quality,
                        fragment.mainActivity
                    )
                    // With detection enabled, the search runs on this extraction thread and
                    // nothing is queued. Without a worker, the match is only reported.
                    if (fragment.detectionEnabled) {
                        videoSearch.run()
                        return
                    }
                    val worker = fragment.videoDetectWorker ?: return
                    val item = DownloadItem()
                    item.url = url
                    item.title = page
                    item.filePath = title
                    item.mimeType = quality
                    worker.pendingItems.add(item)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

    }
}
