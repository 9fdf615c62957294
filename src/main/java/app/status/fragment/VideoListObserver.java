/*
 * Reacts to each new video list for the owning fragment. A non-empty list shows the RecyclerView,
 * hides the no-video layout and hands the list to the fragment's adapter. An empty list hides the
 * RecyclerView, shows the placeholder and leaves the adapter's items as they were. Views are
 * looked up on every change and skipped when the fragment has no view.
 */
package app.status.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.all.video.downloader.app.R;

import app.status.adapter.VideoAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VideoListObserver implements Observer {
    public final WhatsAppVideoFragment owner;

    public VideoListObserver(WhatsAppVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        WhatsAppVideoFragment fragment = owner;
        // Cast without a check, so the observed data must be an ArrayList of FileModel for the
        // adapter to use.
        ArrayList list = (ArrayList) value;
        Log.e("Downloader_TAG", Intrinsics.stringPlus("onViewCreated: whatsapp video list size -> ", Integer.valueOf(list.size())));
        if (list.size() > 0) {
            // Show the status list and hide the empty placeholder
            View root = fragment.getView();
            RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_wa_status));
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            View rootView = fragment.getView();
            LinearLayout noVideoLayout = (LinearLayout) (rootView == null ? null : rootView.findViewById(R.id.no_video_layout));
            if (noVideoLayout != null) {
                noVideoLayout.setVisibility(View.GONE);
            }
            VideoAdapter adapter = fragment.videoAdapter;
            if (adapter != null) {
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Intrinsics.checkNotNullParameter(list, "newList");
                // The adapter then holds this same list object rather than a copy, and
                // notifyDataSetChanged makes the RecyclerView rebind every row.
                adapter.items.clear();
                if (list.size() > 0) {
                    adapter.items = list;
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // No videos: hide the list and show the empty placeholder
            View root = fragment.getView();
            RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_wa_status));
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            View rootView = fragment.getView();
            LinearLayout noVideoLayout = (LinearLayout) (rootView == null ? null : rootView.findViewById(R.id.no_video_layout));
            if (noVideoLayout != null) {
                noVideoLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
