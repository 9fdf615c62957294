/*
 * Shows a confirmation dialog for cancelling one download row in the progress list. On click it
 * wraps the item callback and row position in a CancelDownloadCallback and inflates a custom
 * layout into an AlertDialog. The yes button gets DeleteConfirmListener with that callback; the
 * cancel button gets DeleteCancelListener without it. Both listeners also receive the activity and
 * the dialog.
 */
package app.download.progress

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fast.all.video.downloader.app.R
import app.dialogs.DeleteConfirmListener
import app.dialogs.DeleteCancelListener
import com.fast.all.video.downloader.app.ui.activities.MainActivity
import app.ui.callback.ItemActionCallback

class CancelDialogClickListener(
    private val holder: DownloadProgressAdapter.ProgressViewHolder,
    private val downloadClick: ItemActionCallback,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The context comes from the row's cross button, and the next lines cast it to
        // MainActivity, so the row must be hosted in MainActivity or the cast throws
        // ClassCastException.
        val context = holder.itemView.findViewById<ImageView>(
            R.id.iv_btnCross
        ).context
        val callback = CancelDownloadCallback(
            downloadClick, position
        )
        val activity = context as MainActivity
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val view: View = inflater.inflate(R.layout.video_cancel_dialog, null)
        dialogBuilder.setView(view)
        val alertDialog = dialogBuilder.create()
        // Tapping outside does not dismiss the dialog; back-press keeps its default behaviour.
        alertDialog.setCanceledOnTouchOutside(false)
        // The background is replaced only while the activity is not finishing and the window has
        // attributes. The replacement is a transparent drawable inset by 30 pixels on every side,
        // so only the custom layout is visible, with a margin around it.
        if (!activity.isFinishing) {
            alertDialog.window?.attributes?.let {
                ColorDrawable(
                    Color.TRANSPARENT).also { colorDrawable ->
                    alertDialog.window?.setBackgroundDrawable(
                        InsetDrawable(
                            colorDrawable,
                            30
                        )
                    )
                }
            }
        }
        val yesBtn =
            view.findViewById<TextView>(R.id.tv_btnYes)
        val noBtn =
            view.findViewById<TextView>(R.id.tv_btnCancel)
        yesBtn.setOnClickListener(
            DeleteConfirmListener(
                callback,
                activity,
                alertDialog
            )
        )
        noBtn.setOnClickListener(
            DeleteCancelListener(
                activity,
                alertDialog
            )
        )
        alertDialog.show()
    }
}
