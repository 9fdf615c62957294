package app.ui.listeners;

import android.util.Log;

public final class UpdateFailureLogger implements e.h.b.e.a.h.a {
    public static final UpdateFailureLogger INSTANCE = new UpdateFailureLogger();

    public UpdateFailureLogger() {
    }

    @Override
    public final void b(Exception exc) {
        Log.d("Downloader_TAG", "checkUpdate: ONFailuer -> " + exc.getLocalizedMessage());
    }
}
