/*
 * Observer that pauses the fragment's WebView when the observed value is true and resumes it when
 * false; when webView is null, only the log line runs.
 */
package app.browser.ui;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import timber.log.Timber;

public final class PlaybackStateObserver implements Observer<Boolean> {
    public PlaybackStateObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Boolean it) {
        // Unboxing means a null value throws NullPointerException instead of picking a branch.
        if (it) {
            Timber.tag("CHECK_STATES_FRAG").d("registerObserver: Pause The webview ");
            WebView webView = fragment.webView;
            if (webView != null) {
                webView.onPause();
            }
        } else {
            Timber.tag("CHECK_STATES_FRAG").d("registerObserver: Play The webview ");
            WebView webView2 = fragment.webView;
            if (webView2 != null) {
                webView2.onResume();
            }
        }
    }

    public final BrowserFragment fragment;
}
