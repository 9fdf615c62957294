/*
 * Runs the settings activity's bulk delete as a suspend call, passing it the activity's own saved
 * video list and pending count.
 */
package app.settings.listeners

import com.fast.all.video.downloader.app.settings.activities.SettingsActivity

class DeleteVideosCoroutine(private val activity: SettingsActivity) {

    suspend operator fun invoke() {
        activity.deleteManyVideos(activity.savedVideosList, activity.pendingCount)
    }
}
