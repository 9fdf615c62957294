/*
 * Declares the main screen's view references and view-model slot on top of ViewDataBinding.
 * ActivityMainBindingImpl fills the fields through this constructor and implements setViewModel.
 * There, the view model's selected tab drives the bottom navigation and the pager, and its
 * visibility flag drives the browser icon.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.remote.DownloaderViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public final BottomNavigationView bottomNavigation;

  public final ImageView btnBackBrowser;

  public final ImageView ivBrowserIcon;

  public final ImageView ivDownload;

  public final ImageView ivHowToUse;

  public final ImageView ivSetting;

  public final FrameLayout downloadFrameLayout;

  public final ConstraintLayout rootLayout;

  public final ViewPager browserViewPager;

  /**
   * Not final: setViewModel in the subclass replaces it and marks it dirty. It may be null, and
   * then the bindings fall back to tab 0 and a hidden icon.
   */
  public DownloaderViewModel viewModel;

  /**
   * Argument order must match the cast list in ActivityMainBindingImpl; browserFragmentView and
   * toolbar are accepted but not stored.
   */
  public ActivityMainBinding(Object component,
      View root, int localFieldCount,
      BottomNavigationView bottomNavigation,
      FrameLayout browserFragmentView,
      ImageView btnBackBrowser,
      ImageView ivBrowserIcon,
      FrameLayout downloadFramelayout,
      ImageView ivDownload,
      ImageView ivHowToUse,
      ImageView ivSetting,
      ConstraintLayout rootLayout,
      RelativeLayout toolbar,
      ViewPager viewPager) {
    super(component, root, localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.btnBackBrowser = btnBackBrowser;
    this.ivBrowserIcon = ivBrowserIcon;
    this.downloadFrameLayout = downloadFramelayout;
    this.ivDownload = ivDownload;
    this.ivHowToUse = ivHowToUse;
    this.ivSetting = ivSetting;
    this.rootLayout = rootLayout;
    this.browserViewPager = viewPager;
  }

  public abstract void setViewModel(DownloaderViewModel viewModel);

}
