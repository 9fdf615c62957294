package app.browser.ui;

import android.webkit.WebView;

import g.s.b.g_2;

public final class PlaybackStateObserver implements d.p.t {
    public PlaybackStateObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * True pauses the fragment's WebView and false resumes it. When there is no WebView, only the
     * log line runs.
     */
    public final void c(Object obj) {
        BrowserFragment fragment = this.fragment;
        Boolean it = (Boolean) obj;
        int i = BrowserFragment.DEFAULT_INDEX;
        g_2.e(fragment, "this$0");
        g_2.d(it, "it");
        if (it) {
            m.a.a.a("CHECK_STATES_FRAG").b("registerObserver: Pause The webview ");
            WebView webView = fragment.webView;
            if (webView != null) {
                webView.onPause();
            }
        } else {
            m.a.a.a("CHECK_STATES_FRAG").b("registerObserver: Play The webview ");
            WebView webView2 = fragment.webView;
            if (webView2 != null) {
                webView2.onResume();
            }
        }
    }

    public final BrowserFragment fragment;
}
