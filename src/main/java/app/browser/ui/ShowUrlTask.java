package app.browser.ui;

import android.view.View;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowUrlTask implements Runnable {
    public ShowUrlTask(BrowserFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    /**
     * The urlBox text is set only when the fragment has a view that contains it, but onUrlChanged is
     * called either way.
     */
    public final void run() {
        BrowserFragment browserFragment = this.fragment;
        String str = this.url;
        Intrinsics.checkNotNullParameter(browserFragment, "this$0");
        View view = browserFragment.getView();
        TextView textView = (TextView) (view == null ? null : view.findViewById(R.id.urlBox));
        if (textView != null) {
            textView.setText(str);
        }
        Intrinsics.checkNotNull(str);
        browserFragment.onUrlChanged(str);
    }

    public final BrowserFragment fragment;
    public final String url;
}
