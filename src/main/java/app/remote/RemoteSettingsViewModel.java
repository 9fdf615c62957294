/*
 * Holds the parsed remote ad settings in a live data holder that RemoteTopicListener fills after a
 * successful fetch. It keeps repo public so that listener can reach the remote config.
 */
package app.remote;

import com.fast.all.video.downloader.app.remoteDataConfiguration.RemoteAdSettings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSettingsViewModel extends ViewModel {

    public MutableLiveData<RemoteAdSettings> remoteSettings;

    public AnalyticsDependencies repo;

    public RemoteSettingsViewModel(AnalyticsDependencies repo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repo = repo;
        this.remoteSettings = new MutableLiveData<>();
    }

}
