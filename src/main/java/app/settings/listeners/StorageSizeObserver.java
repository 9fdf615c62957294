/*
 * Refreshes the cache size label whenever the observed Boolean emits. It prefixes the localized
 * size label to the text from AppUtils.formatCacheSize and sets the result on the cacheSize view.
 */
package app.settings.listeners;

import android.content.Context;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;

import app.util.AppUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class StorageSizeObserver implements Observer {
    public final SettingsActivity activity;

    public StorageSizeObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SettingsActivity settingsActivity = this.activity;
        // The value is cast but not read, so true and false both trigger a fresh size computation.
        Boolean changed = (Boolean) value;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        TextView sizeView = settingsActivity.getBinding().cacheSize;
        StringBuilder builder = new StringBuilder();
        String sizeLabel = settingsActivity.getString(R.string.size);

        // No separator is inserted, so label and size are joined exactly as the resource and the
        // formatter return them.
        builder.append(sizeLabel);
        Context context = (Context) settingsActivity;
        builder.append(AppUtils.formatCacheSize(context));
        String text = builder.toString();
        sizeView.setText(text);
    }
}
