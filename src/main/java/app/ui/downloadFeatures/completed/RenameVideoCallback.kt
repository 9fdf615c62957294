/*
 * Renames a saved video file on disk, keeping the extension of its old name. It then updates the
 * fragment's list, the adapter, the persisted completedVideos store and the media scanner. A name
 * already present in savedVideos is rejected with a toast, and a failed renameTo shows "invalid
 * filename".
 */
package app.ui.downloadFeatures.completed

import android.media.MediaScannerConnection
import android.widget.Toast
import app.util.AppUtils
import java.io.File
import timber.log.Timber

class RenameVideoCallback(private val fragment: DownloadCompleteFragment, private val handler: CompleteVideoActionHandler, private val position: Int) : (String, String) -> Unit {
    override fun invoke(newName: String, fileName: String) {
        // Split at the last dot: "my.clip.mp4" gives "my.clip" and "mp4".
        val oldName = fileName.substringBeforeLast(".")
        // With no dot in the name, both calls return the whole string, so "clip" yields "clip" and
        // "clip", and the source path becomes "clip.clip".
        val extension = fileName.substringAfterLast(".")

        val path = fragment.mainActivity?.let { AppUtils.getExternalFilesPath(it) }
        val newfile = File(path, "$newName.$extension")
        val fromfile = File(path, "$oldName.$extension")

        Timber.tag("Downloader_TAG").i("older file name -> $fromfile")
        Timber.tag("Downloader_TAG").i("new file name -> $newfile")
        // The check is an exact, case-sensitive match against the in-memory list only, not the
        // files on disk.
        val existing = handler.fragment.savedVideos.find { it.name == "$newName.$extension" }
        if (existing != null) {
            fragment.mainActivity?.let { AppUtils.showToast(it, "Video with this name already Exist..") }
        } else if (fromfile.renameTo(newfile)) {
            // Updated by the position argument, so that position must still point at this video.
            fragment.savedVideos[position].name = "$newName.$extension"
            fragment.recyclerView.adapter?.notifyItemRangeChanged(position, 1)
            // The store entry is found by the old full name, and the index is -1 if none matches.
            // Calling save afterwards persists the change.
            fragment.completedVideos.updateVideo(fragment.completedVideos.videos.indexOfFirst { it.name == fileName }, "$newName.$extension")
            fragment.completedVideos.save(fragment.mainActivity)

            fragment.completeVideoAdapter.savedVideos = fragment.savedVideos
            // Scans the new path so the media store picks up the renamed file; the completion
            // callback ignores its result.
            MediaScannerConnection.scanFile(fragment.mainActivity, arrayOf(newfile.toString()), null) { _, _ -> }
        } else {
            Toast.makeText(fragment.activity, "invalid filename", Toast.LENGTH_SHORT).show()
        }
    }
}
