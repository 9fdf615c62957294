/*
 * WebChromeClient that keeps the default title handling and ignores page loading progress.
 */
package app.trending.full;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebViewChromeClient extends WebChromeClient {
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


    /**
     * Empty body, so no progress is reported while pages load.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }




}
