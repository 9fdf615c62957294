/*
 * Failure handler for the update check that only logs the exception's localized message; no retry
 * or user message follows. One shared instance is used.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureLogger implements OnFailureListener {
    public static final UpdateFailureLogger INSTANCE = new UpdateFailureLogger();

    public UpdateFailureLogger() {
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.d("Downloader_TAG", "checkUpdate: ONFailuer -> " + exc.getLocalizedMessage());
    }
}
