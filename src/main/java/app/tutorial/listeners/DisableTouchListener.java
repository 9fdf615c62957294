package app.tutorial.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener that disables touch events
 */
public final class DisableTouchListener implements View.OnTouchListener {
    /**
     * A single shared instance is enough because the listener has no state.
     */
    public static final DisableTouchListener INSTANCE = new DisableTouchListener();

    /**
     * Returning true consumes every touch, so the view never sees it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // return true to consume the event and not pass it any further
        return true;
    }
}
