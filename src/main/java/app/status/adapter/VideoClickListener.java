/*
 * Click handler for one adapter row; it forwards that row's FileModel, and the position captured
 * when the row was bound, to the adapter's callback.
 */
package app.status.adapter;

import android.view.View;

import com.fast.all.video.downloader.app.whatsApp.Model.FileModel;

import kotlin.jvm.functions.Function2;

public final class VideoClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final FileModel video;
    public final int position;

    public VideoClickListener(Function2 callback, FileModel video, int position) {
        this.callback = callback;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(video, position);
    }
}
