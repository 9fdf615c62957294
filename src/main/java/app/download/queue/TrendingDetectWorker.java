/*
 * Sets up an empty FIFO queue of PendingVideo and starts a dedicated HandlerThread, keeping a
 * Handler bound to its looper. The search callback is only checked for null.
 */
package app.download.queue;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TrendingDetectWorker {
    public final Queue<PendingVideo> pendingVideos;
    public Handler handler;

    public TrendingDetectWorker(TrendingFullActivity.TrendingSearch videoContentSearch, Activity activity) {
        Intrinsics.checkNotNullParameter(videoContentSearch, "videoContentSearch");
        pendingVideos = new ArrayDeque<>();

        // start must come before getLooper, which returns null for a thread that has not started.
        HandlerThread thread = new HandlerThread("Video Detect Thread");
        thread.start();

        handler = new Handler(thread.getLooper());

    }


}
