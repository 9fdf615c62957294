package app.browser.ui;

import android.view.View;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same steps as UrlBoxUpdater: sets the url box text when the view and the box exist, then always calls
 * onUrlChanged.
 */
public final class UrlBoxRefresher implements Runnable {
    public final BrowserFragment browserFragment;
    public final String url;

    @Override
    public final void run() {
        BrowserFragment browserFragment = this.browserFragment;
        String url = this.url;
        View view = browserFragment.getView();
        TextView urlBox = (TextView) (view == null ? null : view.findViewById(R.id.urlBox));
        if (urlBox != null) {
            urlBox.setText(url);
        }
        Intrinsics.checkNotNull(url);
        browserFragment.onUrlChanged(url);
    }

    public UrlBoxRefresher(BrowserFragment browserFragment, String url) {
        this.browserFragment = browserFragment;
        this.url = url;
    }
}
