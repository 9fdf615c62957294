package app.browser.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserFragment browserFragment;

    public BrowserChromeClient(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    /**
     * Progress from the WebView (0 to 100) goes straight to the bar. Visibility is set in
     * the page clients.
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        ProgressBar progressBar = this.browserFragment.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Only defers to the default; the title is not used.
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }
}
