package app.ui.downloadFeatures.completed;

public final class ReloadVideosObserver implements androidx.lifecycle.Observer {
    public final DownloadCompleteFragment this$0;

    public ReloadVideosObserver(DownloadCompleteFragment downloadCompleteFragment) {
        this.this$0 = downloadCompleteFragment;
    }

    /**
     * The emitted Boolean is ignored; every emission reloads the saved videos and then updates the
     * empty state.
     */
    @Override
    public final void onChanged(Object obj) {
        DownloadCompleteFragment downloadCompleteFragment = this.this$0;
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadCompleteFragment, "this$0");
        downloadCompleteFragment.loadSavedVideos();
        downloadCompleteFragment.updateEmptyState();
    }
}
