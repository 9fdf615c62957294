/*
 * Binds a list of saved video records to RecyclerView rows, finding each file by name under the
 * app's external files path to show its name, its size and a Glide thumbnail. setSavedVideos
 * replaces the list and redraws everything. Each bind then attaches new click listeners that
 * forward the video and its position to one of the three callbacks given at construction. The
 * public selectionMode flag is read on every bind to choose whether the settings icon or the
 * checkbox is visible, so changing it only affects rows bound after the change.
 */
package app.download.progress;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SavedVideosAdapter extends RecyclerView.Adapter<SavedVideosAdapter.SavedVideoViewHolder> {
    // When true, items show the selection checkbox instead of the settings button.
    public boolean selectionMode;
    /**
     * Used on every bind to resolve the external files directory and as the context for Formatter
     * and Glide.
     */
    public Context context;
    public Function2<? super SavedVideoClass, ? super Integer, Unit> fileSelectCallback;
    public Function2<? super SavedVideoClass, ? super Integer, Unit> playCallback;
    /**
     * Starts as an empty list, so getItemCount returns zero until setSavedVideos supplies data.
     */
    public ArrayList<SavedVideoClass> savedVideos;
    public Function2<? super SavedVideoClass, ? super Integer, Unit> settingsCallback;


    public static final class SavedVideoViewHolder extends RecyclerView.ViewHolder {
        public SavedVideoViewHolder(View view) {
            super(view);
        }
    }

    /**
     * settingsCallback is used for the settings icon, fileSelectCallback for each item's checkbox, and
     * playCallback for a click on the row itself.
     */
    public SavedVideosAdapter(Context context, Function2<? super SavedVideoClass, ? super Integer, Unit> settingsCallback, Function2<? super SavedVideoClass, ? super Integer, Unit> fileSelectCallback, Function2<? super SavedVideoClass, ? super Integer, Unit> playCallback) {

        super();
        this.context = context;
        this.settingsCallback = settingsCallback;
        this.fileSelectCallback = fileSelectCallback;
        this.playCallback = playCallback;
        this.savedVideos = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(SavedVideoViewHolder savedVideoViewHolder, final int position) {

        // position comes from RecyclerView and must be within savedVideos, otherwise get throws
        // IndexOutOfBoundsException.
        final SavedVideoClass savedVideoClass = this.savedVideos.get(position);
        String externalFilesPath = AppUtils.getExternalFilesPath(context);
        // The file is looked up by name under the external files path. If it is missing, the row
        // still shows this video's name, with no size and the placeholder thumbnail.
        File file = new File(externalFilesPath, savedVideoClass.name);
        if (file.exists()) {
            TextView nameView = (TextView) savedVideoViewHolder.itemView.findViewById(R.id.tv_saved_videoname);
            nameView.setText(savedVideoClass.name);
            String formatFileSize = Formatter.formatFileSize(context, file.length());
            TextView sizeView = (TextView) savedVideoViewHolder.itemView.findViewById(R.id.downloadedvideoSize);
            sizeView.setText(formatFileSize);
            Glide.with(context).load(file.getAbsolutePath()).placeholder(R.drawable.ic_splash_logo).into((ImageView) savedVideoViewHolder.itemView.findViewById(R.id.iv_saved_video_thumbnail));
        } else {
            ((TextView) savedVideoViewHolder.itemView.findViewById(R.id.tv_saved_videoname)).setText(savedVideoClass.name);
            ((TextView) savedVideoViewHolder.itemView.findViewById(R.id.downloadedvideoSize)).setText("");
            // Clearing first cancels any Glide load still pending on this recycled view, so an
            // earlier request cannot later overwrite the placeholder with another video's
            // thumbnail.
            Glide.with(context).clear((ImageView) savedVideoViewHolder.itemView.findViewById(R.id.iv_saved_video_thumbnail));
            ((ImageView) savedVideoViewHolder.itemView.findViewById(R.id.iv_saved_video_thumbnail)).setImageResource(R.drawable.ic_splash_logo);
        }
        // selected is a boxed Boolean that is unboxed in the if below, so a null value throws
        // NullPointerException.
        Boolean selected = savedVideoClass.selected;
        if (selected) {
            ImageView checkbox = (ImageView) savedVideoViewHolder.itemView.findViewById(R.id.cb_video);
            checkbox.setImageResource(R.drawable.ic_selected_saved);
        } else {
            ImageView checkbox = (ImageView) savedVideoViewHolder.itemView.findViewById(R.id.cb_video);
            checkbox.setImageResource(R.drawable.ic_unselect_saved);
        }
        // New listeners replace the previous ones on every bind, so a recycled view always reports
        // the video and position it was most recently bound to.
        savedVideoViewHolder.itemView.setOnClickListener(new SavedVideoPlayListener(playCallback, savedVideoClass, position));
        ImageView settingsIcon = (ImageView) savedVideoViewHolder.itemView.findViewById(R.id.iv_setting);
        // The null checks let a layout without the settings icon or checkbox still bind, and the
        // visibility switch below repeats them for the same reason.
        if (settingsIcon != null) {
            settingsIcon.setOnClickListener(new SavedVideoSettingsListener(settingsCallback, savedVideoClass, position));
        }
        ImageView checkbox = (ImageView) savedVideoViewHolder.itemView.findViewById(R.id.cb_video);
        if (checkbox != null) {
            checkbox.setOnClickListener(new SavedVideoSelectListener(fileSelectCallback, savedVideoClass, position));
        }

        // INVISIBLE is used rather than GONE, so the hidden view keeps its space and the row
        // layout does not shift when selection mode is toggled.
        if (this.selectionMode) {
            if (settingsIcon != null) {
                settingsIcon.setVisibility(View.INVISIBLE);
            }
            if (checkbox != null) {
                checkbox.setVisibility(View.VISIBLE);
            }
        } else {
            if (settingsIcon != null) {
                settingsIcon.setVisibility(View.VISIBLE);
            }
            if (checkbox != null) {
                checkbox.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.savedVideos.size();
    }

    @Override
    public SavedVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.saved_video_item, viewGroup, false);
        return new SavedVideoViewHolder(inflate);
    }

    public final void setSavedVideos(List<? extends SavedVideoClass> list) {
        // The cast needs an ArrayList, and any other List type throws ClassCastException. The
        // caller's list is stored as it is, not copied, and notifyDataSetChanged redraws every row
        // because no per-item diff is computed.
        this.savedVideos = (ArrayList) list;
        notifyDataSetChanged();
    }
}
