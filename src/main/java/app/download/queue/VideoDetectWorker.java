/*
 * Holds a FIFO queue of DownloadItem and drains it on the calling thread. For each item it passes
 * the url, title, filePath and mimeType, plus the activity, to the listener's onVideoFound. It
 * then posts the listener itself as a Runnable to a Handler on its own background thread. Callers
 * fill pendingItems before calling startDetection.
 */
package app.download.queue;

import android.os.Handler;
import android.os.HandlerThread;

import app.browser.ui.BrowserFragment;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.Queue;

public final class VideoDetectWorker {

    public BrowserFragment.VideoSearch listener;
    public Handler handler;
    public MainActivity activity;
    public final Queue<DownloadItem> pendingItems;

    public VideoDetectWorker(BrowserFragment.VideoSearch videoContentSearch, MainActivity activity) {
        Intrinsics.checkNotNullParameter(videoContentSearch, "videoContentSearch");
        this.listener = videoContentSearch;
        this.activity = activity;
        pendingItems = new ArrayDeque<>();

        HandlerThread thread = new HandlerThread("Video Detect Thread");
        thread.start();

        handler = new Handler(thread.getLooper());
    }

    // Process all the pending items
    public final void startDetection() {
        try {
            // Each item gives one onVideoFound call and one post; three queued items give three
            // calls and three posts and leave the queue empty.
            while (pendingItems.size() != 0) {
                DownloadItem item = pendingItems.remove();
                BrowserFragment.VideoSearch videoSearch = listener;
                if (videoSearch != null) videoSearch.onVideoFound(item.url, item.title,
                        item.filePath, item.mimeType, activity);

                Intrinsics.checkNotNull(handler);
                Intrinsics.checkNotNull(listener);
                // Posting the listener means VideoSearch is a Runnable; its run executes later on
                // the detect thread.
                handler.post(listener);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
