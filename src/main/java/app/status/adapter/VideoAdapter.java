/*
 * Lists video files in a RecyclerView. Each row shows a thumbnail loaded with Glide, and a tap
 * hands the file and its position back through the callback. The item list starts empty and is
 * replaced from outside: VideoListObserver swaps in items and calls notifyDataSetChanged.
 * onCreateViewHolder inflates each row and onBindViewHolder fills it.
 */
package app.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.whatsApp.Model.FileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter {
        /**
         * Receives the tapped FileModel and its adapter position; its return value is not used.
         */
        public Function2<? super FileModel, ? super Integer, Unit> callback;
        public ArrayList<FileModel> items;

        public static final class VideoViewHolder extends RecyclerView.ViewHolder {

            public VideoViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
            }
        }

        public VideoAdapter(Function2<? super FileModel, ? super Integer, Unit> callback) {
            super();
            Intrinsics.checkNotNullParameter(callback, "callback");

            this.callback = callback;
            this.items = new ArrayList<>();
        }

        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Casts the holder without a check, which holds because onCreateViewHolder builds only
         * VideoViewHolder instances.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            Object item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "viewHolder.get(position)");
            FileModel video = (FileModel) item;
            Function2 callback = this.callback;
            Intrinsics.checkNotNullParameter(video, "video");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ImageView thumbnailView = (ImageView) viewHolder.itemView.findViewById(R.id.vid_view);
            // Glide gets the application context, so the request follows the application's
            // lifecycle rather than a screen's. The checks below throw if the row has no vid_view
            // or the model has no file.
            Context appContext = null;
            if (thumbnailView != null) {
                Context viewContext = thumbnailView.getContext();
                if (viewContext != null) {
                    appContext = viewContext.getApplicationContext();
                }
            }
            Intrinsics.checkNotNull(appContext);
            RequestManager requestManager = Glide.with(appContext);
            File videoFile = video.getFile();
            Intrinsics.checkNotNull(videoFile);
            // Decodes the file into a bitmap and shows it in the row's vid_view.
            requestManager.asBitmap().load(videoFile.getAbsoluteFile()).into((ImageView)viewHolder.itemView.findViewById(R.id.vid_view));
            // A new listener is set on each bind and captures the position at bind time; a rebind
            // after a list change replaces it.
            holder.itemView.setOnClickListener(new VideoClickListener(callback, video, position));
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false, so the row takes the parent's layout params but is added to
            // the parent by the RecyclerView itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_status_viewholder_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                .inflate(R.layout.video_status_viewholder_item, parent, false)");
            return new VideoViewHolder(view);
        }

}
