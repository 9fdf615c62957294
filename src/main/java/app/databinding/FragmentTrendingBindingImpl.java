package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fast.all.video.downloader.app.R;

public class FragmentTrendingBindingImpl extends FragmentTrendingBinding{

    public final ConstraintLayout rootLayout;

    // Dirty flags
    public long dirtyFlags = -1L;

    /**
     * Slots 0 to 2 have no entry; the constructor reads them as the root layout, shimmer layout
     * and nested ad view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.native_banner_ad, 3);
        VIEW_IDS.put(R.id.adFrame_Native_notification, 4);
        VIEW_IDS.put(R.id.rv_trendingvideos, 5);
        VIEW_IDS.put(R.id.trenidngProgress, 6);
        VIEW_IDS.put(R.id.offline_layout, 7);
        VIEW_IDS.put(R.id.btnRefreshTrendingVideos,8);
    }

    public FragmentTrendingBindingImpl(DataBindingComponent e_, View root) {
        // 9 is one more than the highest slot, which is 8.
        this(e_, root, ViewDataBinding.mapBindings(e_, root, 9, null, VIEW_IDS));
    }

    // Receives the views mapped once, so the super call can use them
    private FragmentTrendingBindingImpl(DataBindingComponent e_, View root, Object[] i) {
        super(e_, root, 0,
                (android.widget.FrameLayout) i[4],
                (android.widget.TextView) i[8],
                (androidx.cardview.widget.CardView) i[3],
                (android.widget.LinearLayout) i[7],
                (androidx.recyclerview.widget.RecyclerView) i[5],
                (com.facebook.shimmer.ShimmerFrameLayout) i[1],
                (android.widget.ProgressBar) i[6]
                );

        rootLayout = (ConstraintLayout) i[0];
        rootLayout.setTag(null);

        // bind nested ad layout
        if (i[2] != null) {
            // The result is not kept; the call throws NullPointerException if the ad layout lacks
            // a required view. Unlike FragmentHomeBindingImpl, this check does not require ad_media.
            NativeAdBinding.bind((View) i[2]);
        }

        shimmerlayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // 2L leaves hasPendingBindings() true when requestRebind() runs.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, @Nullable Object o, int i1) {
        return false;
    }
}
