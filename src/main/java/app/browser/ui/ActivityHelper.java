/*
 * Wraps BaseActivityHelper for a MainActivity; the constructor only forwards the activity to the
 * superclass.
 */
package app.browser.ui;

import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

public final class ActivityHelper extends BaseActivityHelper {
    public ActivityHelper(MainActivity mainActivity) {
        super(mainActivity);
    }
}
