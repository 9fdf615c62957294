package app.browser.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fast.all.video.downloader.app.R;

/**
 * Switches the download icon back to its pre-download image and hides it, then plays the shake
 * animation on the download button (downloadButton). A view that is null is skipped.
 */
public final class ShakeDownloadIconTask implements Runnable {
    public ShakeDownloadIconTask(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    public final void run() {
        ImageView imageView = browserFragment.downloadIcon;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_before_download);
        }
        imageView = browserFragment.downloadIcon;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        View view = browserFragment.downloadButton;
        if (view != null) {
            ImageView imageView2 = browserFragment.downloadIcon;
            view.startAnimation(AnimationUtils.loadAnimation(imageView2 == null ? null : imageView2.getContext(), R.anim.shake));
        }
    }

    public final BrowserFragment browserFragment;
}
