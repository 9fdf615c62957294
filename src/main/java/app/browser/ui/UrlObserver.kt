/*
 * Observes a nullable URL and opens the matching screen. An ordinary URL adds a BrowserFragment to
 * browserFragmentView with the URL under KEY_URL and shows the back-to-browser button. The value
 * "whatsapp" instead adds a WhatsAppVideoFragment to downloadFramelayout, and null does nothing.
 */
package app.browser.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.fast.all.video.downloader.app.R
import app.status.fragment.WhatsAppVideoFragment
import com.fast.all.video.downloader.app.ui.activities.MainActivity
import app.util.AppUtils

class UrlObserver(private val fragment: HomeFragment) : Observer<String?> {
    override fun onChanged(url: String?) {
        if (url != null && url != "whatsapp") {
            val newUrl: String = if (url.contains("facebook.com")) {
                // Open Facebook links on the mobile site
                url.replace("www","m")
            } else {
                url
            }
            // Both the rewritten and the received URL are logged at error level.
            Log.e("Downloader_TAG", "registerObserver: New Url is -> $newUrl")
            Log.e("Downloader_TAG", "registerObserver: Old  Url is -> $url")
            val bundle = Bundle()
            bundle.putString("KEY_URL", newUrl)
            val browserFragment = BrowserFragment()
            // Both branches cast the host fragment's activity to MainActivity, so a change must
            // only arrive while the fragment is attached to one.
            AppUtils.addFragment(
                fragment.activity as MainActivity,
                browserFragment,
                R.id.browserFragmentView,
                bundle,
                "BrowserFragment"
            )
            (fragment.databinding.FbBtn.context as MainActivity).mainDatabinding.btnBackBrowser.visibility = View.VISIBLE
        } else if (url == "whatsapp") {
            // The sentinel itself is passed as KEY_URL, and unlike the browser branch the
            // close-browser button is left as it is.
            val bundle = Bundle()
            bundle.putString("KEY_URL", url)
            val whatsAppVideoFragment = WhatsAppVideoFragment()
            AppUtils.addFragment(
                fragment.activity as MainActivity,
                whatsAppVideoFragment,
                R.id.downloadFramelayout,
                bundle,
                "whatsAppFragment"
            )
        }
    }
}
