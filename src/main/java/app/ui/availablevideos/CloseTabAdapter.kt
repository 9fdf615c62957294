/*
 * Fills each row of a PowerMenu popup from a PopUpDialogItem. It reuses the recycled view or
 * inflates the given layout, which must contain iconCloseTab and titleCloseTab, then sets the
 * row's icon and title.
 */
package app.ui.availablevideos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fast.all.video.downloader.app.R
import app.ui.model.PopUpDialogItem
import com.skydoves.powermenu.MenuBaseAdapter

class CloseTabAdapter(private val layoutRes: Int) : MenuBaseAdapter<PopUpDialogItem>() {
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        // The view is inflated with attachToRoot false, so the menu's list attaches it itself.
        val myView = view ?: (viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            layoutRes,
            viewGroup,
            false
        )


        (getItem(position) as PopUpDialogItem).apply {

            myView.findViewById<ImageView>(R.id.iconCloseTab)
                .setImageResource(iconRes)
            myView.findViewById<TextView>(R.id.titleCloseTab)
                .text = title
        }
        // The base adapter is still called with the filled view so its per-row handling applies.
        // Its result is ignored.
        super.getView(position, myView, viewGroup)
        return myView
    }
}
