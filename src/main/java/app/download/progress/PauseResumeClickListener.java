package app.download.progress;

import android.view.View;

import app.ui.callback.ItemActionCallback;

/**
 * The paused flag is fixed at construction. A true flag calls onResumeDownloads, a false flag
 * calls onPauseDownloads, and current state is never read.
 */
public final class PauseResumeClickListener implements View.OnClickListener {
    public final boolean paused;
    public final ItemActionCallback downloadClick;

    public PauseResumeClickListener(boolean paused, ItemActionCallback downloadClick) {
        this.paused = paused;
        this.downloadClick = downloadClick;
    }

    @Override
    public final void onClick(View view) {
        if (this.paused) {
            this.downloadClick.onResumeDownloads();
        } else {
            this.downloadClick.onPauseDownloads();
        }
    }
}
