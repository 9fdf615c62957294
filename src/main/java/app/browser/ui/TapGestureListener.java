/*
 * Turns a single tap detected by a GestureDetector into a click on the BrowserFragment's download
 * button.
 */
package app.browser.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BrowserFragment browserFragment;

    public TapGestureListener(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        View downloadButton = browserFragment.downloadButton;
        if (downloadButton != null) {
            downloadButton.performClick();
        }
        // The tap is always reported as consumed, even when there is no button.
        return true;
    }
}
