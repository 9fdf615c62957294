/*
 * No-argument callback that finishes the captured TrendingFullActivity and returns Unit, so it can
 * be passed wherever a Kotlin Function0 is expected.
 */
package app.trending.full;

import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final TrendingFullActivity activity;

    public FinishActivityAction(TrendingFullActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // finish only requests closing; the activity's teardown callbacks run later on the main
        // thread.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
