/*
 * Click listener that holds a saved video and its position from bind time and, on each click,
 * hands both to the selection callback, with the position boxed as an Integer.
 */
package app.download.progress;

import android.view.View;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import kotlin.jvm.functions.Function2;

public final class SavedVideoSelectListener implements View.OnClickListener {
    public final Function2 callBackFileSelect;
    public final SavedVideoClass video;
    public final int position;

    public SavedVideoSelectListener(Function2 callBackFileSelect, SavedVideoClass video, int position) {
        this.callBackFileSelect = callBackFileSelect;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Because nothing is looked up at click time, the video and index passed along are those
        // from the last bind, even if the list has changed since.
        this.callBackFileSelect.invoke(this.video, Integer.valueOf(this.position));
    }
}
