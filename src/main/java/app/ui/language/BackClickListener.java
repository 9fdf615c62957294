/*
 * Click handler that closes the given localization screen by calling finish on it, so it can serve
 * as a back button.
 */
package app.ui.language;

import android.view.View;

import com.fast.all.video.downloader.app.Localization.AppLocalization;

public final class BackClickListener implements View.OnClickListener {
    public final AppLocalization activity;

    public BackClickListener(AppLocalization appLocalization) {
        this.activity = appLocalization;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
