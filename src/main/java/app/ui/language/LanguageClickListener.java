package app.ui.language;

import android.view.View;

import com.fast.all.video.downloader.app.model.LanguageModel;

import g.s.b.g_2;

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
        g_2.e(languageAdapter, "this$0");
        g_2.e(languageModel, "$model");
        // The model is the one captured when the row was bound; the callback is read from the
        // adapter at click time.
        languageAdapter.onLanguageSelected.a(languageModel);
    }
}
