/*
 * Shows the saved download queue as rows and drives the download service. It registers as the
 * service's listener, and because those calls arrive on the worker thread, each one posts its work
 * to the main-thread handler. A started download clears the shared paused flag and starts the
 * one-second refresh. A finished one is recorded as completed and the next item is processed, and
 * a failure pauses everything. Pause, resume and DownloadStarter start or stop the service through
 * the app's serviceIntent, and refreshProgress rebuilds the rows from DownloadQueue each time.
 */
package com.fast.all.video.downloader.app.ui.downloadFeatures.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.ui.AppFragment
import app.download.progress.DownloadProgressAdapter
import app.download.queue.DownloadQueue
import app.remote.DownloaderViewModel
import app.scheduling.RepeatingRunner
import app.ui.downloadFeatures.completed.ClearProgressRunnable
import app.ui.downloadFeatures.completed.DownloadActionHandler
import app.ui.downloadFeatures.completed.ProcessNextDownload
import app.ui.downloadFeatures.completed.ProcessNextRunnable
import app.ui.downloadFeatures.completed.RefreshRunnable
import app.ui.downloadFeatures.completed.StartProgressRunnable
import app.ui.model.VideoDetail
import com.fast.all.video.downloader.app.R
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

/**
 * The "Progress" tab: one row per queued download (DownloadQueue), refreshed each second while the
 * download service runs. Rows cancel, copy the link, pause and resume; the header pauses or starts
 * all. Finished videos are handed to the completed tab.
 */
class ProgressFragment : AppFragment(), MyDownloadManagerServiceClass.DownloadListener {

    /** Each implementer overrides only what it needs. */
    interface ProgressCallback {
        /**
         * Empty default bodies let an implementer override any one of the three.
         */
        fun onVideoDownloaded(fileName: String, extension: String, videoSize: String, videoDate: String) {}
        fun onPauseStateChanged(allDownloadsPaused: Boolean) {}
        fun onRunningChanged(running: Boolean) {}
    }

    /**
     * The adapter holds this same list, so it is refilled in place, never replaced.
     */
    @JvmField
    var downloads = ArrayList<VideoDetail>()

    @JvmField
    var progressCallback: ProgressCallback? = null

    /**
     * Gets finished videos only while its fragment is added; otherwise this fragment writes the
     * completed list itself.
     */
    @JvmField
    var onAddDownloadedVideoToCompletedListener: ProgressCallback? = null

    /**
     * Set true only in onViewCreated when a download is already running.
     */
    @JvmField
    var isRunning = false

