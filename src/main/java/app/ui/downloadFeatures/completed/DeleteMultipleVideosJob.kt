package app.ui.downloadFeatures.completed

import kotlinx.coroutines.CoroutineScope

class DeleteMultipleVideosJob(private val fragment: DownloadCompleteFragment, private val items: ArrayList<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The start index is read at call time, not at construction.
        val index = fragment.deleteStartIndex
        fragment.deleteManyVideos(items, index)
    }
}
