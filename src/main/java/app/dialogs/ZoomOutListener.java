package app.dialogs;

import android.view.animation.Animation;
import android.widget.TextView;

/**
 * When the premium button's zoom-out ends, starts the zoom-in on it, so the button keeps pulsing.
 */
public final class ZoomOutListener implements Animation.AnimationListener {
    public final TextView button;
    public final Animation zoomIn;

    public ZoomOutListener(TextView button, Animation zoomIn) {
        this.button = button;
        this.zoomIn = zoomIn;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        button.startAnimation(zoomIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
