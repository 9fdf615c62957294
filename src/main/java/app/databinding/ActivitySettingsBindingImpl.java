/*
 * Builds the settings screen binding. The public constructor asks ViewDataBinding.mapBindings to
 * walk the layout into a 45-slot array, using the id table for slots 3–44, and the private
 * constructor casts those slots into the base class's view fields. The layout has no data
 * expressions, so executeBindings() only clears mDirtyFlags and hasPendingBindings() reports
 * whether that has happened yet. The methods here read and write mDirtyFlags only under this
 * object's monitor. The constructor tags the root with this binding and only then schedules the
 * first pass with requestRebind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.all.video.downloader.app.R;

/**
 * Adds to the base only the root view, the dirty flag bookkeeping and binding methods that have
 * nothing to bind.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

  /**
   * These ids fix slots 3–44. Slot 0 is the root ConstraintLayout, slot 1 is shimmerLayout, and
   * slot 2 holds the native ad view handed to NativeAdBinding.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each put maps a layout id to the slot where mapBindings stores that view. The private
    // constructor reads the same slot numbers, so changing one side without the other casts the
    // wrong view or throws ClassCastException.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.btnBack, 4);
    sViewsWithIds.put(R.id.iv_rateUS, 5);
    // Ids keep the layout's own spellings, such as premiumlayout, tv_diabled and deleteAllVIdeos,
    // even where the base class stores the view under a corrected field name.
    sViewsWithIds.put(R.id.premiumlayout, 6);
    sViewsWithIds.put(R.id.iv_dimond, 7);
    sViewsWithIds.put(R.id.tvpurc, 8);
    sViewsWithIds.put(R.id.btnGetPremium, 9);
    sViewsWithIds.put(R.id.iv_wifi, 10);
    sViewsWithIds.put(R.id.tv_1, 11);
    sViewsWithIds.put(R.id.tv_diabled, 12);
    sViewsWithIds.put(R.id.wifi_switch, 13);
    sViewsWithIds.put(R.id.iv_download, 14);
    sViewsWithIds.put(R.id.tv_2, 15);
    sViewsWithIds.put(R.id.tv_download_bg, 16);
    sViewsWithIds.put(R.id.download_switch, 17);
    sViewsWithIds.put(R.id.storageLocationLayout, 18);
    sViewsWithIds.put(R.id.iv_storage_location, 19);
    sViewsWithIds.put(R.id.tv_3, 20);
    sViewsWithIds.put(R.id.iv_forward_loc, 21);
    sViewsWithIds.put(R.id.iv_langugae, 22);
    sViewsWithIds.put(R.id.tv_4, 23);
    sViewsWithIds.put(R.id.iv_forward, 24);
    sViewsWithIds.put(R.id.searchEngineLayout, 25);
    sViewsWithIds.put(R.id.iv_default_speaker, 26);
    sViewsWithIds.put(R.id.tv_5, 27);
    sViewsWithIds.put(R.id.tv_deafultEngine, 28);
    sViewsWithIds.put(R.id.iv_forward2, 29);
    sViewsWithIds.put(R.id.deleteAllVIdeos, 30);
    sViewsWithIds.put(R.id.iv_delete_all, 31);
    sViewsWithIds.put(R.id.tv_6, 32);
    sViewsWithIds.put(R.id.iv_forward3, 33);
    sViewsWithIds.put(R.id.clearcache_layout, 34);
    sViewsWithIds.put(R.id.iv_clear_cache, 35);
    sViewsWithIds.put(R.id.tv_7, 36);
    sViewsWithIds.put(R.id.cacheSize, 37);
    sViewsWithIds.put(R.id.iv_forward4, 38);
    sViewsWithIds.put(R.id.iv_app_version, 39);
    sViewsWithIds.put(R.id.tv_8, 40);
    sViewsWithIds.put(R.id.versionName, 41);
    // Slots 42 and 43 become nativeBannerAd and adFrameNativeNotification in the base class, and
    // slot 44 is the ProgressBar, which the base constructor accepts but does not keep.
    sViewsWithIds.put(R.id.native_banner_ad, 42);
    sViewsWithIds.put(R.id.adFrame_Native_notification, 43);
    sViewsWithIds.put(R.id.mProgressBar, 44);
  }

  /**
   * The root is kept here because the base class has no field for it.
   */
  public final ConstraintLayout rootView;

  /**
   * Starts with all bits set; the constructor narrows it to the single initial bit under the lock.
   */
  public long mDirtyFlags = -1L;

  /**
   * Mapping happens inside the this(...) argument because the private constructor has to pass the
   * views to super() as its first statement.
   */
  public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 45 is the slot count, 0–44.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
  }

  private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange() always returns false. Casts must
    // follow the base parameter order; for example, slot 43 is adFrame and slot 13 is wifiSwitch.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[43],
        (ImageView) bindings[4],
        (TextView) bindings[9],
        (TextView) bindings[37],
        (RelativeLayout) bindings[34],
        (RelativeLayout) bindings[30],
        (SwitchCompat) bindings[17],
        (ImageView) bindings[39],
        (ImageView) bindings[35],
        (ImageView) bindings[26],
        (ImageView) bindings[31],
        (ImageView) bindings[7],
        (ImageView) bindings[14],
        (ImageView) bindings[24],
        (ImageView) bindings[29],
        (ImageView) bindings[33],
        (ImageView) bindings[38],
        (ImageView) bindings[21],
        (ImageView) bindings[22],
        (ImageView) bindings[5],
        (ImageView) bindings[19],
        (ImageView) bindings[10],
        (ProgressBar) bindings[44],
        (CardView) bindings[42],
        (RelativeLayout) bindings[6],
        (RelativeLayout) bindings[25],
        (ShimmerFrameLayout) bindings[1],
        (RelativeLayout) bindings[18],
        (RelativeLayout) bindings[3],
        (TextView) bindings[11],
        (TextView) bindings[15],
        (TextView) bindings[20],
        (TextView) bindings[23],
        (TextView) bindings[27],
        (TextView) bindings[32],
        (TextView) bindings[36],
        (TextView) bindings[40],
        (TextView) bindings[28],
        (TextView) bindings[12],
        (TextView) bindings[16],
        (TextView) bindings[8],
        (TextView) bindings[41],
        (SwitchCompat) bindings[13]);
    // Slot 0 holds the root view itself, which mapBindings places there.
    this.rootView = (ConstraintLayout) bindings[0];
    // Clearing the tag drops the marker that mapBindings used to find this view, leaving the
    // view's tag free for other use.
    this.rootView.setTag(null);
    // Slot 2 may be null, so NativeAdBinding.bind runs only when it is present. The returned
    // binding is not kept.
    if (bindings[2] != null) {
      NativeAdBinding.bind((View) bindings[2]);
    }
    // Slot 1 was also located by its marker tag, so that tag is cleared too.
    this.shimmerlayout.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // same instance later.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 2 is the only bit set before the first executeBindings().
      mDirtyFlags = 2L;
    }
    // Schedules a pass of executeBindings(); with no bindings here, its only effect is to clear
    // the initial bit.
    requestRebind();
  }

  /**
   * After this runs, hasPendingBindings() returns false until something sets a bit again, and
   * nothing in this class does.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true until executeBindings() has cleared the initial bit.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * With no registered fields, no change callback ever reaches a case here.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
