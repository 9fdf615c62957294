/*
 * Drives the downloads screen of MainActivity under Robolectric. OpenDownloadFragmentRunnable adds
 * DownloadFragment, whose second pager page, DownloadCompleteFragment, lists completed videos.
 * open() can first write three real files with chosen sizes and modification times and record them
 * in MyCompletedVideosClass, together with a "gone.mp4" record that has no file. Helpers lay out
 * the list, open a row's SavedVideoBottomSheet, pick orders from the sort dialog and rename
 * through the rename dialog, draining the main looper after each tap. Tests compare shown(), the
 * adapter's current list, with stored(), the persisted records, through sorting, renaming,
 * deleting and selection.
 */
package app.ui.downloadFeatures.completed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.SavedVideoBottomSheet;
import app.ui.listeners.OpenDownloadFragmentRunnable;
import app.ui.player.SkipBackLambda;
import app.ui.player.VideoPlayerFragment;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The downloads screen as the main screen opens it, over real files in getExternalFilesDir(null). */
@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    /**
     * Kept so the recreate test can rebuild the activity through it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DownloadFragment screen;
    /**
     * Taken from the tabs adapter in open(); after recreation the test finds it again among
     * DownloadFragment's child fragments.
     */
    private DownloadCompleteFragment completed;

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Names a, b, c: dates b < a < c, sizes a < c < b, so each of the six orders differs. */
    private void open(boolean withVideos) throws Exception {
        // The looper is drained right after setup so the activity's posted startup work has run
        // before files and records are written.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        if (withVideos) {
            file("a.mp4", 100, 2000);
            file("b.mp4", 300, 1000);
            file("c.mp4", 200, 3000);
            // Records go in as a, gone, b, c, the order stored() returns. Only a.mp4 carries a
            // source URL, which the copy test reads back. gone.mp4 has a record but no file, so
            // the screen leaves it out while stored() keeps it.
            MyCompletedVideosClass store = MyCompletedVideosClass.load(activity);
            store.addVideo(activity, "a.mp4", "100", "2000", "https://example.test/a");
            store.addVideo(activity, "gone.mp4", "1", "1");
            store.addVideo(activity, "b.mp4", "300", "1000");
            store.addVideo(activity, "c.mp4", "200", "3000");
        }
        // The runnable adds the downloads screen under the tag "downloadFragment", which the tests
        // look up.
        new OpenDownloadFragmentRunnable(activity).run();
        idle();
        screen = (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("downloadFragment");
        completed = (DownloadCompleteFragment) screen.getTabsAdapter().createFragment(1);
        // The completed tab is selected without animation, so one idle settles it.
        screen.getBinding().viewPager.setCurrentItem(1, false);
        idle();
    }

    private void file(String name, int size, long modified) throws Exception {
        File f = new File(activity.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        // setLastModified takes milliseconds since the epoch. These small values matter only for
        // their order, and the assert makes sure the date orders rest on them.
        assertTrue(f.setLastModified(modified));
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (SavedVideoClass v : completed.getCompleteVideoAdapter().savedVideos) {
            names.add(v.name);
        }
        return names;
    }

    /**
     * Reloads from storage on every call, so it shows what was persisted rather than the screen's
     * in-memory list.
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (SavedVideoClass v : MyCompletedVideosClass.load(activity).videos) {
            names.add(v.name);
        }
        return names;
    }

    private View row(int position) {
        RecyclerView list = completed.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the options sheet of a row and taps one of its actions. */
    private void sheetAction(int position, int actionId) {
        // If several bottom sheets are attached, the loop below keeps the last one found.
        row(position).findViewById(R.id.iv_setting).performClick();
        idle();
        SavedVideoBottomSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SavedVideoBottomSheet) sheet = (SavedVideoBottomSheet) f;
        }
        assertNotNull(sheet);
        sheet.requireView().findViewById(actionId).performClick();
        idle();
    }

    private void sortBy(int iconId) {
        screen.getBinding().ivSortVideo.performClick();
        idle();
        // The sort icon opens a dialog, and the wanted order is picked by clicking its checkbox in
        // the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(iconId).performClick();
        idle();
    }

    /** Renames a row through its sheet and dialog; returns the name the dialog offered. */
    private String rename(int position, String newName) {
        sheetAction(position, R.id.renameVideo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.et_reanmeVideo);
        // The dialog offers the name without its extension, so for my.clip.mp4 it offers
        // "my.clip".
        String offered = field.getText().toString();
        field.setText(newName);
        dialog.findViewById(R.id.tv_btnyes).performClick();
        idle();
        return offered;
    }

    @Test
    public void screenHasTwoTabsWhoseHeaderButtonsSwitchAndBackClosesIt() throws Exception {
        open(false);
        // Tab 1, the completed tab, is current after open(): it shows the delete icon and hides
        // the pause-all bar, and tab 0 swaps them.
        assertEquals(2, screen.getBinding().tabLayout.getTabCount());
        assertEquals(View.GONE, screen.getBinding().pauseAllLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.getBinding().ivDeleteVideo.getVisibility());
        screen.getBinding().viewPager.setCurrentItem(0, false);
        idle();
        assertEquals(View.VISIBLE, screen.getBinding().pauseAllLayout.getVisibility());
        assertEquals(View.GONE, screen.getBinding().ivDeleteVideo.getVisibility());
        // empty state of the completed tab
        assertEquals(View.VISIBLE, completed.noVideoLayout.getVisibility());

        // With no selection active, back removes the whole downloads screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("downloadFragment"));
    }

    @Test
    public void listsOnlyExistingFilesNewestFirst() throws Exception {
        open(true);
        // Newest first by modification time: c (3000), a (2000), b (1000).
        assertEquals(List.of("c.mp4", "a.mp4", "b.mp4"), shown());
        assertEquals(View.GONE, completed.noVideoLayout.getVisibility());
    }

    @Test
    public void sortIconShowsOnTheCompletedTabOnlyAndItsSixOrdersHold() throws Exception {
        open(true);
        View sortIcon = screen.getBinding().ivSortVideo;
        assertEquals(View.VISIBLE, sortIcon.getVisibility());
        // Icons and expected orders pair by index. For example, i = 3 is size ascending: a (100),
        // c (200), b (300). KEY_SORT_POS must equal i, so the saved position follows this icon
        // order 0 to 5.
        int[] icons = {R.id.cb_dateAscending, R.id.cb_nameAscending, R.id.cb_namedesending,
                R.id.cb_sizeAsending, R.id.cb_sizeDesecding, R.id.cb_dateDesending};
        String[] orders = {"b.mp4a.mp4c.mp4", "a.mp4b.mp4c.mp4", "c.mp4b.mp4a.mp4",
                "a.mp4c.mp4b.mp4", "b.mp4c.mp4a.mp4", "c.mp4a.mp4b.mp4"};
        for (int i = 0; i < icons.length; i++) {
            sortBy(icons[i]);
            assertEquals(i, com.fast.all.video.downloader.app.dialogs.PreferencesHelper
                    .getInstance(activity).sharedPreferences.getInt("KEY_SORT_POS", -1));
            assertEquals(orders[i], String.join("", shown()));
        }
        // After name ascending, leaving the tab hides the sort icon, and returning shows it again
        // with the order kept.
        sortBy(R.id.cb_nameAscending);
        screen.getBinding().viewPager.setCurrentItem(0, false);
        idle();
        assertEquals(View.GONE, sortIcon.getVisibility());
        screen.getBinding().viewPager.setCurrentItem(1, false);
        idle();
        assertEquals(View.VISIBLE, sortIcon.getVisibility());
        assertEquals("a.mp4b.mp4c.mp4", String.join("", shown()));
    }

    @Test
    public void afterTheScreenIsRecreatedTheSortAppliesToTheListOnScreen() throws Exception {
        open(true);
        // recreate() destroys and rebuilds the activity, with its fragments restored by the
        // fragment manager.
        controller.recreate();
        idle();
        activity = controller.get();
        screen = (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("downloadFragment");
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof DownloadCompleteFragment) completed = (DownloadCompleteFragment) f;
        }
        sortBy(R.id.cb_nameAscending);
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), shown());
    }

    @Test
    public void tapPlaysTheFileAndBackClosesThePlayer() throws Exception {
        open(true);
        row(0).performClick();
        idle();
        VideoPlayerFragment player = (VideoPlayerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Video_PlayerFragment");
        assertNotNull(player);
        assertEquals("c.mp4", ((TextView) player.requireView().findViewById(R.id.vidoTitle)).getText().toString());
        assertNotNull(player.exoPlayer);

        // The player listener is called directly with each state. Buffering shows the progress
        // bar, and ready hides it as INVISIBLE, not GONE.
        player.onPlayerStateChanged(true, Player.STATE_BUFFERING);
        ProgressBar bar = player.requireView().findViewById(R.id.videoprogressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        player.onPlayerStateChanged(true, Player.STATE_READY);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        player.onPlayerError(ExoPlaybackException.createForSource(new java.io.IOException("broken")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("invalid video"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Video_PlayerFragment"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("downloadFragment"));
        // the back interstitial's dismissal may come after the player has gone: nothing more is popped
        new SkipBackLambda(player).invoke();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("downloadFragment"));
    }

    @Test
    public void renameRefusesAnExistingNameAndOtherwiseRenamesFileAndRecord() throws Exception {
        open(true);
        // "a" plus the .mp4 extension matches the existing a.mp4, so the rename of c.mp4 is
        // refused and the file stays.
        rename(0, "a");
        assertEquals("Video with this name already Exist..", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(activity.getExternalFilesDir(null), "c.mp4").exists());

        // c.mp4 becomes z.mp4 on disk and in its record in place: stored() keeps the record in c's
        // old position.
        rename(0, "z");
        assertTrue(new File(activity.getExternalFilesDir(null), "z.mp4").exists());
        assertFalse(new File(activity.getExternalFilesDir(null), "c.mp4").exists());
        assertEquals("z.mp4", shown().get(0));
        assertEquals(List.of("a.mp4", "gone.mp4", "b.mp4", "z.mp4"), stored());

        // a name with more dots keeps them: only the extension is split off
        file("my.clip.mp4", 10, 4000);
        MyCompletedVideosClass.load(activity).addVideo(activity, "my.clip.mp4", "10", "4000");
        completed.reloadVideos();
        idle();
        assertEquals("my.clip", rename(0, "your.clip"));
        assertTrue(new File(activity.getExternalFilesDir(null), "your.clip.mp4").exists());
        assertEquals("your.clip.mp4", shown().get(0));
    }

    @Test
    public void aRowWhoseFileIsGoneShowsItsOwnNameNotTheRowBefore() throws Exception {
        open(true);
        assertEquals("c.mp4", ((TextView) row(0).findViewById(R.id.tv_saved_videoname)).getText().toString());
        // Index 1 in newest-first order is a.mp4.
        SavedVideoClass a = completed.savedVideos.get(1);
        assertTrue(new File(activity.getExternalFilesDir(null), "a.mp4").delete());
        // The adapter now holds only a, whose file is gone. The row must show a's own name and an
        // empty size, not text left in a reused view from c.mp4.
        completed.getCompleteVideoAdapter().setSavedVideos(new ArrayList<>(List.of(a)));
        View row = row(0);
        assertEquals("a.mp4", ((TextView) row.findViewById(R.id.tv_saved_videoname)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.downloadedvideoSize)).getText().toString());
    }

    @Test
    public void deleteAfterSortingRemovesTheTappedRowsFileAndRecord() throws Exception {
        open(true);
        // Name descending gives c, b, a, so position 2 below is a.mp4.
        sortBy(R.id.cb_namedesending);
        sheetAction(2, R.id.deleteVideo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnDelete).performClick();
        idle();
        assertFalse(new File(activity.getExternalFilesDir(null), "a.mp4").exists());
        // Only a's record is removed; gone.mp4 is untouched by the delete.
        assertEquals(List.of("gone.mp4", "b.mp4", "c.mp4"), stored());
        assertEquals(List.of("c.mp4", "b.mp4"), shown());
    }

    @Test
    public void copyUrlAndShare() throws Exception {
        open(true);
        // Row 1 is a.mp4, the only record stored with a URL.
        sheetAction(1, R.id.copyVideoUrl);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.test/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sheetAction(1, R.id.shareVideo);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void selectionModeCountsSelectsAllAndNoneLeavesOnBackAndDeletesSelection() throws Exception {
        open(true);
        // Choosing select from the sheet enters selection mode with that row already selected,
        // hence the count of one.
        sheetAction(1, R.id.selectVideo);
        View selectAll = completed.requireView().findViewById(R.id.selectAll_Layout);
        TextView count = completed.requireView().findViewById(R.id.tv_selectedCount);
        assertTrue(completed.isSelectionMode());
        assertEquals(View.VISIBLE, selectAll.getVisibility());
        assertEquals("(1)", count.getText().toString());
        View all = completed.requireView().findViewById(R.id.cb_allselect_video);
        // The select-all box toggles: the first click selects all three shown rows, and the second
        // clears the selection to zero.
        all.performClick();
        assertEquals("(3)", count.getText().toString());
        all.performClick();
        assertEquals("(0)", count.getText().toString());

        // Back first leaves selection mode; the downloads screen stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(completed.isSelectionMode());
        assertEquals(View.GONE, selectAll.getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("downloadFragment"));

        // Row 0 (c.mp4) is selected from its sheet, and row 2 (b.mp4) is ticked, so only a.mp4
        // should remain.
        sheetAction(0, R.id.selectVideo);
        row(2).findViewById(R.id.cb_video).performClick();
        assertEquals(View.VISIBLE, screen.getBinding().ivDeleteVideo.getVisibility());
        screen.getBinding().ivDeleteVideo.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnDelete).performClick();
        File dir = activity.getExternalFilesDir(null);
        // The loop waits up to 100 × 20 ms for both files to vanish rather than assuming the click
        // deleted them at once. The extra sleep and idle then let the posted list update run.
        for (int i = 0; i < 100 && (new File(dir, "c.mp4").exists() || new File(dir, "b.mp4").exists()); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        idle();
        assertTrue(new File(dir, "a.mp4").exists());
        assertEquals(List.of("a.mp4"), shown());
        // The screen delete removes only c and b from the store; gone.mp4 keeps its record.
        assertEquals(List.of("a.mp4", "gone.mp4"), stored());
    }
}
