/*
 * Click listener that captures a saved video and its adapter position when it is created and, on
 * each click, passes both to a two-argument callback, boxing the position as an Integer; the
 * clicked View is ignored.
 */
package app.download.progress;

import android.view.View;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import kotlin.jvm.functions.Function2;

public final class SavedVideoPlayListener implements View.OnClickListener {
    public final Function2 callBackPlayVideo;
    public final SavedVideoClass video;
    public final int position;

    public SavedVideoPlayListener(Function2 callBackPlayVideo, SavedVideoClass video, int position) {
        this.callBackPlayVideo = callBackPlayVideo;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, so the callback gets the index from
        // the most recent bind, not a freshly looked-up adapter position.
        this.callBackPlayVideo.invoke(this.video, Integer.valueOf(this.position));
    }
}
