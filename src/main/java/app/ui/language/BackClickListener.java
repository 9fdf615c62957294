package app.ui.language;

import android.view.View;

import com.fast.all.video.downloader.app.Localization.AppLocalization;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final AppLocalization activity;

    public BackClickListener(AppLocalization appLocalization) {
        this.activity = appLocalization;
    }

    @Override
    public final void onClick(View view) {
        AppLocalization appLocalization = this.activity;
        int i2 = AppLocalization.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(appLocalization, "this$0");
        // Back only closes this screen; no language is saved, and the current selection stays.
        appLocalization.finish();
    }
}
