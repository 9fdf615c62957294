/*
 * Binds the splash layout. mapBindings fills a six-slot array from the id table, and the private
 * constructor casts slots 1–5 into the base class, keeps slot 0 as rootView, then tags the root
 * and requests one rebind. Nothing is observed, so executeBindings() only clears mDirtyFlags, and
 * setViewModel() stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.remote.RemoteSettingsViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.fast.all.video.downloader.app.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  /**
   * These ids fix slots 1–5. Slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 are passed to the base constructor, which does not keep them.
    sViewsWithIds.put(R.id.ivlogo, 1);
    sViewsWithIds.put(R.id.tv_appName, 2);
    sViewsWithIds.put(R.id.btnStart, 3);
    sViewsWithIds.put(R.id.animationView, 4);
    sViewsWithIds.put(R.id.tv_bottom_privacy, 5);
  }

  public final ConstraintLayout rootView;

  /**
   * Starts with every bit set until the constructor replaces it with 2 under the lock.
   */
  public long mDirtyFlags = -1L;

  public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 6 is the slot count, 0–5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order: slot 4 is animationView and slot 3 is btnStart.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[4],
        (TextView) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[5]);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 2 is the only bit set before the first executeBindings().
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

    /**
     * The argument is discarded and no rebind is requested, so calling this changes neither the
     * views nor the dirty flags.
     */
    @Override
    public void setViewModel(RemoteSettingsViewModel viewModel) {
    }
    @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * A local field count of 0 means no field is registered, so this always returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
