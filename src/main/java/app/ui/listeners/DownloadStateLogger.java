/*
 * Observer that ignores the emitted value and only writes an error-level log line each time the
 * observed data changes; one shared instance serves every registration.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class DownloadStateLogger implements Observer {
    public static final DownloadStateLogger INSTANCE = new DownloadStateLogger();

    public DownloadStateLogger() {
    }

    @Override
    public final void onChanged(Object obj) {
        Log.e("Downloader_TAG", "registerObserver: Open doanloade observer called");
    }
}
