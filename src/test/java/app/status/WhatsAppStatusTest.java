/*
 * Opens the WhatsApp status screen through the main view model, as the home screen does, and
 * checks it against files written into Robolectric's external storage. The status helper writes
 * small files with set modification times so the listing order is known; open builds MainActivity,
 * runs the looper for the navigation and looks the fragment up by tag. One test covers the sorted
 * grid and a tap that opens the full-screen player, the other the empty state and the back button.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.status.adapter.VideoAdapter;
import app.status.fragment.FullVideoFragment;
import app.status.fragment.WhatsAppVideoFragment;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The WhatsApp status screen, reached as the home screen reaches it: goToBrowser("whatsapp"). */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusTest {
    private MainActivity activity;

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private WhatsAppVideoFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getMainViewModel().goToBrowser("whatsapp");
        shadowOf(Looper.getMainLooper()).idle();
        return (WhatsAppVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("whatsAppFragment");
    }

    /**
     * The modification time is set explicitly because listing order follows it; the assert fails
     * at once if the file system refuses it.
     */
    private static void status(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        assertTrue(file.setLastModified(modified));
    }

    @Test
    public void listsMp4AndGifStatusesNewestFirstAndATapPlaysOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        assertTrue(dir.mkdirs());
        status(dir, "old.mp4", 1_000_000L);
        status(dir, "newest.gif", 3_000_000L);
        status(dir, "photo.jpg", 4_000_000L);
        status(dir, "middle.mp4", 2_000_000L);

        WhatsAppVideoFragment fragment = open();
        RecyclerView grid = fragment.getView().findViewById(R.id.rv_wa_status);
        VideoAdapter adapter = (VideoAdapter) grid.getAdapter();
        // Four files but three items: the jpg is left out although it is the newest, and the gif
        // and the two mp4s run newest first.
        assertEquals(3, adapter.getItemCount());
        assertEquals("newest.gif", adapter.items.get(0).getFile().getName());
        assertEquals("middle.mp4", adapter.items.get(1).getFile().getName());
        assertEquals("old.mp4", adapter.items.get(2).getFile().getName());
        // The grid shows three columns.
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.no_video_layout).getVisibility());

        // The grid gets no layout pass on its own here, so it is measured and laid out by hand;
        // without it findViewHolderForAdapterPosition returns null. Position 1 is middle.mp4.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullVideoFragment player = (FullVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("WhatsappFullVideo");
        // The player receives the tapped file's absolute path as an argument, shows its name as
        // the title and starts playing a single media item.
        assertEquals(new File(dir, "middle.mp4").getAbsolutePath(), player.requireArguments().getString("WA_VIDEO_FILEPATH"));
        assertEquals("middle.mp4", ((TextView) player.getView().findViewById(R.id.statusVideoTitle)).getText().toString());
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(1, player.player.getMediaItemCount());
    }

    @Test
    public void noStatusFolderShowsTheEmptyStateAndBackClosesTheScreen() {
        WhatsAppVideoFragment fragment = open();
        // With no status folder the empty layout shows and the grid is hidden.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.no_video_layout).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.rv_wa_status).getVisibility());

        fragment.getView().findViewById(R.id.videoBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment after = activity.getSupportFragmentManager().findFragmentByTag("whatsAppFragment");
        // After back the fragment is either gone or no longer added; both count as closed.
        assertFalse(after != null && after.isAdded());
    }
}
