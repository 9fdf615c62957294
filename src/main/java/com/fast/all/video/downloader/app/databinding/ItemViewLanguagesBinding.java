/*
 * Holds a language row's root layout and its text view; the constructor stores both exactly as
 * passed, without any lookup or null check.
 */
package com.fast.all.video.downloader.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of R.layout.item_view_languages, looked up by LanguageAdapter.
 */
public final class ItemViewLanguagesBinding {
    public final LinearLayout rootView;
    public final TextView tvLanguages;

    public ItemViewLanguagesBinding(LinearLayout rootView, TextView tvLanguages) {
        this.rootView = rootView;
        this.tvLanguages = tvLanguages;
    }
}
