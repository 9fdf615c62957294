/*
 * A Runnable that marks the BrowserFragment's download control as ready. It reveals a gone
 * download icon, sets the icon's image to the ready drawable and plays the shake animation on the
 * download button. Each view field is read fresh from the fragment and null-checked before use.
 */
package app.browser.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fast.all.video.downloader.app.R;

public final class ReadyIconShakeTask implements Runnable {
    public final BrowserFragment browserFragment;

    @Override
    public final void run() {
        ImageView downloadIcon = browserFragment.downloadIcon;
        // A gone icon is shown; an INVISIBLE icon keeps its visibility.
        if (downloadIcon != null && downloadIcon.getVisibility() == View.GONE) {
            ImageView hiddenIcon = browserFragment.downloadIcon;
            if (hiddenIcon != null) {
                hiddenIcon.setVisibility(View.VISIBLE);
            }
            ImageView shownIcon = browserFragment.downloadIcon;
            if (shownIcon != null) {
                shownIcon.setImageResource(R.drawable.ic_download_ready);
            }
        }
        // The ready image is set again outside the visibility check, so a visible or invisible
        // icon also gets it.
        ImageView readyIcon = browserFragment.downloadIcon;
        if (readyIcon != null) {
            readyIcon.setImageResource(R.drawable.ic_download_ready);
        }
        View downloadButton = browserFragment.downloadButton;
        if (downloadButton != null) {
            ImageView icon = browserFragment.downloadIcon;
            // The animation is loaded with the icon's context, or with null when the icon is null.
            downloadButton.startAnimation(AnimationUtils.loadAnimation(icon == null ? null : icon.getContext(), R.anim.shake));
        }
    }

    public ReadyIconShakeTask(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }
}
