/*
 * Shows the chosen search engine's name on the settings screen whenever an observed Integer index
 * changes. Indexes 0 to 3 map to the google, yahoo, bingo and baido string resources. Null or any
 * other value leaves the current text as it was.
 */
package app.settings.listeners;

import android.content.Context;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEngineObserver implements Observer {
    public final SettingsActivity activity;

    public SearchEngineObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SettingsActivity settingsActivity = this.activity;
        // The cast throws ClassCastException if the value is not an Integer; a null value passes
        // through to the checks below.
        Integer index = (Integer) value;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        TextView engineView;
        int engineName;
        // The null test comes first because index == 0 unboxes the Integer, which would throw on
        // null.
        if (index != null && index == 0) {
            engineView = settingsActivity.getBinding().tvSearchEngine;
            Context context = (Context) settingsActivity;
            // Example: index 0 resolves R.string.google and sets it on tvSearchEngine.
            engineName = R.string.google;
            String text = context.getString(engineName);

            engineView.setText(text);
        } else if (index != null && index == 1) {
            engineView = settingsActivity.getBinding().tvSearchEngine;
            Context context = (Context) settingsActivity;
            // Example: index 1 resolves R.string.yahoo into the same text view.
            engineName = R.string.yahoo;
            String text = context.getString(engineName);

            engineView.setText(text);
        } else if (index != null && index == 2) {
            engineView = settingsActivity.getBinding().tvSearchEngine;
            Context context = (Context) settingsActivity;
            engineName = R.string.bingo;
            String text = context.getString(engineName);

            engineView.setText(text);
        } else if (index != null && index == 3) {
            engineView = settingsActivity.getBinding().tvSearchEngine;
            Context context = (Context) settingsActivity;
            engineName = R.string.baido;
            String text = context.getString(engineName);

            engineView.setText(text);
        }

    }
}
