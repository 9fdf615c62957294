package com.fast.all.video.downloader.app.util.widgits

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The browser page's WebView (fragment_browser), taking part in nested scrolling under the app bar.
 */
class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}
