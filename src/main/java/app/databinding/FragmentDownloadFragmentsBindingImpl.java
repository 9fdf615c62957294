/*
 * Binds the download screen layout without any data expressions. The constructor maps the views,
 * binds an included native-ad layout when one is present, tags the root and requests one rebind.
 * executeBindings then only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.trending.viewmodel.PlaybackViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.all.video.downloader.app.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentDownloadFragmentsBindingImpl extends FragmentDownloadFragmentsBinding {

  /**
   * Maps layout ids to slots 3 to 13. Slots 0, 1 and 2 (root, shimmer and the included ad layout)
   * are not listed, and mapBindings is asked for 14 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_pauseall_layout, 5);
    sViewsWithIds.put(R.id.iv_rateus, 6);
    sViewsWithIds.put(R.id.tv_pause_play, 7);
    sViewsWithIds.put(R.id.iv_sortVideo, 8);
    sViewsWithIds.put(R.id.iv_deleteVideo, 9);
    sViewsWithIds.put(R.id.native_banner_ad, 10);
    sViewsWithIds.put(R.id.adFrame_Native_notification, 11);
    sViewsWithIds.put(R.id.tablayout, 12);
    sViewsWithIds.put(R.id.Viewpager, 13);
  }

  public final ConstraintLayout rootView;

  public long mDirtyFlags = -1L;

  public FragmentDownloadFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentDownloadFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order: slot 13 is viewPager first and slot 7 is tvPausePlay
    // last. The local field count of 0 means onFieldChange() always returns false.
    super(bindingComponent, root, 0,
            (ViewPager2) bindings[13],
            (FrameLayout) bindings[11],
            (ImageView) bindings[4],
            (ImageView) bindings[9],
            (LinearLayout) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[8],
            (CardView) bindings[10],
            (ShimmerFrameLayout) bindings[1],
            (TabLayout) bindings[12],
            (RelativeLayout) bindings[3],
            (TextView) bindings[7]);
    // The root is kept in this class's own field because it is not among the arguments passed to
    // super.
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    // Slot 2 may be absent from the inflated layout. When it is present, it is bound with
    // NativeAdBinding, and the returned binding is not kept.
    if (bindings[2] != null) {
      NativeAdBinding.bind((View) bindings[2]);
    }
    this.shimmerlayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 2 is the only bit set before the first executeBindings().
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * With no expressions to apply, a rebind only resets the flags, which makes hasPendingBindings
   * false afterward.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True only between construction and the first executeBindings, since the constructor is the
    // only place that sets a bit.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(PlaybackViewModel viewModel) {

  }
}
