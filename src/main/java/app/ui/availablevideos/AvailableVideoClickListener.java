/*
 * Click listener that keeps an available video and its bind-time position and, on every click,
 * passes both to the adapter's two-argument callback, boxing the position as an Integer and
 * ignoring the clicked View.
 */
package app.ui.availablevideos;

import android.view.View;

import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;

import kotlin.jvm.functions.Function2;

public final class AvailableVideoClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final BaseActivityHelper.AvailableVideo video;
    public final int position;

    public AvailableVideoClickListener(Function2 callback, BaseActivityHelper.AvailableVideo video, int position) {
        this.callback = callback;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.video, Integer.valueOf(this.position));
    }
}
