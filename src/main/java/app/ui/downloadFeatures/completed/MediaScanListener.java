/*
 * Shared, stateless scan-completion listener whose onScanCompleted ignores the scanned path and
 * URI and does nothing.
 */
package app.ui.downloadFeatures.completed;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String s, Uri uri) {
    }
}
