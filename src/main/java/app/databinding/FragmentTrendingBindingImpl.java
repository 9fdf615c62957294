/*
 * Binds the trending fragment layout. mapBindings fills a 9-slot array from VIEW_IDS, and the
 * slots go to FragmentTrendingBinding's constructor. Slot 0 becomes rootLayout, and a view in slot
 * 2 is validated as a native ad layout. dirtyFlags follows the same pending-then-cleared cycle as
 * the home binding, under this object's monitor.
 */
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
     * The listed ids fill slots 3 to 8; slots 0 to 2 have no id entry here.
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

    public FragmentTrendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot, 8, plus one; views that are not found leave null slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // Receives the views mapped once, so the super call can use them
    private FragmentTrendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 8,
        // btnRefreshTrendingVideos, goes second as a TextView. A view of another type in a slot
        // throws ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[4],
                (android.widget.TextView) bindings[8],
                (androidx.cardview.widget.CardView) bindings[3],
                (android.widget.LinearLayout) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[1],
                (android.widget.ProgressBar) bindings[6]
                );

        // A null slot 0 throws NullPointerException at setTag.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // bind nested ad layout
        if (bindings[2] != null) {
            // The result is not kept; the call throws NullPointerException if the ad layout lacks
            // a required view. Unlike FragmentHomeBindingImpl, this check does not require ad_media.
            NativeAdBinding.bind((View) bindings[2]);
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
    public boolean onFieldChange(int localFieldId, @Nullable Object o, int fieldId) {
        // No local fields were registered, so there is never a change to report.
        return false;
    }
}
