package app.download.progress;

import android.view.View;

import app.ui.callback.ItemActionCallback;

/**
 * The selected flag is fixed at construction. A true flag calls onResumeDownloads, a false flag calls
 * onPauseDownloads, and current state is never read.
 */
public final class ToggleSelectionClickListener implements View.OnClickListener {
    public final boolean selected;
    public final ItemActionCallback downloadClick;

    public ToggleSelectionClickListener(boolean selected, ItemActionCallback downloadClick) {
        this.selected = selected;
        this.downloadClick = downloadClick;
    }

    @Override
    public final void onClick(View view) {
        if (this.selected) {
            this.downloadClick.onResumeDownloads();
        } else {
            this.downloadClick.onPauseDownloads();
        }
    }
}
