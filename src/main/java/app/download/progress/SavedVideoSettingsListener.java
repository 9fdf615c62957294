/*
 * Click listener that stores a saved video and its bind-time position and forwards both to a
 * two-argument callback whenever the view is clicked, ignoring the clicked View itself.
 */
package app.download.progress;

import android.view.View;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import kotlin.jvm.functions.Function2;

public final class SavedVideoSettingsListener implements View.OnClickListener {
    public final Function2 callBack;
    public final SavedVideoClass video;
    public final int position;

    public SavedVideoSettingsListener(Function2 callBack, SavedVideoClass video, int position) {
        this.callBack = callBack;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is boxed here because the callback is a raw Function2 taking Object
        // arguments.
        this.callBack.invoke(this.video, Integer.valueOf(this.position));
    }
}
