/*
 * Fills a TrendingFragment's grid when a TrendingResponse arrives. A non-null response puts its
 * list into a new TrendingAdapter on a staggered grid, shows the list and hides the offline
 * layout. A null response hides the list and shows the offline layout. Either way the progress
 * view is hidden, so the observer also ends the loading state.
 */
package app.browser.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.trending.adapter.TrendingAdapter;
import com.fast.all.video.downloader.app.trendingVideos.trendingModel.TrendingVideo;
import com.fast.all.video.downloader.app.trendingVideos.trendingModel.TrendingResponse;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class TrendingObserver implements Observer {
    public final TrendingFragment trendingFragment;

    @Override
    public final void onChanged(Object obj) {
        TrendingFragment fragment = this.trendingFragment;
        // The untyped Observer is cast here, and any value that is not a TrendingResponse throws
        // ClassCastException.
        TrendingResponse response = (TrendingResponse) obj;
        if (response != null) {
            // getList() is cast to ArrayList, so it must return one.
            ArrayList<TrendingVideo> trendingList = (ArrayList) response.getList();
            RecyclerView recyclerView = fragment.binding.trendingList;
            if (recyclerView != null) {
                // setHasFixedSize tells RecyclerView that content changes do not alter its own
                // size.
                recyclerView.setHasFixedSize(true);
            }
            RecyclerView recyclerView2 = fragment.binding.trendingList;
            if (recyclerView2 != null) {
                // Two spans, vertical.
                recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
            // Each non-null emission builds a fresh adapter, given an OpenTrendingVideoLambda for
            // the fragment, and attaches it in place of the previous one.
            TrendingAdapter adapter = fragment.trendingAdapter = new TrendingAdapter(new OpenTrendingVideoLambda(fragment));
            fragment.binding.trendingList.setAdapter(adapter);
            TrendingAdapter trendingAdapter = fragment.trendingAdapter;
            if (trendingAdapter != null) {
                // The list is assigned to mList by reference before notifyDataSetChanged redraws
                // all items.
                trendingAdapter.mList = trendingList;
                trendingAdapter.notifyDataSetChanged();
            }
            // The loading view is hidden on both paths.
            fragment.binding.trendingProgress.setVisibility(View.GONE);
            ViewGroup group = fragment.binding.trendingList;
            if (group != null) {
                group.setVisibility(View.VISIBLE);
            }
            LinearLayout layout = fragment.binding.offlineLayout;
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        } else {
            fragment.binding.trendingProgress.setVisibility(View.GONE);
            ViewGroup group = fragment.binding.trendingList;
            if (group != null) {
                group.setVisibility(View.GONE);
            }
            LinearLayout layout = fragment.binding.offlineLayout;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public TrendingObserver(TrendingFragment trendingFragment) {
        this.trendingFragment = trendingFragment;
    }
}
