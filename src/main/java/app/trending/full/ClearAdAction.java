/*
 * No-argument callback that sets TrendingFullActivity.loadedAd to null, undoing what
 * AdLoadedCallback stores.
 */
package app.trending.full;

import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAdAction extends Lambda implements Function0 {
    public final TrendingFullActivity activity;

    public ClearAdAction(TrendingFullActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Once the field is cleared, the activity no longer holds the ad through it.
        this.activity.loadedAd = null;
        return Unit.INSTANCE;
    }
}
