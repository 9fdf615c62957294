/*
 * Completion callback for a remote config task. When the task succeeds, it parses the JSON stored
 * under the R.string.remote_topic key into RemoteAdSettings and posts the result to the view
 * model's remoteSettings.
 */
package app.remote;

import android.app.Activity;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.remoteDataConfiguration.RemoteAdSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

public final class RemoteTopicListener implements OnCompleteListener {

    public final RemoteSettingsViewModel viewModel;
    public final Activity activity;

    public RemoteTopicListener(RemoteSettingsViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Publish the remote ad settings once the remote config fetch succeeded
        if (task.isSuccessful()) {
            // postValue works from any thread. A failed task posts nothing, so observers keep
            // their previous value.
            viewModel.remoteSettings.postValue(new Gson().fromJson(viewModel.repo.getFirebaseRemoteconfig().getString(activity.getString(R.string.remote_topic)), RemoteAdSettings.class));
        }
    }
}
