package app.ui.listeners;

import android.view.View;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

public final class LoadingVisibilityObserver implements d.p.t {
    public final MainActivity mainActivity;

    public LoadingVisibilityObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void c(Object obj) {
        boolean visible = (Boolean) obj;
        this.mainActivity.getMainDatabinding().loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
