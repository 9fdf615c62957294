/*
 * Exercises the main activity's home screen and browser fragment under Robolectric, with a local
 * HTTP server whose URLs for the filter list, the player config and the tweet API are written into
 * preferences before the app starts. Tests call startApp to build MainActivity and find its
 * HomeFragment, then search or tap shortcuts to open a BrowserFragment and drive its WebViewClient
 * callbacks directly. Probing happens on background threads, so await polls a condition while
 * draining the main looper. Network state is set through the ConnectivityManager shadow, Wi-Fi by
 * default.
 */
package app.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.VideoDownloadSheet;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Home search and shortcuts, the browser page, video detection, Vimeo, Twitter and the ad blocker. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; baseUrl then carries that port into the
        // preference URLs below, so they are written after start and before any test starts the
        // app.
        server = StandInServer.fromDir(0, Paths.get("src/test/resources/standin")).start();
        PreferencesHelper prefs = PreferencesHelper.getInstance(ctx);
        prefs.putString("easyListUrl", server.baseUrl() + "/easylist/easylist.txt");
        prefs.putString("vimeoConfigUrl", server.baseUrl() + "/video/%s/config");
        prefs.putString("twitterApiUrl", server.baseUrl() + "/api/v2/index.php");
        // Every test begins on Wi-Fi; tests that need mobile data or no network switch it
        // themselves.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        server.stop();
        // Koin's global context is stopped so the app built in the next test can start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds (background threads do the work). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds: each round gives worker threads time,
        // then runs what they posted to the main looper; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void network(int type) {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        // A negative type means offline: no active network info and the default network marked
        // inactive.
        if (type < 0) {
            shadowOf(cm).setActiveNetworkInfo(null);
            shadowOf(cm).setDefaultNetworkActive(false);
            return;
        }
        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // TYPE_WIFI maps to TRANSPORT_WIFI and any other type, such as TYPE_MOBILE, to
        // TRANSPORT_CELLULAR, so NetworkInfo and capability checks report the same network.
        shadowOf(caps).addTransportType(type == ConnectivityManager.TYPE_WIFI
                ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idling commits the fragment transactions posted during setup, so HomeFragment is in the
        // list searched below.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertNotNull(home);
    }

    private BrowserFragment browser() {
        // Null when no browser page is open, which the tests use to prove a page was closed or
        // never opened.
        return (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("BrowserFragment");
    }

    private BrowserFragment search(String text) {
        // The text is typed and the search icon tapped, the same path a user takes; idling then
        // commits the transaction that opens the page.
        home.databinding.etSearchUrl.setText(text);
        home.databinding.ivSearch.performClick();
        idle();
        return browser();
    }

    private WebViewClient pageClient() {
        // The client is read back from the WebView shadow, so tests call the very client the
        // fragment installed.
        return shadowOf((WebView) browser().webView).getWebViewClient();
    }

    @Test
    public void searchBoxOpensUrlsSearchesAndTheChosenEngine() {
        ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", "copied.example"));
        PreferencesHelper.getInstance(ctx).putInt("defaultSearchEngine", 2);
        startApp();
        // Text on the clipboard when the app starts is placed in the search box.
        assertEquals("copied.example", home.databinding.etSearchUrl.getText().toString());
        home.databinding.etSearchUrl.setText("example.com");
        home.databinding.etSearchUrl.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("http://example.com", browser().getUrl());
        assertEquals("http://example.com", shadowOf((WebView) browser().webView).getLastLoadedUrl());
        assertEquals("", home.databinding.etSearchUrl.getText().toString());
        // Text with spaces is treated as a query, spaces encoded as %20; empty input opens the
        // search engine's home page instead.
        assertEquals("https://google.com/search?q=cats%20and%20dogs", search("cats and dogs").getUrl());
        assertEquals("https://www.bing.com/", search("").getUrl());
        // The back stack depth is noted so the offline search can be shown to add no page.
        int browsers = activity.getSupportFragmentManager().getBackStackEntryCount();
        search("youtube.com/watch");
        // This link opens a dialog rather than a page; its OK button is what identifies that
        // dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnOK));
        network(-1);
        search("offline.example");
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        // Offline, the search only shows a toast and the back stack depth stays the same.
        assertEquals(browsers, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void shortcutsOpenTheirSitesAfterTheDailyLoginHint() {
        startApp();
        View instagram = home.getView().findViewById(R.id.InstagramBtn);
        instagram.performClick();
        idle();
        // The first tap opens no page, only a login hint dialog; its login button then opens the
        // site.
        assertNull(browser());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btnlogin).performClick();
        idle();
        assertEquals("https://www.instagram.com", browser().getUrl());
        instagram.performClick();
        idle();
        // The second tap goes straight to the site without the hint, leaving two browser pages on
        // the back stack.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        home.getView().findViewById(R.id.vimeoBtn).performClick();
        idle();
        assertEquals("https://vimeo.com", browser().getUrl());
        // Vimeo pages get their own WebViewClient rather than the video detecting one.
        assertTrue(pageClient() instanceof VimeoWebViewClient);
        home.getView().findViewById(R.id.whatsappBtn).performClick();
        assertEquals("Feature is coming soon", ShadowToast.getTextOfLatestToast());
        home.getView().findViewById(R.id.mainFeedbackBtn).performClick();
        // Feedback starts an activity that the shadow records; only that one was started is
        // checked.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(mail);
    }

    @Test
    public void browserPageFollowsTheWebViewAndBackClosesIt() {
        startApp();
        BrowserFragment page = search("example.com");
        WebView webView = page.webView;
        assertTrue(pageClient() instanceof VideoDetectWebViewClient);
        // Calling the client callbacks directly acts as the WebView navigating; the URL box and
        // the progress bar follow them.
        pageClient().onPageStarted(webView, "http://example.com/next", null);
        idle();
        assertEquals("http://example.com/next", ((TextView) page.getView().findViewById(R.id.urlBox)).getText().toString());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(60, page.progressBar.getProgress());
        pageClient().onPageFinished(webView, "http://example.com/next");
        assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
        controller.pause();
        // Pausing the activity must pause the WebView too.
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        controller.resume();
        shadowOf(webView).setCanGoBack(true);
        // With history, back goes back inside the WebView; without it, back pops the browser page.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(browser());
        // The home icon on a page closes it as well.
        search("example.org").getView().findViewById(R.id.ic_home).performClick();
        idle();
        assertNull(browser());
    }

    @Test
    public void foundVideoShowsTheButtonAndOpensTheSheetByTheMobileDataRule() throws Exception {
        startApp();
        BrowserFragment page = search(server.baseUrl() + "/page.html");
        WebView webView = page.webView;
        // The stylesheet is not a video, so only the mp4 is counted below.
        pageClient().onLoadResource(webView, server.baseUrl() + "/style.css");
        pageClient().onLoadResource(webView, server.baseUrl() + "/videos/sample.mp4");
        // Detection runs off the main thread, so the icon is awaited rather than checked at once.
        await(() -> page.downloadIcon.getVisibility() == View.VISIBLE);
        assertEquals(1, page.videoHelper.videoCount());
        assertEquals(R.drawable.ic_download_ready, shadowOf(page.downloadIcon.getDrawable()).getCreatedFromResId());
        assertFalse(shadowOf(page.downloadButton).getAnimations().isEmpty());
        // On mobile data the download is refused with a toast; back on Wi-Fi the sheet opens and
        // the found video is stored in the videoFOUND preference.
        network(ConnectivityManager.TYPE_MOBILE);
        page.downloadButton.performClick();
        idle();
        assertEquals("Can't Download ! You are using cellular network", ShadowToast.getTextOfLatestToast());
        network(ConnectivityManager.TYPE_WIFI);
        page.downloadButton.performClick();
        idle();
        assertTrue(sheetShown());
        assertTrue(PreferencesHelper.getInstance(ctx).sharedPreferences.getString("videoFOUND", "").contains("sample.mp4"));
        shadowOf(webView).setCanGoBack(true);
        // Going back inside the WebView resets the download icon to hidden with its
        // before-download drawable.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(View.GONE, page.downloadIcon.getVisibility());
        assertEquals(R.drawable.ic_before_download, shadowOf(page.downloadIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resourcesLoadedBackToBackAreEachChecked() throws Exception {
        startApp();
        BrowserFragment page = search(server.baseUrl() + "/page.html");
        // two loads arrive while the checking thread still waits on a slow probe
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            slow.setSoTimeout(10000);
            pageClient().onLoadResource(page.webView, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4");
            try (Socket probe = slow.accept()) {
                pageClient().onLoadResource(page.webView, server.baseUrl() + "/videos/sample.mp4?first");
                pageClient().onLoadResource(page.webView, server.baseUrl() + "/videos/sample.mp4?second");
            }
        }
        // Two videos: the two query variants of the same file, checked although they arrived while
        // the first probe was blocked.
        await(() -> page.videoHelper.videoCount() == 2);
    }

    /** Live threads of the given name. */
    private static long threads(String name) {
        // Counts live threads with exactly this name across the whole JVM, used to see extraction
        // threads end.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals(name)).count();
    }

    private boolean sheetShown() {
        FragmentManager fm = activity.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // The download sheet is a fragment, so it is found by type among the manager's
            // fragments.
            if (f instanceof VideoDownloadSheet) return true;
        }
        return false;
    }

    @Test
    public void vimeoPageKeepsEveryFileOfThePlayerConfigForTheSheet() throws Exception {
        startApp();
        // The baseline is taken before the page opens, since threads from earlier tests in the
        // same JVM may still be alive.
        long before = threads("Video Extraction Thread");
        BrowserFragment page = search("https://vimeo.com/76979871");
        // Reporting the video URL as visited leads to the player config fetched from the local
        // server, which yields three files.
        pageClient().doUpdateVisitedHistory(page.webView, "https://vimeo.com/76979871", false);
        await(() -> page.videoHelper.videoCount() == 3);
        // each file's extraction thread ends with its task; the page's own one stays
        await(() -> threads("Video Extraction Thread") <= before + 1);
        page.downloadButton.performClick();
        idle();
        assertTrue(sheetShown());
        String found = PreferencesHelper.getInstance(ctx).sharedPreferences.getString("videoFOUND", "");
        // The stored text is the assertion message, so a missing quality shows what was saved.
        assertTrue(found, found.contains("1080p") && found.contains("540p") && found.contains("360p"));
    }

    @Test
    public void copiedTweetLinkAddsTheApiVideosAndOpensTheSheet() throws Exception {
        startApp();
        BrowserFragment page = search("example.com");
        FragmentManager fm = activity.getSupportFragmentManager();
        // The page is detached and reattached before the link is copied, so the clipboard handling
        // checked below runs after its view was rebuilt.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("tweet", "https://twitter.com/someone/status/1234567890?s=20"));
        await(this::sheetShown);
        assertEquals("720P", page.videoHelper.videos.get(0).quality);
        // The quality comes from the locally served tweet API response, and the progress dialog
        // shown for the request is no longer showing once the sheet is open.
        assertFalse(app.dialogs.ProgressDialogHelper.progressDialog.isShowing());
    }

    @Test
    public void copiedProfileLinkClosesTheProgressDialog() {
        startApp();
        search("example.com");
        // progressDialog is static and may hold one from an earlier test; clearing it shows this
        // link creates its own.
        app.dialogs.ProgressDialogHelper.progressDialog = null;
        ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("profile", "https://twitter.com/somebody"));
        idle();
        assertNotNull(app.dialogs.ProgressDialogHelper.progressDialog);
        // A profile link without a status still leaves a dialog that is created and then not
        // showing.
        assertFalse(app.dialogs.ProgressDialogHelper.progressDialog.isShowing());
    }

    @Test
    public void queuedResourcesAreProbedOnceDetectionIsTurnedOn() throws Exception {
        // Detection is off before the app starts, so the resource below is queued in pendingItems
        // instead of probed and no icon shows.
        PreferencesHelper.getInstance(ctx).putBoolean("isDetectionOn", false);
        startApp();
        BrowserFragment page = search("example.com");
        pageClient().onLoadResource(page.webView, server.baseUrl() + "/videos/sample.mp4");
        await(() -> page.getVideoDetectWorker().pendingItems.size() == 1);
        assertEquals(View.GONE, page.downloadIcon.getVisibility());
        ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("tweet", "https://twitter.com/someone/status/1234567890"));
        // A copied tweet link turns detection on, after which the queue is probed and emptied and
        // the icon appears.
        await(() -> page.getDetectionEnabled() && page.downloadIcon.getVisibility() == View.VISIBLE);
        assertTrue(page.getVideoDetectWorker().pendingItems.isEmpty());
    }

    @Test
    public void adBlockerFetchesTheListOnceADayAndBothPageClientsUseIt() throws Exception {
        startApp();
        BrowserFragment page = search("example.com");
        String key = ctx.getString(R.string.adFiltersLastUpdated);
        // The last-updated key in the "settings" preferences is written once the list has been
        // fetched.
        await(() -> !ctx.getSharedPreferences("settings", 0).getString(key, "").isEmpty());
        await(() -> !page.adBlockerManager.filterList.filters.isEmpty());
        // The page's client and a new Vimeo client must answer alike: non-null blocks a request,
        // null lets it through; the three URLs cover a blocked one, an allowed exception and an
        // unmatched one.
        WebViewClient[] clients = {pageClient(), new VimeoWebViewClient(page, null)};
        for (WebViewClient client : clients) {
            assertNotNull(client.shouldInterceptRequest(page.webView, "http://ads.example.com/banner.js"));
            assertNull(client.shouldInterceptRequest(page.webView, "http://ads.example.com/allowed.js"));
            assertNull(client.shouldInterceptRequest(page.webView, "http://example.com/download.js"));
        }
        // With the server stopped a second page still gets filters, as the list is not fetched
        // again the same day; the server is restarted so tearDown can stop it.
        server.stop();
        BrowserFragment again = search("example.net");
        await(() -> !again.adBlockerManager.filterList.filters.isEmpty());
        assertTrue(again.isBlockedUrl("http://site.com/popunder.js"));
        server.start();
    }
}
