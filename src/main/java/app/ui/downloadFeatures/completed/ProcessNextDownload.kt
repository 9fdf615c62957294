/*
 * Clears the loading state on the ProgressFragment, dismisses the activity's loading dialog and
 * reports a paused state. It then starts the first queued download, if any, and refreshes the
 * empty state.
 */
package app.ui.downloadFeatures.completed

import android.view.View
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment

class ProcessNextDownload(private val fragment: ProgressFragment) : Runnable {
    override fun run() {
        with(fragment) {
            stateViewModel.isLoadingState.value = false
            // Throws if the fragment has no main activity when this runs.
            mainActivity!!.loadingDialog?.dismiss()
            progressCallback?.onPauseStateChanged(true)
            showLoadingState()

            // Take the first queued download off the list and start it
            if (downloads.isNotEmpty()) {
                val name = downloads[0].name
                val type = downloads[0].type
                val link = downloads[0].link
                val page = downloads[0].page
                // The entry is removed from the list before the download starts. The adapter is
                // told about the removed first row only after startDownload returns.
                downloads.removeAt(0)
                updateDownloadsVisibility()

                downloadStarter!!.startDownload(name, type, link, page)

                downloadsAdapter.notifyItemRangeRemoved(0, 1)
            }
            hideLoadingState()

            updateEmptyState()
        }
    }
}
