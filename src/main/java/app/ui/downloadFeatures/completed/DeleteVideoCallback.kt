/*
 * Deletes a saved video's file from the app's external files path when invoked with true. On
 * success it removes the matching record from completedVideos, then reloads the list and refreshes
 * the empty state. Invoking it with false does nothing, and each failure shows its own toast.
 */
package app.ui.downloadFeatures.completed

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass
import app.util.AppUtils
import java.io.File

class DeleteVideoCallback(private val fragment: DownloadCompleteFragment, private val video: SavedVideoClass?, private val position: Int) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        if (confirm) {
            val path = fragment.mainActivity?.let { AppUtils.getExternalFilesPath(it) }
            if (path != null) {
                val file = File(path, video?.name)
                if (file.exists()) {
                    if (file.delete()) {
                        fragment.mainActivity?.let { AppUtils.showToast(it, "Deleted Successfully") }
                        // The record is found by name in completedVideos.videos, not by the
                        // position argument. The index is -1 when no record has that name.
                        fragment.completedVideos.deleteVideo(fragment.mainActivity, fragment.completedVideos.videos.indexOfFirst { it.name == video?.name })
                        // Reloaded after the record is removed, so the list no longer shows the
                        // deleted video.
                        fragment.loadSavedVideos()
                        fragment.updateEmptyState()
                    } else {
                        fragment.mainActivity?.let { AppUtils.showToast(it, "Failed to delete this video") }
                    }
                } else {
                    fragment.mainActivity?.let { AppUtils.showToast(it, "video not found") }
                }
            } else {
                // A missing files path is reported the same as a missing file.
                fragment.mainActivity?.let { AppUtils.showToast(it, "video not found") }
            }
        }
    }
}
