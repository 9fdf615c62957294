package app.databinding;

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
import com.fast.all.video.downloader.app.util.widgits.NestedScrollWebView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Plain holder with no data binding base. Parameter names do not describe the views they receive,
 * so callers go by position and type.
 */
public final class BrowserFragmentBinding {

  public final ImageView icon;

  public BrowserFragmentBinding(CoordinatorLayout root, FrameLayout title, AppBarLayout logo,
      ConstraintLayout caption, ImageView subtitle, ImageView overline, ProgressBar headline,
      NestedScrollWebView divider, ConstraintLayout browserFramelayout,
      CardView imageButton, ShimmerFrameLayout ivBackBrowser, Toolbar ivCloseBrowser,
      TextView ivPauseVideo, RelativeLayout ivPauseVideo2) {
    // Only the sixth argument is stored; it is an ImageView named overline.
    this.icon = overline;
  }
}
