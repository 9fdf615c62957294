/*
 * Drives ProgressFragment inside the downloads screen of a real MainActivity. open() starts a
 * StandInServer, saves a one-video queue, writes 1024 zero bytes of a 4096-byte video to disk,
 * opens DownloadFragment and takes its first tab. row() forces a layout of the list so that the
 * first view holder exists. The tests click that row's buttons and then check the saved queue, the
 * completed list, the clipboard, the started service and the tab's downloads list.
 */
package com.fast.all.video.downloader.app.ui.downloadFeatures.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.queue.DownloadQueue;
import app.ui.downloadFeatures.completed.DownloadFragment;
import app.ui.listeners.OpenDownloadFragmentRunnable;
import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The progress tab as the downloads screen shows it, over a saved queue and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {
    /**
     * Set by open() in every test and stopped in tearDown, so open() must run before any test body
     * touches the server.
     */
    private StandInServer server;
    private MainActivity activity;
    private ProgressFragment tab;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    /** One queued video, a quarter of it on disk, nothing running. */
    private void open() throws Exception {
        open("https://example.com/page");
    }

    private void open(String page) throws Exception {
        server = StandInServer.fromDir(0, Paths.get("src/test/resources/standin")).start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadQueue queue = new DownloadQueue();
        // The declared size "4096" is the total used for progress, and 1024 bytes on disk give
        // 1024 / 4096 = 25.00%, the value the rows end with.
        queue.items.add(new VideoDetail("4096", "mp4", server.baseUrl() + "/videos/sample.mp4", "clip",
                page, false, false, "", null, "720P", 0));
        queue.save(activity);
        Files.write(new File(activity.getExternalFilesDir(null), "clip.mp4").toPath(), new byte[1024]);
        // Runs the step that shows the downloads screen; idle lets the fragment transaction commit
        // before it is looked up by its "downloadFragment" tag.
        new OpenDownloadFragmentRunnable(activity).run();
        idle();
        DownloadFragment screen = (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("downloadFragment");
        // Position 0 of the tabs adapter is cast to ProgressFragment; idle lets its list be filled
        // from the saved queue.
        tab = (ProgressFragment) screen.getTabsAdapter().createFragment(0);
        idle();
    }

    private View row() {
        RecyclerView list = tab.requireView().findViewById(R.id.rv_progressDownload);
        // RecyclerView creates view holders only after measure and layout. An exact 1080x1920 size
        // gives room for row 0, and each call lays the list out again so the row reflects current
        // data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void resumingDownloadsTheRestIntoTheCompletedList() throws Exception {
        open();
        assertEquals("clip", ((TextView) row().findViewById(R.id.tv_videoName)).getText().toString());
        // Nothing is running yet, so the row shows the paused indicator.
        assertEquals(View.VISIBLE, row().findViewById(R.id.VideoIsPaused).getVisibility());
        assertTrue(((TextView) row().findViewById(R.id.downloadedSize)).getText().toString().endsWith("25.00%"));

        // The click only records a service start; Robolectric does not run the service, so the
        // test builds and starts it by hand.
        row().findViewById(R.id.pauseDownloadButton1).performClick();
        idle();
        assertEquals(MyDownloadManagerServiceClass.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        MyDownloadManagerServiceClass service = Robolectric.buildService(MyDownloadManagerServiceClass.class)
                .create().startCommand(0, 1).get();
        service.getWorker().join(10000);
        idle();

        // The 1024 bytes already on disk plus the fetched rest make up the full 4096.
        assertEquals(4096, new File(activity.getExternalFilesDir(null), "clip.mp4").length());
        assertEquals("clip.mp4", MyCompletedVideosClass.load(activity).videos.get(0).name);
        // The finished video leaves the tab's list, and the empty-state layout is shown in its
        // place.
        assertTrue(tab.downloads.isEmpty());
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.no_progress_video_layout).getVisibility());
    }

    @Test
    public void copyLinkThenCancelAfterConfirming() throws Exception {
        open();
        row().findViewById(R.id.iv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the video's page link, not its file URL, on the clipboard.
        assertEquals("https://example.com/page", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row().findViewById(R.id.iv_btnCross).performClick();
        // The cross only asks for confirmation; the Yes button removes the item from the saved
        // queue.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_btnYes).performClick();
        idle();

        assertTrue(DownloadQueue.load(activity).items.isEmpty());
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.no_progress_video_layout).getVisibility());
    }

    @Test
    public void aVideoWithoutAPageIsListedAsAnOrdinaryDownload() throws Exception {
        // A null page link still lists the video with the same name and percentage.
        open(null);
        assertEquals("clip", ((TextView) row().findViewById(R.id.tv_videoName)).getText().toString());
        assertTrue(((TextView) row().findViewById(R.id.downloadedSize)).getText().toString().endsWith("25.00%"));
    }

    @Test
    public void cancellingTheOnlyVideoRightAfterStartLeavesTheListUndimmed() throws Exception {
        open();
        // Start and cancel happen back to back with no idle in between, so the cancel reaches the
        // tab right after the start.
        row().findViewById(R.id.pauseDownloadButton1).performClick();
        row().findViewById(R.id.iv_btnCross).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnYes).performClick();
        idle();
        assertTrue(tab.downloads.isEmpty());
        // A zero tolerance requires alpha to be exactly 1, meaning the list was not left dimmed.
        assertEquals(1f, tab.requireView().findViewById(R.id.rv_progressDownload).getAlpha(), 0f);
    }
}
