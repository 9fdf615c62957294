/*
 * RecyclerView adapter for a list of trending videos. Each row inflates trending_videos_item and
 * loads the video's 720 thumbnail with Glide. A tap calls the supplied callback with the video and
 * its position. The list starts empty and is exposed as the public mList field, so callers fill it
 * and must notify the adapter themselves.
 */
package app.trending.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.trendingVideos.trendingModel.TrendingVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TrendingAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped video and the position it was bound at.
     */
    public Function2<? super TrendingVideo, ? super Integer, Unit> callback;
    /**
     * Backing list read by onBindViewHolder and getItemCount; it is changed only from outside this
     * class.
     */
    public ArrayList<TrendingVideo> mList;

    public TrendingAdapter(Function2<? super TrendingVideo, ? super Integer, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_videos_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                .inflate(R.layout.trending_videos_item, parent, false)");
        return new TrendingAdapter.TrendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Fails with ClassCastException if a holder of another type is passed in.
        RecyclerView.ViewHolder holder = (TrendingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object element = this.mList.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "mList.get(position)");
        TrendingVideo item = (TrendingVideo) element;
        Function2<? super TrendingVideo, ? super Integer, Unit> itemCallback = this.callback;
        Intrinsics.checkNotNullParameter(item, "trendingVideoItem");
        Intrinsics.checkNotNullParameter(itemCallback, "callback");
        ImageView thumbnailView = (ImageView) holder.itemView.findViewById(R.id.iv_trendingvideos);
        // The application context ties the Glide request to the app's lifetime rather than to the
        // row's activity.
        Context context = null;
        if (thumbnailView != null) {
            Context viewContext = thumbnailView.getContext();
            if (viewContext != null) {
                context = viewContext.getApplicationContext();
            }
        }

        // Throws if the row has no iv_trendingvideos view, since no context can be taken from a
        // missing view.
        Intrinsics.checkNotNull(context);
        // The image view is looked up again here rather than reusing thumbnailView.
        Glide.with(context).load(item.getThumbnail_720_url()).into((ImageView) holder.itemView.findViewById(R.id.iv_trendingvideos));

        // A new listener is set on every bind and captures the position at bind time, so a moved
        // item that is not rebound reports its old position.
        holder.itemView.setOnClickListener(new TrendingVideoClickListener(itemCallback, item, position));
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * Holds no view references; row views are found with findViewById on each bind.
     */
    public static final class TrendingViewHolder extends RecyclerView.ViewHolder {
        public TrendingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
