/*
 * Binds a BaseActivityHelper to a TrendingFullActivity. It adds no behaviour and only fixes the
 * activity type the constructor accepts.
 */
package app.trending.full;

import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;
import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;

/**
 * Helper bound to a TrendingFullActivity.
 */
public final class TrendingFullHelper extends BaseActivityHelper {
    public TrendingFullHelper(TrendingFullActivity activity) {
        super(activity);
    }
}
