/*
 * Forwards each bottom-navigation selection to the main activity, which holds the tab-switching
 * logic; the boolean it returns decides whether the tapped item is shown as selected.
 */
package app.ui.listeners;

import android.view.MenuItem;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public BottomNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return this.mainActivity.onBottomNavigationItemSelected(menuItem);
    }
}
