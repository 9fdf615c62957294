package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.application.MyApp;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import app.ads.SettingBackAdLoader;
import app.dialogs.QualityOptionsTypeToken;
import app.download.queue.DownloadQueue;
import app.ui.availablevideos.AvailableVideoAdapter;
import app.ui.model.QualityOptions;
import app.ui.model.VideoDetail;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The quality sheet shown by the browser and the trending player: lists the videos found on the
 * page (saved as JSON under "videoFOUND"), one selected; Download queues the selected one and
 * starts the download service.
 */
public final class VideoDownloadSheet extends BottomSheetDialogFragment {
    // the host activity: DownloadClickListener casts it to show the interstitial
    public Context appContext;
    public InterstitialAd interstitialAd;
    public List<BaseActivityHelper.AvailableVideo> videoList = new ArrayList<>();
    public int checkedItem;
    private AvailableVideoAdapter adapter;

    public VideoDownloadSheet(Activity activity) {
        this.appContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_download_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String json = PreferencesHelper.getInstance(appContext).sharedPreferences.getString("videoFOUND", null);
        QualityOptions options = json == null ? null : new Gson().fromJson(json, new QualityOptionsTypeToken().getType());
        if (options != null && options.items != null) {
            videoList = options.items;
        }
        // the highlighted row is the one Download takes: the first, unless one was selected
        checkedItem = 0;
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).selected) {
                checkedItem = i;
            }
        }
        if (!videoList.isEmpty()) {
            videoList.get(checkedItem).selected = true;
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_videoQuality);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        adapter = new AvailableVideoAdapter(videoList, appContext, new QualitySelectLambda(this));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_download).setOnClickListener(new DownloadClickListener(this));
        view.findViewById(R.id.iv_closeSheet).setOnClickListener(new DismissClickListener(this));
        if (AppUtils.isNetworkAvailable(appContext) && !AppUtils.isPurchased(appContext)) {
            // once the ad is closed, the download goes on with the same checks
            SettingBackAdLoader.companion.getInstance().loadAd(appContext, getString(R.string.download_click_interstatial),
                    () -> {
                        interstitialAd = null;
                        new DownloadClickLambda(this).invoke(true);
                        return Unit.INSTANCE;
                    },
                    () -> Unit.INSTANCE,
                    new InterstitialAdLambda(this));
        }
    }

    public void refreshQualityList() {
        adapter.notifyDataSetChanged();
    }

    /** True when the video with this link is in the download queue. */
    public boolean isDownloading(String link) {
        for (VideoDetail video : DownloadQueue.load(appContext).items) {
            if (link.equals(video.link)) {
                return true;
            }
        }
        return false;
    }

    /** True when the file of the listed video with this link is already in the downloads folder. */
    public boolean isDownloaded(String link) {
        for (BaseActivityHelper.AvailableVideo video : videoList) {
            if (link.equals(video.link) && new File(appContext.getExternalFilesDir(null), fileName(video) + "." + video.type).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Queues the video at index and starts the download service on the queue. */
    public void startDownload(int index) {
        BaseActivityHelper.AvailableVideo video = videoList.get(index);
        VideoDetail detail = new VideoDetail(video.size, video.type, video.link, fileName(video), video.page,
                false, false, video.website, video.downloadUrl, video.quality, 0);
        DownloadQueue queue = DownloadQueue.load(appContext);
        queue.items.add(detail);
        queue.save(appContext);
        MyApp app = (MyApp) appContext.getApplicationContext();
        app.startService(app.serviceIntent);
    }

    // the title becomes the file name; a path separator in it would point outside the folder
    private static String fileName(BaseActivityHelper.AvailableVideo video) {
        return video.name.replace('/', '_');
    }
}
