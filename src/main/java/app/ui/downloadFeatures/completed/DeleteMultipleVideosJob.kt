package app.ui.downloadFeatures.completed

class DeleteMultipleVideosJob(private val fragment: DownloadCompleteFragment, private val items: ArrayList<Any>) {
    suspend fun invoke() {
        // The cached index is read at call time, not at construction.
        val index = fragment.cachedIndex
        fragment.deleteManyVideos(items, index ,)
    }
}
