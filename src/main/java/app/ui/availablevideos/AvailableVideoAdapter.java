/*
 * Shows the available variants of a video, one row each, with a quality label, a formatted byte
 * size and a highlighted background when an entry's selected flag is set. Each bind attaches a
 * listener that reports the video and its position to the callback. The adapter never changes
 * selected itself, so highlight changes appear only after the caller updates the flags and
 * notifies the adapter.
 */
package app.ui.availablevideos;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class AvailableVideoAdapter extends RecyclerView.Adapter<AvailableVideoAdapter.AvailableVideoViewHolder> {
    public Function2<? super BaseActivityHelper.AvailableVideo, ? super Integer, Unit> callback;
    public Context context;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it appear
     * only once the adapter is notified.
     */
    public List<? extends BaseActivityHelper.AvailableVideo> videos;

    public static final class AvailableVideoViewHolder extends RecyclerView.ViewHolder {
        public AvailableVideoViewHolder(View view) {
            super(view);
        }
    }

    public AvailableVideoAdapter(List<? extends BaseActivityHelper.AvailableVideo> list, Context context,
            Function2<? super BaseActivityHelper.AvailableVideo, ? super Integer, Unit> callback) {
        this.videos = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public AvailableVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.available_video_item, viewGroup, false);
        return new AvailableVideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AvailableVideoViewHolder availableVideoViewHolder, int position) {
        BaseActivityHelper.AvailableVideo availableVideo = this.videos.get(position);
        // When AppUtils classifies the video as Dailymotion, the size view is removed from the
        // layout with GONE, so it takes no space, though its text is still set further down.
        if (AppUtils.isDailymotionVideo(context, availableVideo)) {
            ((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoSize)).setVisibility(View.GONE);
        }
        Log.e("Downloader_TAG", "bind: Video Quality -> " + availableVideo.quality + " and name ->  " + availableVideo.name);
        // The exact text "Unknown Quality" is replaced by the R.string.p240 string, and any other
        // quality is shown as it is. Calling equals on quality throws NullPointerException if
        // quality is null.
        if (availableVideo.quality.equals("Unknown Quality")) {
            TextView qualityView = (TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy);
            // findViewById returns null when the layout has no such id, so the text is set only if
            // the view was found.
            if (qualityView != null) {
                qualityView.setText(context.getString(R.string.p240));
            }
        } else {
            TextView qualityView = (TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy);
            if (qualityView != null) {
                qualityView.setText(availableVideo.quality);
            }
        }
        String size = availableVideo.size;
        // The size must be a decimal byte count, because Long.parseLong throws
        // NumberFormatException on anything else. When it is null, the size view is cleared.
        if (size != null) {
            ((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoSize)).setText(Formatter.formatShortFileSize(context, Long.parseLong(size)));
        } else {
            ((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoSize)).setText("");
        }
        // The two ifs cover both states, so every bind resets the background and both text colors,
        // and a recycled row never keeps another item's highlight. For example, a selected entry
        // gets white quality and size text.
        if (availableVideo.selected) {
            ((LinearLayout) availableVideoViewHolder.itemView.findViewById(R.id.available_item)).setBackgroundResource(R.drawable.selected_quality_bg);
            ((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy)).setTextColor(((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy)).getContext().getResources().getColor(R.color.white));
            ((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoSize)).setTextColor(((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy)).getContext().getResources().getColor(R.color.white));
        }
        if (!availableVideo.selected) {
            ((LinearLayout) availableVideoViewHolder.itemView.findViewById(R.id.available_item)).setBackgroundResource(R.drawable.unselected_quality_video);
            ((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy)).setTextColor(((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy)).getContext().getResources().getColor(R.color.black));
            ((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoSize)).setTextColor(((TextView) availableVideoViewHolder.itemView.findViewById(R.id.videoQualtiy)).getContext().getResources().getColor(R.color.un_selected));
        }
        // The listener captures the position at bind time, so after items are inserted or removed
        // without a rebind, the callback receives the old index.
        availableVideoViewHolder.itemView.setOnClickListener(new AvailableVideoClickListener(callback, availableVideo, position));
    }
}
