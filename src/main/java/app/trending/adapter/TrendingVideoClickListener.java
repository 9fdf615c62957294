/*
 * Click listener that forwards a fixed video and position to a two-argument callback. All three
 * values are captured at construction and never change afterward.
 */
package app.trending.adapter;

import android.view.View;

import com.fast.all.video.downloader.app.trendingVideos.trendingModel.TrendingVideo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingVideoClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final TrendingVideo item;
    public final int position;

    public TrendingVideoClickListener(Function2 callback, TrendingVideo item, int position) {
        this.callback = callback;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Function2 clickCallback = this.callback;
        TrendingVideo trendingVideoItem = this.item;
        int itemPosition = this.position;
        // Throws if the callback or the item was null when the listener was built.
        Intrinsics.checkNotNullParameter(clickCallback, "$callback");
        Intrinsics.checkNotNullParameter(trendingVideoItem, "$trendingVideoItem");
        // Passes the item first and the position boxed as an Integer, matching the TrendingVideo
        // and Integer callback that TrendingAdapter holds.
        clickCallback.invoke(trendingVideoItem, itemPosition);
    }
}
