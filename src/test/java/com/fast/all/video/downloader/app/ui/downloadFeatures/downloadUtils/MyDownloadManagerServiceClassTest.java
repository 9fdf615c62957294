/*
 * Runs MyDownloadManagerServiceClass against a StandInServer that serves files under
 * src/test/resources/standin. It checks the files written to the app's external files directory,
 * the saved DownloadQueue and MyCompletedVideosClass. Each test queues videos by saving them to
 * the DownloadQueue before the service starts. runService then starts the service once, waits up
 * to ten seconds for its worker thread, and drains the main looper so posted work such as toasts
 * is applied.
 */
package com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.download.queue.DownloadQueue;
import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadManagerServiceClassTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private byte[] sample;

    @Before
    public void setUp() throws Exception {
        // Another test's screen may still be registered: downloads here run with no progress tab open.
        MyDownloadManagerServiceClass.listener = null;
        // A fresh server is started for each test and stopped in tearDown, so queued URLs always
        // point at a live address.
        server = StandInServer.fromDir(0, Paths.get("src/test/resources/standin")).start();
        // These bytes are both the expected content of every successful download and the size
        // written into each queued item.
        sample = Files.readAllBytes(Paths.get("src/test/resources/standin/files/videos/sample.mp4"));
    }

    @After
    public void tearDown() {
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    private VideoDetail queue(String name, String path) {
        // The size string equals the sample length, and name plus "mp4" gives the file name
        // checked later, such as "clip.mp4".
        VideoDetail video = new VideoDetail(String.valueOf(sample.length), "mp4", server.baseUrl() + path, name,
                "https://example.com/page", false, false, "", null, "720P", 0);
        // Load, add, save appends to the persisted queue, so the order of queue() calls is the
        // order the service sees.
        DownloadQueue queue = DownloadQueue.load(context);
        queue.items.add(video);
        queue.save(context);
        return video;
    }

    private void runService() throws InterruptedException {
        MyDownloadManagerServiceClass service = Robolectric.buildService(MyDownloadManagerServiceClass.class)
                .create().startCommand(0, 1).get();
        // join has a timeout; if the worker is still running after ten seconds, the assertions see
        // a partial result and fail.
        service.getWorker().join(10000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuedVideosEndAsCompleteFilesInTheCompletedList() throws Exception {
        queue("clip", "/videos/sample.mp4");
        queue("clip2", "/videos/sample.mp4");

        runService();

        assertArrayEquals(sample, Files.readAllBytes(new File(context.getExternalFilesDir(null), "clip.mp4").toPath()));
        assertArrayEquals(sample, Files.readAllBytes(new File(context.getExternalFilesDir(null), "clip2.mp4").toPath()));
        // Finished items leave the queue, and the completed list keeps queue order, so index 0 is
        // "clip.mp4".
        assertTrue(DownloadQueue.load(context).items.isEmpty());
        MyCompletedVideosClass completed = MyCompletedVideosClass.load(context);
        assertEquals(2, completed.videos.size());
        assertEquals("clip.mp4", completed.videos.get(0).name);
        assertEquals(String.valueOf(sample.length), completed.videos.get(0).size);
    }

    @Test
    public void aPartFileIsResumedWithRange() throws Exception {
        queue("part", "/videos/sample.mp4");
        File file = new File(context.getExternalFilesDir(null), "part.mp4");
        // The first 1000 bytes on disk differ from the served ones: only a ranged request keeps them.
        Files.write(file.toPath(), new byte[1000]);

        runService();

        byte[] expected = sample.clone();
        // Only a ranged request from byte 1000 leaves the zeroed prefix in place with the served
        // bytes after it.
        Arrays.fill(expected, 0, 1000, (byte) 0);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        assertTrue(DownloadQueue.load(context).items.isEmpty());
    }

    @Test
    public void aFailedDownloadLeavesTheQueueAndSaysSo() throws Exception {
        VideoDetail missing = queue("gone", "/videos/missing.mp4");
        VideoDetail next = queue("next", "/videos/sample.mp4");

        runService();

        // The failure stops the run: the missing item stays first, "next" never starts, so the
        // queue is unchanged and no next.mp4 exists.
        assertEquals(Arrays.asList(missing, next), DownloadQueue.load(context).items);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed"));
        assertTrue(MyCompletedVideosClass.load(context).videos.isEmpty());
        assertTrue(!new File(context.getExternalFilesDir(null), "next.mp4").exists());
    }
}
