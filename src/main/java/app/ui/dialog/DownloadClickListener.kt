/*
 * Handles the download sheet's download button. When online, it shows a loaded interstitial ad
 * first. Otherwise it refuses YouTube links and links already downloading or downloaded, and
 * starts downloading the checked item.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import app.util.AppUtils

class DownloadClickListener(private val fragment: VideoDownloadSheet) : View.OnClickListener {
    override fun onClick(view: View) {

        // A null appContext makes the !! throw NullPointerException.
        val isNetworkAvailable = fragment.appContext?.let { AppUtils.isNetworkAvailable(it) }!!
        if (isNetworkAvailable) {
            if (fragment.interstitialAd != null) {
                // appContext must be an Activity, or this cast throws.
                fragment.interstitialAd!!.show(fragment.appContext as Activity)
                // The sheet stays open while the ad is shown.
                return
            } else if (fragment.videoList[fragment.checkedItem].link
                    .contains("youtube", ignoreCase = true)
            ) {
                AppUtils.showToast(fragment.requireActivity(), "Youtube video not supported")
            } else if (fragment.isDownloading(
                    fragment.videoList[fragment.checkedItem].link
                )
            ) {
                AppUtils.showToast(fragment.requireActivity(), "Video is already downloading")
            } else {
                if (!fragment.isDownloaded(
                        fragment.videoList[fragment.checkedItem].link
                    )
                ) {
                    fragment.startDownload(fragment.checkedItem)
                } else {
                    AppUtils.showToast(fragment.requireActivity(), "Video already downloaded")
                }
            }
        } else {
            AppUtils.showToast(fragment.requireActivity(), "No Internet connection")
        }
        // Every path except the ad path closes the sheet, including the toast-only ones.
        fragment.dismiss()
    }
}
