/*
 * Holds the downloader screen's observable UI state and reads the remote ad settings from remote
 * config as JSON. The constructor creates every holder up front, so observers can subscribe at
 * once. getRemoteAdSettings parses the config on each call, and goToBrowser publishes a URL for
 * observers of browserUrl to act on.
 */
package app.remote;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.remoteDataConfiguration.RemoteAdSettings;
import com.google.gson.Gson;

import app.analytics.AnalyticsDependencies;
import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;
import app.dialogs.SingleLiveEvent;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class DownloaderViewModel extends ViewModel {
    /**
     * Tab index observed through data binding; it starts with no value because none is set here.
     */
    public final ObservableField<Integer> selectedTab;
    public final SingleLiveEvent<Boolean> playbackState;
    public MutableLiveData<String> browserUrl;
    public final MutableLiveData<Boolean> isLoadingState;
    public final MutableLiveData<Boolean> isVisible;
    public final MutableLiveData<BaseActivityHelper.AvailableVideo> pageState;
    public AnalyticsDependencies repo;
    public Context context;
    public final MutableLiveData<Boolean> isError;

    /**
     * Both arguments are checked for null before any field is set, so a null repo or context
     * throws before construction finishes.
     */
    public DownloaderViewModel(AnalyticsDependencies repo, Context context) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(context, "context");

        this.repo = repo;
        this.context = context;
        this.selectedTab = new ObservableField<>();
        this.playbackState = new SingleLiveEvent();
        this.browserUrl = new MutableLiveData<>();
        this.isLoadingState = new MutableLiveData();
        this.isVisible = new MutableLiveData();
        this.isError = new MutableLiveData();
        this.pageState = new MutableLiveData();
    }

    /**
     * Reads the string stored under the key named by R.string.remote_topic, parses it with a fresh
     * Gson, and throws if parsing yields null. Nothing is cached, so each call sees the current
     * config values.
     */
    public final RemoteAdSettings getRemoteAdSettings() {
        Object settings = (new Gson()).fromJson(repo.getFirebaseRemoteconfig().getString(context.getString(R.string.remote_topic)), RemoteAdSettings.class);
        Intrinsics.checkNotNullExpressionValue(settings, "Gson().fromJson(\n            repo.getFirebaseRemoteconfig().getString(context.getString(R.string.remote_topic)),\n            RemoteAdSettings::class.java\n        )");
        return (RemoteAdSettings) settings;
    }

    /**
     * The value is set rather than posted, so this must run on the main thread.
     */
    public final void goToBrowser(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Log.e("Downloader_TAG", "goToBrowserFragment: enter in button click");
        this.browserUrl.setValue(url);
    }
}