    // one flag for every row: true while the service is not downloading
    private var paused = true
    val stateViewModel: DownloaderViewModel by sharedViewModel()
    lateinit var downloadsAdapter: DownloadProgressAdapter
    var downloadStarter: DownloadStarter? = null
    /**
     * Main-thread handler that service callbacks post to; onDestroyView removes all its messages.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Drives the one-second refresh; its ticker is posted and removed through runner.handler, not
     * through handler above.
     */
    private val runner = RepeatingRunner(RefreshRunnable(this))
    private var appContext: Context? = null
    private var recyclerView: RecyclerView? = null
    private var emptyLayout: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_progress_download, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = requireContext().applicationContext
        downloadStarter = DownloadStarter()
        recyclerView = view.findViewById(R.id.rv_progressDownload)
        emptyLayout = view.findViewById(R.id.no_progress_video_layout)
        // A current video in the service means a download is running as the view is made, so the
        // tab starts unpaused and the refresh begins.
        paused = MyDownloadManagerServiceClass.current == null
        downloadsAdapter = DownloadProgressAdapter(DownloadActionHandler(this), downloads, requireContext(), paused)
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        recyclerView!!.adapter = downloadsAdapter
        MyDownloadManagerServiceClass.listener = this
        progressCallback?.onPauseStateChanged(paused)
        refreshProgress()
        if (!paused) {
            isRunning = true
            runner.handler.postDelayed(runner.ticker, 1000L)
        }
    }

    override fun onDestroyView() {
        cancelPending()
        handler.removeCallbacksAndMessages(null)
        // Clears the listener only if it is still this fragment, so a newer view that registered
        // meanwhile keeps its registration.
        if (MyDownloadManagerServiceClass.listener === this) {
            MyDownloadManagerServiceClass.listener = null
        }
        super.onDestroyView()
    }

    // Service events arrive on its download thread; each is handled on the main thread.
    override fun onDownloadStarted(video: VideoDetail) {
        handler.post {
            paused = false
            progressCallback?.onPauseStateChanged(false)
            StartProgressRunnable(this).run()
            runner.handler.postDelayed(runner.ticker, 1000L)
        }
    }

    override fun onDownloadFinished(video: VideoDetail, file: File) {
        // Size and date are read on the worker thread before posting.
        val size = file.length().toString()
        val date = file.lastModified().toString()
        handler.post {
            val completed = onAddDownloadedVideoToCompletedListener
            // A detached fragment listener would lose the video, so the completed list is written
            // directly instead.
            if (completed != null && (completed !is androidx.fragment.app.Fragment || completed.isAdded)) {
                completed.onVideoDownloaded(video.name, video.type, size, date)
            } else {
                MyCompletedVideosClass.load(appContext).addVideo(appContext, file.name, size, date, video.page)
            }
            ProcessNextRunnable(this).run()
        }
    }

    override fun onDownloadFailed(video: VideoDetail, message: String) {
        handler.post { pauseAllDownloads() }
    }

    /** Reloads the rows from the saved queue and rebinds them (sizes, percent, speed). */
    fun refreshProgress() {
        val context = appContext ?: return
        downloads.clear()
        downloads.addAll(DownloadQueue.load(context).items)
        // The guard lets this run before onViewCreated has made the adapter.
        if (::downloadsAdapter.isInitialized) {
            downloadsAdapter.paused = paused
            downloadsAdapter.notifyDataSetChanged()
        }
        updateDownloadsVisibility()
        updateEmptyState()
    }

    /** Stops the one-second refresh. */
    fun cancelPending() {
        runner.handler.removeCallbacks(runner.ticker)
    }

    /** Starts the head of the list, or stops the service when nothing is left. */
    fun scheduleNext() {
        // With an empty list, the service stops, the refresh is cancelled and the rows are cleared
        // on the main thread.
        if (downloads.isEmpty()) {
            app?.let { it.stopService(it.serviceIntent) }
            cancelPending()
            handler.post(ClearProgressRunnable(this))
            return
        }
        // Marked running before the start is posted, so rows redrawn meanwhile show as unpaused.
        paused = false
        handler.post(ProcessNextDownload(this))
    }

    /** Pauses: stops the service, the partial file stays for a later resume. */
    fun pauseAllDownloads() {
        // Stopping the service sets its stopped flag; the running download ends at its next read
        // and its partial file stays.
        app?.let { it.stopService(it.serviceIntent) }
        paused = true
        progressCallback?.onPauseStateChanged(true)
        cancelPending()
        ClearProgressRunnable(this).run()
        refreshProgress()
    }

    fun resumeAllDownloads() {
        progressCallback?.onPauseStateChanged(false)
        scheduleNext()
        refreshProgress()
    }

    /** Saves the list as the queue and redraws it. */
    fun updateAdapter() {
        // Overwrites the saved queue with the list in its shown order, which the service follows
        // at its next reload.
        val context = appContext ?: return
        val queue = DownloadQueue()
        queue.items.addAll(downloads)
        queue.save(context)
        downloadsAdapter.notifyDataSetChanged()
    }

    fun showLoadingState() {
        recyclerView?.alpha = 0.5f
    }

    fun hideLoadingState() {
        recyclerView?.alpha = 1f
    }

    fun updateDownloadsVisibility() {
        recyclerView?.visibility = if (downloads.isEmpty()) View.GONE else View.VISIBLE
    }

    fun updateEmptyState() {
        emptyLayout?.visibility = if (downloads.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Puts the queued video first and has the service download it, restarting it if it was on another one. */
    inner class DownloadStarter {
        /**
         * All four fields must match, and no match does nothing. Example: for queue [A, B, C] and
         * request B, the queue becomes [B, A, C] and is saved before the service starts.
         */
        fun startDownload(name: String?, type: String?, link: String?, page: String?) {
            val context = appContext ?: return
            val myApp = app ?: return
            val queue = DownloadQueue.load(context)
            val index = queue.items.indexOfFirst { it.name == name && it.type == type && it.link == link && it.page == page }
            if (index < 0) {
                return
            }
            if (index > 0) {
                queue.items.add(0, queue.items.removeAt(index))
                queue.save(context)
            }
            val current = MyDownloadManagerServiceClass.current
            // If the service is on another link it is stopped first so it begins again from the
            // new head; if it is on this link, the start adds nothing.
            if (current != null && current.link != link) {
                myApp.stopService(myApp.serviceIntent)
            }
            myApp.startService(myApp.serviceIntent)
        }
    }
}
