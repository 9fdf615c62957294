/*
 * Declares the settings screen's view references on top of ViewDataBinding. The constructor
 * receives the layout's views and keeps a subset as public final fields, each set once. These
 * include the cache and storage rows, the two switches, the search-engine and version labels, and
 * the native ad container with its shimmer placeholder. No view model or observable field is
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

  public final FrameLayout adFrameNativeNotification;

  public final ImageView btnBack;

  /**
   * Plain TextView; no binding expression in this class sets its text.
   */
  public final TextView cacheSize;

  public final RelativeLayout clearCacheLayout;

  public final RelativeLayout deleteAllVideos;

  /**
   * Paired with wifiSwitch; both are SwitchCompat views held directly, and nothing here binds
   * their checked state.
   */
  public final SwitchCompat downloadSwitch;

  public final ImageView ivRateUs;

  /**
   * The CardView around the ad, separate from the FrameLayout held in adFrameNativeNotification.
   */
  public final CardView nativeBannerAd;

  public final RelativeLayout premiumLayout;

  public final RelativeLayout searchEngineLayout;

  /**
   * The field name uses a lower-case l, although the constructor parameter is shimmerLayout; other
   * code must use this spelling.
   */
  public final ShimmerFrameLayout shimmerlayout;

  public final RelativeLayout storageLocationLayout;

  public final TextView tvSearchEngine;

  public final TextView tvVersion;

  public final TextView tvMobileData;

  public final SwitchCompat wifiSwitch;


  /**
   * Of the 41 views passed in, 16 are kept. The subclass passes them by position, so reordering
   * parameters means reordering its cast list. Several fields take corrected spellings:
   * clearcacheLayout becomes clearCacheLayout, deleteAllVIdeos becomes deleteAllVideos,
   * premiumlayout becomes premiumLayout. tvDeafultEngine is stored as tvSearchEngine, tvDiabled
   * as tvMobileData, versionName as tvVersion, nativeAdCard as nativeBannerAd and adFrame as
   * adFrameNativeNotification.
   */
  public ActivitySettingsBinding(Object component,
      View root, int localFieldCount,
      FrameLayout adFrame,
      ImageView btnBack,
      TextView btnGetPremium,
      TextView cacheSize,
      RelativeLayout clearcacheLayout,
      RelativeLayout deleteAllVIdeos,
      SwitchCompat downloadSwitch,
      ImageView ivAppVersion,
      ImageView ivClearCache,
      ImageView ivDefaultSpeaker,
      ImageView ivDeleteAll,
      ImageView ivDimond,
      ImageView ivDownload,
      ImageView ivForward,
      ImageView ivForward2,
      ImageView ivForward3,
      ImageView ivForward4,
      ImageView ivForwardLoc,
      ImageView ivLangugae,
      ImageView ivRateUs,
      ImageView ivStorageLocation,
      ImageView ivWifi,
      ProgressBar mProgressBar,
      CardView nativeAdCard,
      RelativeLayout premiumlayout,
      RelativeLayout searchEngineLayout,
      ShimmerFrameLayout shimmerLayout,
      RelativeLayout storageLocationLayout,
      RelativeLayout toolbar,
      TextView tv1,
      TextView tv2,
      TextView tv3,
      TextView tv4,
      TextView tv5,
      TextView tv6,
      TextView tv7,
      TextView tv8,
      TextView tvDeafultEngine,
      TextView tvDiabled,
      TextView tvDownloadBg,
      TextView tvPurc,
      TextView versionName,
      SwitchCompat wifiSwitch) {
    // localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
    super(component, root, localFieldCount);
    this.adFrameNativeNotification = adFrame;
    this.btnBack = btnBack;
    this.cacheSize = cacheSize;
    this.clearCacheLayout = clearcacheLayout;
    this.deleteAllVideos = deleteAllVIdeos;
    this.downloadSwitch = downloadSwitch;
    this.ivRateUs = ivRateUs;
    this.nativeBannerAd = nativeAdCard;
    this.premiumLayout = premiumlayout;
    this.searchEngineLayout = searchEngineLayout;
    this.shimmerlayout = shimmerLayout;
    this.storageLocationLayout = storageLocationLayout;
    this.tvSearchEngine = tvDeafultEngine;
    this.tvVersion = versionName;
    this.tvMobileData = tvDiabled;
    this.wifiSwitch = wifiSwitch;
  }
}
