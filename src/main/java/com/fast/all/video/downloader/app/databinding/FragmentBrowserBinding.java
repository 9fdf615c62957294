package com.fast.all.video.downloader.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.util.widgits.NestedScrollWebView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Plain holder with no data binding base. Parameter names do not describe the views they receive,
 * so callers go by position and type. bind() passes the views of R.layout.fragment_browser in this order.
 */
public final class FragmentBrowserBinding {

  public final CoordinatorLayout root;

  public final ImageView icon;

  public FragmentBrowserBinding(CoordinatorLayout root, FrameLayout title, AppBarLayout logo,
      ConstraintLayout caption, ImageView subtitle, ImageView overline, ProgressBar headline,
      NestedScrollWebView divider, ConstraintLayout browserFramelayout,
      CardView imageButton, ShimmerFrameLayout ivBackBrowser, Toolbar ivCloseBrowser,
      TextView ivPauseVideo, RelativeLayout ivPauseVideo2) {
    // Only the root and the sixth argument are stored; the latter is an ImageView named overline.
    this.root = root;
    this.icon = overline;
  }

  public static FragmentBrowserBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_browser, null, false));
  }

  public static FragmentBrowserBinding bind(View view) {
    return new FragmentBrowserBinding((CoordinatorLayout) view,
        view.findViewById(R.id.browserAdFrame), view.findViewById(R.id.browserAppBar),
        view.findViewById(R.id.urlBarLayout), view.findViewById(R.id.ic_home),
        view.findViewById(R.id.browserIcon), view.findViewById(R.id.loadingPageProgress),
        view.findViewById(R.id.mWebBrowserpage), view.findViewById(R.id.bottomNativeAdLayout),
        view.findViewById(R.id.browserNativeAd), view.findViewById(R.id.browserShimmer),
        view.findViewById(R.id.browserToolbar), view.findViewById(R.id.urlBox),
        view.findViewById(R.id.videosFoundHUD));
  }
}
