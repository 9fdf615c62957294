/*
 * Runs the trending page of MainActivity under Robolectric against a local StandInServer whose
 * trending answer is read from a file the test controls. open() starts the server and writes its
 * base URL into preferences under RetrofitHolder.BASE_URL_KEY before the activity is built. It
 * then waits for a TrendingFragment to attach. The fetch finishes outside the test's own steps, so
 * every check polls through waitFor, which also drains the main looper. Tests rewrite the served
 * file between fetches, so a refresh tap or a connectivity broadcast can be seen to fetch again.
 * After each test the server and Koin are stopped, so the next test starts without either left
 * over.
 */
package app.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.browser.ui.TrendingFragment;
import app.network.RetrofitHolder;
import app.trending.adapter.TrendingAdapter;

import com.fast.all.video.downloader.app.application.MyApp;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/** The trending page (page 1 of the main pager) against the stand-in trending API. */
@RunWith(RobolectricTestRunner.class)
public class TrendingTest {
    /**
     * Set only by open(); stopServer calls stop() on it, so every test must call open() first.
     */
    private StandInServer server;
    private MainActivity activity;
    private TrendingFragment fragment;

    @After
    public void stopServer() {
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    /** Serves the given trending data file and opens the main screen, whose page 1 is the trending page. */
    private void open(Path trendingFile) throws Exception {
        // The "files" subfolder of the /standin test resources is handed to the server together
        // with the trending file.
        Path data = Paths.get(getClass().getResource("/standin").toURI());
        // Port 0 is passed here, and the real address is always read back through baseUrl() rather
        // than built by the test.
        server = new StandInServer(0, trendingFile, null, null, data.resolve("files")).start();
        // Written before buildActivity so the address is already stored when the activity and its
        // pages are created.
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString(RetrofitHolder.BASE_URL_KEY, server.baseUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager may attach the trending page only after setup() returns, so the lookup below
        // waits until the fragment is present.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrendingFragment));
        fragment = (TrendingFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrendingFragment).findFirst().get();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and then draining the main looper on each pass, so it
     * gives up after roughly 5 seconds plus idle time. The sleep gives other threads time to run,
     * and the idle runs whatever they posted to the main thread. The final assert checks the
     * condition once more, so a condition that turns true on the last pass still passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private RecyclerView list() {
        return fragment.binding.trendingList;
    }

    /**
     * Returns -1 while no adapter is set, so a wait for zero items cannot pass before the adapter
     * exists.
     */
    private int items() {
        TrendingAdapter adapter = (TrendingAdapter) list().getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * The test can later overwrite this file to change what the server returns on the next
     * request.
     */
    private static Path temp(String json) throws Exception {
        Path file = Files.createTempFile("trending", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void fetchFillsTwoColumnGridInTrendingOrder() throws Exception {
        open(Paths.get(getClass().getResource("/standin/trending.json").toURI()));
        // The bundled trending.json is expected to yield three items.
        waitFor(() -> items() == 3);
        TrendingAdapter adapter = (TrendingAdapter) list().getAdapter();
        assertEquals("Top trending clip", adapter.mList.get(0).getTitle());
        // The expected thumbnail begins with the server's base URL, so the value depends on the
        // port chosen at run time.
        assertEquals(server.baseUrl() + "/thumb/x3.jpg", adapter.mList.get(1).getThumbnail_720_url());
        assertEquals(2, ((StaggeredGridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(View.GONE, fragment.binding.offlineLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.trendingProgress.getVisibility());
    }

    @Test
    public void failedFetchShowsEmptyLayoutAndRefreshFetchesAgain() throws Exception {
        // A fresh empty directory, so this path has no file until the test writes one below.
        Path missing = Files.createTempDirectory("trending").resolve("trending.json");
        open(missing); // the server answers 500 while its data file is missing
        waitFor(() -> fragment.binding.offlineLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list().getVisibility());

        // The file is created only after the failure is shown, so a list showing one item proves
        // the refresh tap sent a new request.
        Files.write(missing, "{\"list\":[{\"url\":\"u\",\"title\":\"Only\",\"thumbnail_720_url\":\"t\"}]}".getBytes(StandardCharsets.UTF_8));
        fragment.binding.refreshButton.performClick();
        waitFor(() -> items() == 1);
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(View.GONE, fragment.binding.offlineLayout.getVisibility());
    }

    @Test
    public void emptyAnswerShowsAnEmptyGridAndConnectivityChangeFetchesAgain() throws Exception {
        Path file = temp("{\"list\":[]}");
        open(file);
        // An empty answer counts as success: the grid stays visible with zero items, unlike the
        // failed fetch above, which showed the offline layout.
        waitFor(() -> items() == 0);
        assertEquals(View.VISIBLE, list().getVisibility());

        Files.write(file, "{\"list\":[{\"url\":\"u\",\"title\":\"New\",\"thumbnail_720_url\":\"t\"}]}".getBytes(StandardCharsets.UTF_8));
        // Only the broadcast is sent; no real network change happens, so the broadcast alone must
        // trigger the new fetch.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> items() == 1);
    }

    @Test
    public void tapOpensThePlayerAndEveryOtherTapIsTheInterstitialTurn() throws Exception {
        open(Paths.get(getClass().getResource("/standin/trending.json").toURI()));
        waitFor(() -> items() == 3);
        // Measuring and laying out the list makes it bind view holders; without this,
        // findViewHolderForAdapterPosition would return null.
        list().measure(0, 0);
        list().layout(0, 0, 1000, 2000);
        ShadowActivity shadow = shadowOf(activity);
        // clickToggle is a counter on the application singleton, reset here so its value does not
        // depend on earlier taps.
        MyApp.instance.clickToggle = 0;

        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity hands back started intents in order, each only once.
        Intent first = shadow.getNextStartedActivity();
        assertEquals(TrendingFullActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/video/x2", first.getStringExtra("trendingVideoUrl"));
        assertEquals("Top trending clip", first.getStringExtra("trendingVideoTitle"));
        assertEquals(1, MyApp.instance.clickToggle); // first tap: no interstitial

        // The second tap flips clickToggle back to 0 and, with no interstitial loaded, still opens
        // the player.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(shadow.getNextStartedActivity());
        assertEquals(0, MyApp.instance.clickToggle); // second tap: the interstitial's turn (none loaded)
    }
}
