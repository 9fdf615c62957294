package com.fast.all.video.downloader.app.trendingVideos.trendingViewModel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.dialogs.video.VideoExtractionCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.ads.SettingBackAdLoader;
import app.dialogs.QualityOptionsTypeToken;
import app.download.queue.TrendingDetectWorker;
import app.remote.DownloaderViewModel;
import app.trending.full.AdLoadedCallback;
import app.trending.full.ClearAdAction;
import app.trending.full.DetectWebViewClient;
import app.trending.full.FinishActivityAction;
import app.trending.full.ShakeAnimationRunnable;
import app.trending.full.TrendingFullHelper;
import app.trending.full.WebViewChromeClient;
import app.ui.dialog.VideoDownloadSheet;
import app.ui.model.QualityOptions;
import app.util.AppUtils;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

/**
 * A trending video's page (extras trendingVideoUrl, trendingVideoTitle) in a WebView. The page's
 * resources are checked for videos (DetectWebViewClient); found videos make the download icon shake
 * and a tap on it opens the quality sheet. Back finishes, after the back interstitial when one loaded.
 */
public class TrendingFullActivity extends AppCompatActivity implements View.OnClickListener {
    public WebView webView;
    public ImageView downloadIcon;
    public TrendingDetectWorker detectWorker;
    // Set when the page has finished loading; videos found before that wait in detectWorker.
    public volatile boolean isTrendingLoaded;
    public InterstitialAd loadedAd;
    public TrendingFullHelper videoHelper;
    private HandlerThread extractionThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_full);
        String url = getIntent().getStringExtra("trendingVideoUrl");
        ((TextView) findViewById(R.id.trendingVideoTitle)).setText(getIntent().getStringExtra("trendingVideoTitle"));
        webView = findViewById(R.id.trendingWebView);
        downloadIcon = findViewById(R.id.trendingDownloadIcon);
        downloadIcon.setOnClickListener(this);
        findViewById(R.id.trendingBack).setOnClickListener(this);

        videoHelper = new TrendingFullHelper(this);
        detectWorker = new TrendingDetectWorker(new TrendingSearch(), this);
        extractionThread = new HandlerThread("Video Extraction Thread");
        extractionThread.start();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new DetectWebViewClient(this, new Handler(extractionThread.getLooper())));
        webView.setWebChromeClient(new WebViewChromeClient());
        webView.loadUrl(url);

        if (AppUtils.isNetworkAvailable(this) && !AppUtils.isPurchased(this)
                && getDownloaderViewModel().getRemoteAdSettings().getTrendingVideoBackpressInterstial().getValue() == 1) {
            SettingBackAdLoader.companion.getInstance().loadAd(this, getString(R.string.trending_backpress_interstatial),
                    new FinishActivityAction(this), new ClearAdAction(this), new AdLoadedCallback(this));
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A loaded interstitial finishes the activity when dismissed (FinishActivityAction).
                if (loadedAd != null) {
                    loadedAd.show(TrendingFullActivity.this);
                } else {
                    finish();
                }
            }
        });
    }

    private DownloaderViewModel getDownloaderViewModel() {
        return (DownloaderViewModel) ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(DownloaderViewModel.class),
                null, this, null, null, null).getValue();
    }

    /** Called by DetectWebViewClient when the page has loaded: shows the videos found while it loaded. */
    public void onPageLoaded() {
        isTrendingLoaded = true;
        if (!detectWorker.pendingVideos.isEmpty()) {
            detectWorker.pendingVideos.clear();
            runOnUiThread(new ShakeAnimationRunnable(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.trendingBack) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (v.getId() == R.id.trendingDownloadIcon && videoHelper.videoCount() > 0) {
            JsonElement json = new Gson().toJsonTree(new QualityOptions(videoHelper.videos, videoHelper.qualities),
                    new QualityOptionsTypeToken().getType());
            PreferencesHelper.getInstance(this).putString("videoFOUND", json.getAsJsonObject().toString());
            VideoDownloadSheet sheet = new VideoDownloadSheet(this);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        webView.stopLoading();
        webView.destroy();
        extractionThread.quit();
        detectWorker.handler.getLooper().quit();
        super.onDestroy();
    }

    /**
     * The search the detect worker serves (it keeps no reference to it): the browser's probe, whose
     * found videos go to videoHelper.
     */
    public final class TrendingSearch extends VideoExtractionCallback {
        // The process default, put back after each probe as the probe asks of its owner.
        private final SSLSocketFactory sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

        @Override
        public void onExtractionStarted() {
        }

        @Override
        public void onVideoFound(String size, String type, String url, String title, String source, boolean audioSeparate,
                                 String audioSource, String resultUrl, String quality) {
            videoHelper.addVideo(size, type, url, title, source, audioSeparate, audioSource, resultUrl, quality);
        }

        @Override
        public void onExtractionDone(boolean completed) {
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        }
    }

    /**
     * One video resource of the page: addVideo has TrendingSearch probe it and record it, run shows
     * that videos were found.
     */
    public final class FoundVideoTask implements Runnable {
        private final TrendingSearch search = new TrendingSearch();

        public void addVideo(String url, String pageUrl, String title, String quality, Activity activity) {
            search.onVideoFound(url, pageUrl, title, quality, activity);
            search.run();
        }

        @Override
        public void run() {
            runOnUiThread(new ShakeAnimationRunnable(TrendingFullActivity.this));
        }
    }
}
