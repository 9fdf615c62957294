/*
 * Maps a Boolean live value onto the browser icon in the main layout: true shows the icon, and
 * false sets it to GONE, so it takes no space.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

public final class LoadingVisibilityObserver implements Observer {
    public final MainActivity mainActivity;

    public LoadingVisibilityObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would throw on unboxing, so the source must emit non-null Booleans.
        boolean visible = (Boolean) obj;
        this.mainActivity.getMainDatabinding().ivBrowserIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
