/*
 * Switches TrendingFullActivity to its download-ready look. It shows the download icon with the
 * ready drawable, hides the full-video progress bar and plays the shake animation on the icon.
 * Each step checks for null first, so a missing icon or progress bar skips only that step.
 */
package app.trending.full;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeAnimationRunnable implements Runnable {
    public final TrendingFullActivity activity;

    public ShakeAnimationRunnable(TrendingFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TrendingFullActivity fullActivity = this.activity;
        Intrinsics.checkNotNullParameter(fullActivity, "this$0");
        // downloadIcon must already be set on the activity when this runs, otherwise every icon
        // step is skipped.
        ImageView downloadIcon = fullActivity.downloadIcon;
        if(downloadIcon!=null)
            downloadIcon.setVisibility(View.VISIBLE);
        if(fullActivity.downloadIcon!=null)
            fullActivity.downloadIcon.setImageResource(R.drawable.ic_download_ready);
        ProgressBar progressBar = (ProgressBar)fullActivity.findViewById(R.id.progressBarFullVideo);
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);
        ImageView shakeTarget = fullActivity.downloadIcon;
        if (shakeTarget != null) {
            Intrinsics.checkNotNull(shakeTarget);
            // Starts after the icon has been made visible, so the shake can be seen.
            shakeTarget.startAnimation(AnimationUtils.loadAnimation(shakeTarget.getContext(), R.anim.shake));
        }

    }
}
