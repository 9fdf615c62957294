/*
 * Drives TrendingFullActivity, started with an intent carrying a video URL and title, against a
 * local HTTP server opened for each test. Tests call the activity's WebViewClient load callbacks
 * directly; detection runs on worker threads that post to the main looper, so waitFor polls while
 * idling it. A found video waits as pending until the page finishes, then the download icon shows
 * and a tap opens the quality sheet, whose download button starts the download service that the
 * test runs itself. The server is stopped and Koin cleared after every test.
 */
package app.trending;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ui.dialog.VideoDownloadSheet;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The trending player: the page in a WebView, video detection, the quality sheet, back. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFullActivityTest {
    private StandInServer server;
    private TrendingFullActivity activity;

    @Before
    public void open() throws Exception {
        // The served folder is found on the test classpath; port 0 takes a free port, which
        // baseUrl carries into the intent.
        server = StandInServer.fromDir(0, Paths.get(getClass().getResource("/standin").toURI())).start();
        Intent intent = new Intent().putExtra("trendingVideoUrl", server.baseUrl() + "/video/x2")
                .putExtra("trendingVideoTitle", "Top trending clip");
        activity = Robolectric.buildActivity(TrendingFullActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, draining the main looper after each
        // sleep.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void videoFoundWhileLoadingShakesTheIconOnceLoadedAndOpensTheSheet() throws Exception {
        assertEquals(server.baseUrl() + "/video/x2", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Top trending clip", ((TextView) activity.findViewById(R.id.trendingVideoTitle)).getText().toString());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        client.onLoadResource(activity.webView, server.baseUrl() + "/videos/sample.mp4");
        waitFor(() -> activity.videoHelper.videoCount() == 1);
        // The video is recorded at once but also waits in pendingVideos until the page finishes,
        // so the icon stays hidden meanwhile.
        waitFor(() -> activity.detectWorker.pendingVideos.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.downloadIcon.getVisibility()); // the page is still loading

        // Finishing the page releases the pending video: the icon appears and the progress bar
        // hides.
        client.onPageFinished(activity.webView, server.baseUrl() + "/video/x2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.downloadIcon.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarFullVideo).getVisibility());

        activity.downloadIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoDownloadSheet));
        String found = PreferencesHelper.getInstance(activity).sharedPreferences.getString("videoFOUND", "");
        // Both the video path and 4096 must appear in the stored text, which is printed if the
        // check fails.
        assertTrue(found, found.contains("/videos/sample.mp4") && found.contains("4096"));
    }

    @Test
    public void aResourceLoadedBeforeThePageHasATitleIsChecked() throws Exception {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageFinished(activity.webView, server.baseUrl() + "/video/x2");
        // A WebView whose title is always null acts as a page not yet titled; the resource loaded
        // in it must still be checked.
        WebView untitled = new WebView(activity) {
            @Override
            public String getTitle() {
                return null;
            }
        };
        untitled.loadUrl(server.baseUrl() + "/video/x2");
        client.onLoadResource(untitled, server.baseUrl() + "/videos/sample.mp4");
        waitFor(() -> activity.videoHelper.videoCount() == 1);
    }

    @Test
    public void resourcesLoadedBackToBackAreEachChecked() throws Exception {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageFinished(activity.webView, server.baseUrl() + "/video/x2");
        // two loads arrive while the checking thread still waits on a slow probe
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            slow.setSoTimeout(10000);
            client.onLoadResource(activity.webView, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4");
            try (Socket probe = slow.accept()) {
                client.onLoadResource(activity.webView, server.baseUrl() + "/videos/sample.mp4?first");
                client.onLoadResource(activity.webView, server.baseUrl() + "/videos/sample.mp4?second");
            }
        }
        waitFor(() -> activity.videoHelper.videoCount() == 2);
    }

    /**
     * Opens the sheet and taps its download button, then returns the latest toast; the last sheet
     * is taken because a second call may find the first sheet still added.
     */
    private String download() {
        activity.downloadIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoDownloadSheet sheet = (VideoDownloadSheet) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoDownloadSheet).reduce((first, last) -> last).get();
        sheet.requireView().findViewById(R.id.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aFoundVideoDownloadsIntoTheFolderAndTheCompletedListOnce() throws Exception {
        // listener is static and cleared, so a value left by an earlier test gets no download
        // events.
        MyDownloadManagerServiceClass.listener = null;
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageFinished(activity.webView, server.baseUrl() + "/video/x2");
        client.onLoadResource(activity.webView, server.baseUrl() + "/videos/sample.mp4");
        waitFor(() -> activity.downloadIcon.getVisibility() == View.VISIBLE);
        assertEquals("mp4", activity.videoHelper.videos.get(0).type);

        download();
        // Robolectric only records started services, so the test builds the service from the
        // recorded intent, runs its command and waits at most ten seconds for the worker thread.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(MyDownloadManagerServiceClass.class, service).create().startCommand(0, 1).get()
                .getWorker().join(10000);
        shadowOf(Looper.getMainLooper()).idle();

        SavedVideoClass saved = MyCompletedVideosClass.load(activity).videos.get(0);
        // The saved file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/test/resources/standin/files/videos/sample.mp4")),
                Files.readAllBytes(new File(activity.getExternalFilesDir(null), saved.name).toPath()));
        assertTrue(saved.name, saved.name.endsWith(".mp4"));
        // Asking to download the same video again is refused with a toast.
        assertEquals("Video already downloaded", download());
    }

    @Test
    public void backFinishesWhenNoInterstitialLoaded() {
        activity.findViewById(R.id.trendingBack).performClick();
        // With no interstitial loaded, back finishes the activity at once, without idling the
        // looper.
        assertTrue(activity.isFinishing());
    }
}
