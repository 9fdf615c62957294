/*
 * Tests VideoDownloadSheet, fed from a JSON list of found videos stored in preferences under
 * "videoFOUND". show() builds a bare AppCompatActivity, writes one JSON item per link, marks the
 * network as connected over Wi-Fi and shows the sheet. row() lays out the list so its rows exist,
 * and download() taps the download button and returns the latest toast. One test checks that the
 * picked row is written to DownloadQueue and the download service is started. The other walks the
 * refusal cases in turn, each read back from its toast.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.queue.DownloadQueue;
import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The quality sheet as the browser shows it: the found videos saved under "videoFOUND". */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadSheetTest {
    private AppCompatActivity activity;
    private VideoDownloadSheet sheet;

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Runs pending main-looper work, such as the fragment transaction that show() starts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the active network Wi-Fi transport when on, and empty capabilities when off, so a
     * transport check then finds no connection.
     */
    private void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Video i is named clip<i>; the first has no known quality. */
    private void show(String... links) {
        // Each call builds a new activity and sheet; stored preferences and the saved queue are
        // not reset by it, so later calls in one test see earlier writes.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < links.length; i++) {
            // With two links this builds {"name":"clip0",…,"quality":"Unknown
            // Quality",…},{"name":"clip1",…,"quality":"720P",…}, with a comma only before items
            // after the first.
            items.append(i == 0 ? "" : ",").append("{\"name\":\"clip").append(i)
                    .append("\",\"type\":\"mp4\",\"size\":\"4096\",\"page\":\"https://example.com/p\",\"quality\":\"")
                    .append(i == 0 ? "Unknown Quality" : "720P").append("\",\"link\":\"").append(links[i]).append("\"}");
        }
        PreferencesHelper.getInstance(activity).putString("videoFOUND", "{\"items\":[" + items + "]}");
        online(true);
        sheet = new VideoDownloadSheet(activity);
        sheet.show(activity.getSupportFragmentManager(), null);
        idle();
    }

    private View row(int position) {
        RecyclerView list = sheet.requireView().findViewById(R.id.rv_videoQuality);
        // An exact 1080×1920 measure and layout make the RecyclerView bind rows, so
        // findViewHolderForAdapterPosition returns a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String download() {
        sheet.requireView().findViewById(R.id.btn_download).performClick();
        idle();
        // Returns the latest toast from anywhere in the app, so a tap that shows no toast would
        // return an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theSelectedQualityIsQueuedAndTheServiceStarted() {
        show("http://127.0.0.1:9/a.mp4", "http://127.0.0.1:9/b.mp4");
        // The item stored as "Unknown Quality" is shown as "240P", so the sheet substitutes a
        // label of its own.
        assertEquals("240P", ((TextView) row(0).findViewById(R.id.videoQualtiy)).getText().toString());
        // Selects clip1 (b.mp4), so the queue must hold the second item, not the default first.
        row(1).performClick();
        idle();

        download();

        List<VideoDetail> queued = DownloadQueue.load(activity).items;
        assertEquals(1, queued.size());
        assertEquals("clip1", queued.get(0).name);
        assertEquals("http://127.0.0.1:9/b.mp4", queued.get(0).link);
        assertEquals(MyDownloadManagerServiceClass.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        // The sheet dismisses itself once the download is queued.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void refusesYoutubeRunningDoneAndOffline() throws Exception {
        show("https://www.youtube.com/watch?v=x");
        assertEquals("Youtube video not supported", download());

        show("http://127.0.0.1:9/a.mp4");
        DownloadQueue queue = new DownloadQueue();
        // The queued link equals the shown one, which makes the sheet answer "already
        // downloading"; VideoDetail takes its fields positionally.
        queue.items.add(new VideoDetail("4096", "mp4", "http://127.0.0.1:9/a.mp4", "clip0", "", false, false, "", null, "720P", 0));
        queue.save(activity);
        assertEquals("Video is already downloading", download());

        // Emptying the queue first means the next refusal can only come from the clip0.mp4 file
        // written below, named after the item's name and type.
        new DownloadQueue().save(activity);
        assertTrue(new File(activity.getExternalFilesDir(null), "clip0.mp4").createNewFile());
        show("http://127.0.0.1:9/a.mp4");
        assertEquals("Video already downloaded", download());

        show("http://127.0.0.1:9/b.mp4");
        // Connectivity is cut after the sheet is shown, so only the tap sees no network, and the
        // queue must stay empty.
        online(false);
        assertEquals("No Internet connection", download());
        assertTrue(DownloadQueue.load(activity).items.isEmpty());
    }
}
