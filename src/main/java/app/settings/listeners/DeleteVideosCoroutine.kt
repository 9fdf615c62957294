package app.settings.listeners

import com.fast.all.video.downloader.app.settings.activities.SettingsActivity
import kotlinx.coroutines.CoroutineScope

class DeleteVideosCoroutine(private val activity: SettingsActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The list and count are read from the activity at call time.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.deleteManyVideos(activity.savedVideosList, activity.pendingCount)
    }
}
