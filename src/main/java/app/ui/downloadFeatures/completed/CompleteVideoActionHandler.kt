/*
 * Handles the actions on one saved video in the completed-downloads fragment: copying its page
 * link, toggling selection, renaming, deleting and sharing. Rename and delete each build an
 * AlertDialog from a layout and wire its buttons to listeners. Those listeners receive a
 * RenameVideoCallback or DeleteVideoCallback, which does the file work. Selection changes the
 * fragment's savedVideos flags and adapter mode directly, and shows delete controls on the
 * DownloadFragment found by its tag. Share, rename and delete all resolve the file as the video
 * name under the app's external files path.
 */
package app.ui.downloadFeatures.completed

import android.graphics.drawable.InsetDrawable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fast.all.video.downloader.app.R
import app.dialogs.ClearEditTextListener
import app.dialogs.DeleteSavedVideoCancelListener
import app.dialogs.DeleteSavedVideoConfirmListener
import app.dialogs.DialogDismissListener
import app.dialogs.EditTextTouchListener
import app.dialogs.RenameClickListener
import app.download.progress.SavedVideoActionListener
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass
import app.util.AppUtils
import support.shared.dialog.window.DialogWindowHelper
import java.io.File

/**
 * The fragment is a public property so that RenameVideoCallback can read savedVideos through this
 * handler.
 */
class CompleteVideoActionHandler(val fragment: DownloadCompleteFragment) : SavedVideoActionListener {
    override fun onCopyUrl(video: SavedVideoClass?, position: Int) {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.let { AppUtils.copyUrlToClipboard(it, video?.page) }
    }

    override fun onSelect(video: SavedVideoClass?, position: Int) {
        with(fragment) {
            isSelectionMode = true
            // Matches by name, not position, and gives the first saved video with that name the
            // inverse of the passed video's flag. When the passed object is that list item, this
            // toggles it, false to true. Throws if video or its selected flag is null. With no
            // name match, no flag changes, but selection mode still turns on.
            savedVideos.find { it.name == video?.name }?.selected = !video?.selected!!
            try {
                val selectAll = view?.findViewById<RelativeLayout>(R.id.selectAll_Layout)
                selectAll?.visibility = View.VISIBLE

                // Show the delete button of DownloadFragment, which deletes the selection
                val downloadFragment = mainActivity?.supportFragmentManager?.findFragmentByTag("downloadFragment") as? DownloadFragment
                downloadFragment?.binding?.ivDeleteVideo?.visibility = View.VISIBLE
                downloadFragment?.binding?.ivRateUs?.visibility = View.VISIBLE
                // The whole list is rebound so the rows pick up the adapter's new selectionMode.
                completeVideoAdapter.selectionMode = true
                completeVideoAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after the try block, so the empty state and count refresh even if the view
            // lookups threw.
            updateEmptyState()
            updateSelectionCount()
        }
    }

    override fun onRename(video: SavedVideoClass?, position: Int) {
        val activity = fragment.mainActivity ?: return
        val callback = RenameVideoCallback(fragment, this, position)
        val builder = android.app.AlertDialog.Builder(activity)
        val dialogView = activity.layoutInflater.inflate(R.layout.rename_video_dialog, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // The dialog is shown only while the activity is not finishing, but its listeners below
        // are wired either way.
        if (!activity.isFinishing) {
            val drawable = DialogWindowHelper.colorDrawable(dialog.window?.attributes, 0)
            DialogWindowHelper.setBackgroundAndShow(dialog, InsetDrawable(drawable, 30))
        }

        val nameField = dialogView.findViewById<EditText>(R.id.et_reanmeVideo)
        val btnYes = dialogView.findViewById<TextView>(R.id.tv_btnyes)
        val btnClear = dialogView.findViewById<ImageView>(R.id.iv_name_remove)
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btnCancel)

        // The name without its extension is prefilled: "my.clip.mp4" shows "my.clip". Throws if
        // video is null.
        val baseName = video?.name?.substringBeforeLast(".")
        nameField.setText(baseName!!)
        // A mutable holder for the full original name, extension included, which is handed to
        // RenameClickListener together with the callback.
        val fileName = kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = video!!.name }
        nameField.setOnTouchListener(EditTextTouchListener(btnYes, activity))
        btnClear.setOnClickListener(ClearEditTextListener(nameField))
        // findViewById returns null if the layout lacks the id; only the cancel button is checked
        // for that.
        if (btnCancel != null) {
            btnCancel.setOnClickListener(DialogDismissListener(dialog))
        }
        btnYes.setOnClickListener(RenameClickListener(nameField, fileName, callback, dialog, activity))
    }

    override fun onDelete(video: SavedVideoClass?, position: Int) {
        val activity = fragment.mainActivity ?: return
        // The callback keeps the video and position. DeleteVideoCallback removes the file only
        // when it is invoked with true.
        val callback = DeleteVideoCallback(fragment, video, position)
        val builder = android.app.AlertDialog.Builder(activity)
        val dialogView = activity.layoutInflater.inflate(R.layout.file_delete_dialog, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        if (!activity.isFinishing) {
            val drawable = DialogWindowHelper.colorDrawable(dialog.window?.attributes, 0)
            DialogWindowHelper.setBackgroundAndShow(dialog, InsetDrawable(drawable, 30))
        }
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btnCancel)
        val btnYes = dialogView.findViewById<TextView>(R.id.tv_btnDelete)
        btnYes.setOnClickListener(DeleteSavedVideoConfirmListener(callback, activity, dialog))
        btnCancel.setOnClickListener(DeleteSavedVideoCancelListener(callback, activity, dialog))
    }

    override fun onShare(video: SavedVideoClass?, position: Int) {
        val path = fragment.mainActivity?.let { AppUtils.getExternalFilesPath(it) } ?: return
        // If video or its name is null, the File constructor throws NullPointerException.
        val file = File(path, video?.name)
        Log.e("Downloader_TAG", "shareSavedVideo: Share video file name -> " + file.absolutePath)
        fragment.mainActivity?.let { AppUtils.shareFile(it, file) }
    }
}
