package app.browser.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Posted for Twitter pages, which get no detecting page client (their videos come through the
 * copied-link API): gives the WebView a plain page client, so links open inside the browser.
 */
public final class PlainWebViewClientTask implements Runnable {
    public final BrowserFragment browserFragment;

    public PlainWebViewClientTask(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    @Override
    public void run() {
        WebView webView = browserFragment.webView;
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient());
        }
    }
}
