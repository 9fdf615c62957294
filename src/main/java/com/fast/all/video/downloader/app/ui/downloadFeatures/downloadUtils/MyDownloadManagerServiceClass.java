/*
 * Runs the queue on one worker thread started by onStartCommand. downloadQueue reloads
 * DownloadQueue from storage each round and takes its head without removing it. It then calls
 * download, which writes the file and publishes progress through the static fields. The head is
 * removed only after a download ends with no stop, so a pause keeps it and its partial file for a
 * later resume. onDestroy sets the stopped flag that both loops check. Listener calls run on the
 * worker thread, and the listener is re-read before each call because the screen may set or clear
 * it at any time.
 */
package com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.download.queue.DownloadQueue;
import app.ui.downloadFeatures.completed.MediaScanListener;
import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the queued videos (DownloadQueue, filesDir/downloads.dat) one at a time over HTTP into
 * getExternalFilesDir(null)/name.type, resuming with a Range request when part of the file is
 * there. A finished video leaves the queue and goes to the completed list (through the listener
 * when one is set, else directly), then the next one starts. A failure leaves the queue as it was.
 * The static fields are read by the progress rows.
 */
public class MyDownloadManagerServiceClass extends Service {

    /** What the progress screen hears; calls come on the download thread. */
    public interface DownloadListener {
        void onDownloadStarted(VideoDetail video);

        /**
         * Called after the head has left the saved queue; when a listener takes this call, the
         * listener and not the service must record the completed video.
         */
        void onDownloadFinished(VideoDetail video, File file);

        /**
         * Called only for an IOException raised while not stopped; the worker loop ends after it.
         */
        void onDownloadFailed(VideoDetail video, String message);
    }

    /**
     * Copied into a local before each use, since another thread may clear it between the check and
     * the call.
     */
    public static volatile DownloadListener listener;
    public static volatile boolean isChunkedDownload;
    public static volatile File outputFile;
    /**
     * Length of the file when this download began, 0 for a new file; set once per download.
     */
    public static volatile long previousDownloadedSize;
    public static volatile long downloadSpeed;
    /**
     * Holds a chunked video's body in memory until the read loop ends; download sets it back to
     * null in a finally.
     */
    public static volatile ByteArrayOutputStream chunkOutputStream;
    // the video being downloaded, null when idle
    public static volatile VideoDetail current;

    /**
     * Checked before every read and between queue items, so a stop takes effect at the next read.
     */
    private volatile boolean stopped;
    private Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command while the worker is alive does nothing, so repeated starts never run two
        // downloads at once.
        if (worker == null || !worker.isAlive()) {
            stopped = false;
            worker = new Thread(this::downloadQueue, "Video Download Thread");
            worker.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // stopping pauses: the running download ends at its next read and the queue stays as it is
        stopped = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Thread getWorker() {
        return worker;
    }

    private void downloadQueue() {
        VideoDetail video;
        // Reloading each round lets the service see items that the screen added, removed or
        // reordered during the last download.
        while (!stopped && (video = DownloadQueue.load(this).peekHead()) != null) {
            current = video;
            File file = new File(getExternalFilesDir(null), video.name + "." + video.type);
            DownloadListener callback = listener;
            if (callback != null) {
                callback.onDownloadStarted(video);
            }
            try {
                download(video, file);
            } catch (IOException e) {
                Log.e("Downloader_TAG", "download failed: " + video.link, e);
                // A read cut short by a stop can surface as an IOException; with stopped set, it
                // counts as a pause and gets no callback or toast.
                if (!stopped) {
                    callback = listener;
                    if (callback != null) {
                        callback.onDownloadFailed(video, e.toString());
                    }
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(),
                            "Download failed: " + file.getName(), Toast.LENGTH_SHORT).show());
                }
                // Any failure ends the run, and later items wait for a new start.
                break;
            }
            if (stopped) {
                break;
            }
            DownloadQueue queue = DownloadQueue.load(this);
            // Compared with equals, so nothing is removed if the screen moved another item to the
            // front meanwhile.
            if (video.equals(queue.peekHead())) {
                queue.removeHead(this);
            }
            current = null;
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, MediaScanListener.INSTANCE);
            callback = listener;
            if (callback != null) {
                callback.onDownloadFinished(video, file);
            } else {
                MyCompletedVideosClass.load(this).addVideo(this, file.getName(), String.valueOf(file.length()),
                        String.valueOf(file.lastModified()), video.page);
            }
        }
        current = null;
        // After a stop the service is already being destroyed, so stopSelf runs only when the
        // queue drained or a download failed.
        if (!stopped) {
            stopSelf();
        }
    }

    private void download(VideoDetail video, File file) throws IOException {
        isChunkedDownload = video.chunked;
        outputFile = file;
        // Example: a 3000000-byte partial file sends "Range: bytes=3000000-"; a missing file sends
        // no Range header.
        long existing = file.exists() ? file.length() : 0L;
        previousDownloadedSize = existing;
        downloadSpeed = 0L;
        HttpURLConnection connection = (HttpURLConnection) new URL(video.link).openConnection();
        try {
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            // A 416 means the requested start is at or past the end, so the existing file is taken
            // as complete.
            if (code == 416 && existing > 0) {
                return; // the whole file is already there
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + video.link);
            }
            // a server that ignores Range answers 200 with the whole file: start again from 0
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            // For a 206 this is the remaining length; -1 when unknown, which skips the length
            // check below.
            long expected = connection.getContentLengthLong();
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = connection.getInputStream()) {
                if (video.chunked) {
                    chunkOutputStream = new ByteArrayOutputStream();
                }
                // A chunked video reaches the file only after a full, unstopped read; a plain one
                // streams straight to the file.
                try (OutputStream out = video.chunked ? chunkOutputStream : new FileOutputStream(file, append)) {
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                    }
                }
                // A stopped chunked read is discarded, so those bytes are fetched again on resume.
                if (video.chunked && !stopped) {
                    try (OutputStream out = new FileOutputStream(file, append)) {
                        chunkOutputStream.writeTo(out);
                    }
                }
            } finally {
                chunkOutputStream = null;
            }
            // Example: expected 5000000 but 4200000 read; the bytes already written stay, and the
            // next start resumes from them.
            if (!stopped && expected >= 0 && written != expected) {
                throw new IOException("connection closed after " + written + " of " + expected + " bytes");
            }
        } finally {
            connection.disconnect();
        }
    }
}
