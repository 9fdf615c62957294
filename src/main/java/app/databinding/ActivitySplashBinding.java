/*
 * Declares the splash screen's animation, start button and privacy label, plus an abstract
 * setViewModel taking a RemoteSettingsViewModel for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.remote.RemoteSettingsViewModel;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  public final LottieAnimationView animationView;

  public final TextView btnStart;

  public final TextView tvBottomPrivacy;

  /**
   * ivlogo and tvAppName are accepted but not stored, so the logo and app-name views have no field
   * here.
   */
  public ActivitySplashBinding(Object component,
      View root, int localFieldCount,
      LottieAnimationView animationView,
      TextView btnStart,
      ImageView ivlogo,
      TextView tvAppName,
      TextView tvBottomPrivacy) {
    super(component, root, localFieldCount);
    this.animationView = animationView;
    this.btnStart = btnStart;
    this.tvBottomPrivacy = tvBottomPrivacy;
  }

  public abstract void setViewModel(RemoteSettingsViewModel viewModel);

}
