package app.ui.downloadFeatures.completed;

public final class FragmentLifecycleObserver implements d.p.t {
    public final DownloadCompleteFragment this$0;

    public FragmentLifecycleObserver(DownloadCompleteFragment downloadCompleteFragment) {
        this.this$0 = downloadCompleteFragment;
    }

    /**
     * The emitted Boolean is ignored; every emission reloads the saved videos and then updates the
     * empty state.
     */
    @Override
    public final void c(Object obj) {
        DownloadCompleteFragment downloadCompleteFragment = this.this$0;
        Boolean bool = (Boolean) obj;
        int i = DownloadCompleteFragment.$r8$clinit;
        g.s.b.g_2.e(downloadCompleteFragment, "this$0");
        downloadCompleteFragment.loadSavedVideos();
        downloadCompleteFragment.updateEmptyState();
    }
}
