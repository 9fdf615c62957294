/*
 * Declares the downloads screen binding that a concrete subclass fills. Its constructor receives
 * the mapped views in a fixed order and copies eleven of them into public final fields, which
 * callers use directly after inflation; only the toolbar is dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.trending.viewmodel.PlaybackViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base for the downloads screen. The concrete subclass implements setViewModel.
 */
public abstract class FragmentDownloadFragmentsBinding extends ViewDataBinding {

  /**
   * Holds the adFrame argument.
   */
  public final FrameLayout adFrameNativeNotification;

  public final ViewPager2 viewPager;

  /**
   * Holds the nativeAdCard argument.
   */
  public final CardView nativeBannerAd;

  public final ImageView ivBack;
  public final ImageView ivRateUs;
  public final LinearLayout pauseAllLayout;
  public final ImageView ivSortVideo;
  public final ImageView ivDeleteVideo;

  /**
   * Holds the shimmerLayout argument; the field name uses a lower-case l.
   */
  public final ShimmerFrameLayout shimmerlayout;

  public final TabLayout tabLayout;


  public final TextView tvPausePlay;



  /**
   * The subclass passes views by position in this order, which differs from the field order, so
   * reordering parameters means reordering its cast list. The toolbar is accepted but not kept.
   */
  public FragmentDownloadFragmentsBinding(Object component,
      View root, int localFieldCount,
      ViewPager2 viewPager,
      FrameLayout adFrame,
      ImageView ivBack,
      ImageView ivDeleteVideo,
      LinearLayout pauseAllLayout,
      ImageView ivRateUs,
      ImageView ivSortVideo,
      CardView nativeAdCard,
      ShimmerFrameLayout shimmerLayout,
      TabLayout tabLayout,
      RelativeLayout toolbar,
      TextView tvPausePlay

      ) {
    // localFieldCount sets how many observable fields the subclass can register; the subclass
    // shown passes 0.
    super(component, root, localFieldCount );
    this.viewPager = viewPager;
    this.adFrameNativeNotification = adFrame;
    this.nativeBannerAd = nativeAdCard;
    this.shimmerlayout = shimmerLayout;
    this.tabLayout = tabLayout;
    this.tvPausePlay = tvPausePlay;

    this.ivBack = ivBack;
    this.ivRateUs = ivRateUs;
    this.pauseAllLayout = pauseAllLayout;
    this.ivSortVideo = ivSortVideo;
    this.ivDeleteVideo = ivDeleteVideo;

  }

  /**
   * The subclass implementation leaves its body empty, so the argument has no effect.
   */
  public abstract void setViewModel(PlaybackViewModel viewModel);

}
