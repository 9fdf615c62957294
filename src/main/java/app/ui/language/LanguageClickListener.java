/*
 * Click handler that passes its one LanguageModel to the adapter's onLanguageSelected callback.
 * The callback is read at click time, so replacing that field affects listeners that already
 * exist.
 */
package app.ui.language;

import android.view.View;

import com.fast.all.video.downloader.app.model.LanguageModel;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageModel model;

    public LanguageClickListener(LanguageAdapter languageAdapter, LanguageModel languageModel) {
        this.adapter = languageAdapter;
        this.model = languageModel;
    }

    @Override
    public final void onClick(View view) {
        adapter.onLanguageSelected.invoke(model);
    }
}
