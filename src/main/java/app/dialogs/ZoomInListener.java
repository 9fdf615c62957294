package app.dialogs;

import android.view.animation.Animation;
import android.widget.TextView;

/**
 * When the premium button's zoom-in ends, starts the zoom-out on it, so the button keeps pulsing.
 */
public final class ZoomInListener implements Animation.AnimationListener {
    public final TextView button;
    public final Animation zoomOut;

    public ZoomInListener(TextView button, Animation zoomOut) {
        this.button = button;
        this.zoomOut = zoomOut;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        button.startAnimation(zoomOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
