package app.ui.listeners;

import android.util.Log;

public final class DownloadStateLogger implements d.p.t {
    public static final DownloadStateLogger INSTANCE = new DownloadStateLogger();

    public DownloadStateLogger() {
    }

    @Override
    public final void c(Object obj) {
        Log.e("Downloader_TAG", "registerObserver: Open doanloade observer called");
    }
}
