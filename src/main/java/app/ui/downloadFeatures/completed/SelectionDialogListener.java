package app.ui.downloadFeatures.completed;

/**
 * Keeps the owning DownloadFragment and declares no methods of its own.
 */
public final class SelectionDialogListener implements e.h.b.d.c0.e_2.b_2 {
    public final DownloadFragment this$0;

    public SelectionDialogListener(DownloadFragment downloadFragment) {
        this.this$0 = downloadFragment;
    }
}
