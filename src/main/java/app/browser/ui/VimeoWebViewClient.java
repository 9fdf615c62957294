/*
 * A WebViewClient for a BrowserFragment that keeps the url box, progress bar and video id
 * extraction in step with navigation. Page starts and history updates post a UrlBoxUpdater to the
 * main looper. History updates also clear the fragment's collected video links and pass an id cut
 * from the URL to the VideoIdExtractor. Request hooks send likely ad URLs to the fragment's
 * isBlockedUrl and answer blocked ones with an empty response. URLs starting with "intent" are
 * never loaded.
 */
package app.browser.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;
import com.fast.all.video.downloader.app.dialogs.video.VideoIdExtractor;

import kotlin.jvm.internal.Intrinsics;

public final class VimeoWebViewClient extends WebViewClient {
    public final BrowserFragment browserFragment;
    public final VideoIdExtractor videoIdExtractor;

    public VimeoWebViewClient(BrowserFragment browserFragment, VideoIdExtractor videoIdExtractor) {
        this.browserFragment = browserFragment;
        this.videoIdExtractor = videoIdExtractor;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        new Handler(Looper.getMainLooper()).post(new UrlBoxUpdater(this.browserFragment, url));
        // checkNotNull throws for a null url, after the UrlBoxUpdater is already posted.
        Intrinsics.checkNotNull(url);
        Log.e("vimeoidflow2", url);
        BaseActivityHelper videoHelper = this.browserFragment.videoHelper;
        // Links are cleared on every history update, even when no id is extracted.
        if (videoHelper != null) {
            videoHelper.videoLinks.clear();
        }
        // The path after "com/" is taken as the video id
        if (url.contains("com/")) {
            // indexOf finds the first "com/"; for a URL ending in com/12345?x=1 the id becomes
            // "12345" and the tag is vimeoidflow3.
            String substring = url.substring(url.indexOf("com/") + 4);
            String tag;
            if (substring.contains("?")) {
                substring = substring.substring(0, substring.indexOf("?"));
                tag = "vimeoidflow3";
            } else {
                // Without a query, the id is kept only when the URL ends in a digit: com/12345
                // gives "12345", while com/about returns with no extraction.
                if (!Character.isDigit(url.charAt(url.length() - 1))) {
                    return;
                }
                tag = "vimeoidflow4";
            }
            Log.e(tag, substring);
            // The full URL is passed along with the id.
            this.videoIdExtractor.extract(substring, url);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // INVISIBLE, so the bar keeps its place in the layout.
        ProgressBar progressBar = this.browserFragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // UrlBoxUpdater is posted to the main looper; the bar becomes visible at each page
        // start.
        new Handler(Looper.getMainLooper()).post(new UrlBoxUpdater(this.browserFragment, url));
        ProgressBar progressBar = this.browserFragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // With no MainActivity the request falls back to the default handling.
        if (this.browserFragment.getMainActivity() != null) {
            Intrinsics.checkNotNull(webResourceRequest);
            String uri = webResourceRequest.getUrl().toString();
            // Requests matching "ad", "banner" or "pop" go to isBlockedUrl. A blocked request gets a
            // response with null type, encoding and data; any other gets null and loads normally.
            if (uri.contains("ad") || webResourceRequest.getUrl().toString().contains("banner") || webResourceRequest.getUrl().toString().contains("pop")) {
                return this.browserFragment.isBlockedUrl(webResourceRequest.getUrl().toString()) ? new WebResourceResponse(null, null, null) : null;
            }
            return null;
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        Intrinsics.checkNotNull(url);
        // The older String overload blocks with a text/javascript, UTF-8 response whose data is
        // null.
        if ((url.contains("ad") || url.contains("banner") || url.contains("pop")) && this.browserFragment.isBlockedUrl(url)) {
            return new WebResourceResponse("text/javascript", "UTF-8", null);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNull(webResourceRequest);
        String uri = webResourceRequest.getUrl().toString();
        // Returning true tells the WebView not to load intent URLs itself; other URLs use the
        // default behavior.
        if (uri.startsWith("intent")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNull(url);
        // The same intent rule applies to the older String overload.
        if (url.startsWith("intent")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
