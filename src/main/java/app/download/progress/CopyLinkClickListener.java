/*
 * Turns any click into an onCopyLink call on the shared ItemActionCallback; the clicked view
 * itself is never read.
 */
package app.download.progress;

import android.view.View;

import app.ui.callback.ItemActionCallback;

/**
 * Every click calls onCopyLink with the position fixed at construction.
 */
public final class CopyLinkClickListener implements View.OnClickListener {
    public final ItemActionCallback downloadClick;
    /**
     * Final, so the listener keeps reporting this index even if the item it was built for later
     * moves.
     */
    public final int position;

    public CopyLinkClickListener(ItemActionCallback downloadClick, int position) {
        this.downloadClick = downloadClick;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.downloadClick.onCopyLink(this.position);
    }
}
