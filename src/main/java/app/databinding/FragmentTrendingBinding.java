/*
 * Base binding for the trending screen: its constructor takes seven views in a fixed parameter
 * order and keeps each in a public final field, which FragmentTrendingBindingImpl fills by casting
 * slots of its mapped bindings array.
 */
package app.databinding;

import android.view.View;

abstract public class FragmentTrendingBinding extends androidx.databinding.ViewDataBinding {

        // Views
        public final android.widget.LinearLayout offlineLayout;
        public final android.widget.FrameLayout adFrameNativeNotification;
        public final com.facebook.shimmer.ShimmerFrameLayout shimmerlayout;
        public final androidx.cardview.widget.CardView nativeBannerAd;

        public final android.widget.ProgressBar trendingProgress;
        /**
         * In FragmentTrendingBindingImpl this receives the view mapped from rv_trendingvideos,
         * which is slot 5.
         */
        public final androidx.recyclerview.widget.RecyclerView trendingList;
        public final android.widget.TextView refreshButton;



    /**
     * Callers pass views by position in this order, which differs from the field order.
     * btnRefreshTrendingVideos is stored as refreshButton.
     */
    public FragmentTrendingBinding(Object bindingComponent, View root, int localFieldCount,
                                  android.widget.FrameLayout adFrame,
                                  android.widget.TextView btnRefreshTrendingVideos,
                                  androidx.cardview.widget.CardView nativeBannerAd,
                                  android.widget.LinearLayout offlineLayout,
                                  androidx.recyclerview.widget.RecyclerView trendingList,
                                  com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
                                  android.widget.ProgressBar trendingProgress
                                  ){
        // The view fields are assigned only after this call returns, so they are still null while
        // the ViewDataBinding constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.adFrameNativeNotification = adFrame;
        this.refreshButton = btnRefreshTrendingVideos;
        this.nativeBannerAd = nativeBannerAd;
        this.offlineLayout = offlineLayout;
        this.trendingList = trendingList;
        // FragmentTrendingBindingImpl calls setTag(null) on this field right after the super call,
        // so a null shimmer view fails there.
        this.shimmerlayout = shimmerLayout;
        this.trendingProgress = trendingProgress;

    }

}
