package app.ui.language;

import android.view.View;

import com.fast.all.video.downloader.app.model.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageModel model;

    public LanguageClickListener(LanguageAdapter languageAdapter, LanguageModel languageModel) {
        this.adapter = languageAdapter;
        this.model = languageModel;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        LanguageModel languageModel = this.model;
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(languageModel, "$model");
        // The model is the one captured when the row was bound; the callback is read from the
        // adapter at click time.
        languageAdapter.onLanguageSelected.invoke(languageModel);
    }
}
