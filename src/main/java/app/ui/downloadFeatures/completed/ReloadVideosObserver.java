/*
 * Lifecycle observer that ignores the emitted value, reloads the fragment's saved videos and then
 * updates its empty state from the reloaded list.
 */
package app.ui.downloadFeatures.completed;

public final class ReloadVideosObserver implements androidx.lifecycle.Observer {
    public final DownloadCompleteFragment fragment;

    public ReloadVideosObserver(DownloadCompleteFragment downloadCompleteFragment) {
        this.fragment = downloadCompleteFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        fragment.loadSavedVideos();
        fragment.updateEmptyState();
    }
}
