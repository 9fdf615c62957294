package app.download.queue;

import android.os.Handler;
import android.os.HandlerThread;

import app.browser.ui.BrowserFragment;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import g.s.b.g_2;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Pending items go to the listener on the calling thread, and the listener is posted to a
 * dedicated background thread.
 */
public final class VideoDetectWorker {

    public BrowserFragment.VideoSearch listener;
    public Handler handler;
    public MainActivity activity;
    public final Queue<DownloadItem> pendingItems;

    public VideoDetectWorker(BrowserFragment.VideoSearch videoContentSearch, MainActivity activity) {
        g_2.e(videoContentSearch, "videoContentSearch");
        this.listener = videoContentSearch;
        this.activity = activity;
        pendingItems = new ArrayDeque<>();

        // The thread must be started before getLooper is read, or there is no looper to build the
        // handler on.
        HandlerThread thread = new HandlerThread("Video Detect Thread");
        thread.start();

        handler = new Handler(thread.getLooper());
    }

    // Process all the pending items
    public final void drainQueue() {
        try {
            while (pendingItems.size() != 0) {
                DownloadItem item = pendingItems.remove();
                BrowserFragment.VideoSearch videoSearch = listener;
                if (videoSearch != null) videoSearch.search(item.url, item.mimeType,
                        item.title, item.filePath, activity);

                g_2.c(handler);
                g_2.c(listener);
                handler.post(listener);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
