package app.browser.ui;

import android.view.View;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on the main looper after a page start or a visited history change. It writes the URL into the url box,
 * then passes it to onUrlChanged.
 */
public final class UrlBoxUpdater implements Runnable {
    public final BrowserFragment browserFragment;
    public final String url;

    @Override
    public final void run() {
        BrowserFragment browserFragment = this.browserFragment;
        String url = this.url;
        View view = browserFragment.getView();
        TextView urlBox = (TextView) (view == null ? null : view.findViewById(R.id.urlBox));
        // The box is skipped when there is no view, but onUrlChanged still runs.
        if (urlBox != null) {
            urlBox.setText(url);
        }
        Intrinsics.checkNotNull(url);
        browserFragment.onUrlChanged(url);
    }

    public UrlBoxUpdater(BrowserFragment browserFragment, String url) {
        this.browserFragment = browserFragment;
        this.url = url;
    }
}
