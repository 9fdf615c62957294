package app.browser.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fast.all.video.downloader.app.dialogs.helpers.BaseActivityHelper;
import com.fast.all.video.downloader.app.dialogs.helpers.VideoIdExtractor;

import g.s.b.Intrinsics;

/**
 * Feeds the browser WebView's events to the fragment: url box, progress bar, video ids from
 * visited URLs, filtered ad-like requests and ignored "intent" URLs.
 */
public final class BrowserWebViewClient extends WebViewClient {
    public final BrowserFragment browserFragment;
    public final VideoIdExtractor videoIdExtractor;

    public BrowserWebViewClient(BrowserFragment browserFragment, VideoIdExtractor videoIdExtractor) {
        this.browserFragment = browserFragment;
        this.videoIdExtractor = videoIdExtractor;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        // The url box update is posted to the main looper, not run inline.
        new Handler(Looper.getMainLooper()).post(new UrlBoxUpdater(this.browserFragment, url));
        Intrinsics.c(url);
        Log.e("vimeoidflow2", url);
        // Links collected for the previous page are cleared before the new URL is examined.
        BaseActivityHelper activityHelper = this.browserFragment.activityHelper;
        if (activityHelper != null) {
            activityHelper.videoLinks.clear();
        }
        // The path after "com/" is taken as the video id
        if (g.x.e_2.b(url, "com/", false, 2)) {
            // 4 is the length of "com/", so the cut starts just after it.
            String substring = url.substring(g.x.e_2.i(url, "com/", 0, false, 6) + 4);
            String tag;
            // With a "?" the id is the text before it. Without one the id is used only when the
            // URL ends in a digit; otherwise nothing is extracted.
            if (g.x.e_2.b(substring, "?", false, 2)) {
                substring = substring.substring(0, g.x.e_2.i(substring, "?", 0, false, 6));
                tag = "vimeoidflow3";
            } else {
                if (!Character.isDigit(url.charAt(url.length() - 1))) {
                    return;
                }
                tag = "vimeoidflow4";
            }
            Log.e(tag, substring);
            this.videoIdExtractor.extract(substring, url);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // 4 is View.INVISIBLE, so the bar keeps its place in the layout.
        ProgressBar progressBar = this.browserFragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(4);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // ShowUrlTask is posted to the main looper; the bar becomes visible (0) at each page
        // start.
        new Handler(Looper.getMainLooper()).post(new ShowUrlTask(this.browserFragment, url));
        ProgressBar progressBar = this.browserFragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(0);
        }
        super.onPageStarted(webView, url, bitmap);
    }

    /**
     * Without a MainActivity the default handling applies.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (this.browserFragment.getMainActivity() != null) {
            Intrinsics.c(webResourceRequest);
            String uri = webResourceRequest.getUrl().toString();
            // Requests matching "ad", "banner" or "pop" go to blockAdUrl. A blocked request gets a
            // response with null type, encoding and data; any other gets null and loads normally.
            if (g.x.e_2.b(uri, "ad", false, 2) || g.x.e_2.b(webResourceRequest.getUrl().toString(), "banner", false, 2) || g.x.e_2.b(webResourceRequest.getUrl().toString(), "pop", false, 2)) {
                return this.browserFragment.blockAdUrl(webResourceRequest.getUrl().toString()) ? new WebResourceResponse(null, null, null) : null;
            }
            return null;
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * This String overload answers blocked URLs with an empty "text/javascript" body instead.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        Intrinsics.c(url);
        if ((g.x.e_2.b(url, "ad", false, 2) || g.x.e_2.b(url, "banner", false, 2) || g.x.e_2.b(url, "pop", false, 2)) && this.browserFragment.blockAdUrl(url)) {
            return new WebResourceResponse("text/javascript", "UTF-8", null);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    /**
     * True stops the WebView from loading a URL that matches "intent"; nothing else opens it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.c(webResourceRequest);
        String uri = webResourceRequest.getUrl().toString();
        if (g.x.e_2.p(uri, "intent", false, 2)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.c(url);
        if (g.x.e_2.p(url, "intent", false, 2)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
