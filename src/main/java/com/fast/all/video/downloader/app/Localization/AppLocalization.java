package com.fast.all.video.downloader.app.Localization;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.model.LanguageModel;

import app.databinding.ActivityAppLocalizationBinding;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import app.ui.language.BackClickListener;
import app.ui.language.LanguageAdapter;
import app.ui.language.LanguageSelectedAction;
import app.ui.listeners.BaseLocaleActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class AppLocalization extends BaseLocaleActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until onCreate builds it.
     */
    public LanguageAdapter adapter = null;
    
    
    public ArrayList<LanguageModel> languages = new ArrayList<LanguageModel>();
    
    /**
     * Inflation is deferred to the first getBinding() call, which comes in onCreate after
     * super.onCreate(). Earlier access would inflate before the activity is ready.
     */
    public final Lazy<ActivityAppLocalizationBinding> binding = LazyKt.lazy(new BindingFactory());
    
    
    /**
     * Inflates the language screen layout and binds its views.
     */
    private final class BindingFactory extends Lambda<ActivityAppLocalizationBinding> implements Function0<ActivityAppLocalizationBinding> {
        
        BindingFactory() {
            super(0);
        }
        
        @Override
        public ActivityAppLocalizationBinding invoke() {
            // No parent and no attach, because the root becomes the content view in onCreate.
            View rootView = AppLocalization.this.getLayoutInflater()
                    .inflate(R.layout.activity_app_localization, null, false);
            // Each lookup first records its own ID here, so when one lookup fails, the exception
            // names the first view the layout lacks.
            int missingId = R.id.backIconLanguages;
            ImageView backIcon = (ImageView) rootView.findViewById(R.id.backIconLanguages);
            if (backIcon != null) {
                missingId = R.id.languageRecycler;
                RecyclerView languageRecycler = (RecyclerView) rootView.findViewById(R.id.languageRecycler);
                if (languageRecycler != null) {
                    missingId = R.id.toolbarLanguages;
                    Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbarLanguages);
                    if (toolbar != null) {
                        missingId = R.id.tvSelectedLanguage;
                        TextView selectedLanguage = (TextView) rootView.findViewById(R.id.tvSelectedLanguage);
                        if (selectedLanguage != null) {
                            missingId = R.id.txtAllLanguage;
                            TextView allLanguageLabel = (TextView) rootView.findViewById(R.id.txtAllLanguage);
                            if (allLanguageLabel != null) {
                                missingId = R.id.txtSelected;
                                TextView selectedLabel = (TextView) rootView.findViewById(R.id.txtSelected);
                                if (selectedLabel != null) {
                                    missingId = R.id.viewLanguage;
                                    View languageDivider = rootView.findViewById(R.id.viewLanguage);
                                    if (languageDivider != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new ActivityAppLocalizationBinding((ConstraintLayout) rootView, backIcon,
                                                languageRecycler, toolbar, selectedLanguage, allLanguageLabel,
                                                selectedLabel, languageDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Throws with the resource name of the missing view, so a layout mismatch fails at
            // creation instead of at first use.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    public final ActivityAppLocalizationBinding getBinding() {
        return (ActivityAppLocalizationBinding) binding.getValue();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        PreferencesHelper prefHelper = PreferencesHelper.getInstance(this);
        // Throws NullPointerException here, rather than later, if no preferences helper is
        // available.
        Objects.requireNonNull(prefHelper);
        String currentLanguage = Locale.getDefault().getDisplayLanguage();
        Log.e("TAGLANG", "onCreate: Current lang ->" + currentLanguage);
        // A saved "CurrentLANGName" overrides the device locale's display language. The locale
        // name is only the fallback when nothing has been saved.
        currentLanguage = prefHelper.sharedPreferences.getString("CurrentLANGName", currentLanguage);
        getBinding().icon.setOnClickListener(new BackClickListener(this));
        getBinding().title.setText(currentLanguage.toString());
        // Entries are appended in display order, each pairing a localized name with a language
        // code. Each activity instance starts with a new empty list, so recreation does not
        // duplicate entries.
        ArrayList<LanguageModel> lanList1 = languages;
        String string = getString(R.string.english);
        LanguageModel languageModel = new LanguageModel(string, "en");
        lanList1.add(languageModel);
        ArrayList<LanguageModel> lanList2 = languages;
        String string2 = getString(R.string.arabic);
        LanguageModel languageModel2 = new LanguageModel(string2, "ar");
        lanList2.add(languageModel2);
        ArrayList<LanguageModel> lanList3 = languages;
        String string3 = getString(R.string.russian);
        LanguageModel languageModel3 = new LanguageModel(string3, "ru");
        lanList3.add(languageModel3);
        ArrayList<LanguageModel> lanList4 = languages;
        String string4 = getString(R.string.indonesian);
        // "in" is the older Java language code for Indonesian, which Locale can still report in
        // place of "id".
        LanguageModel languageModel4 = new LanguageModel(string4, "in");
        lanList4.add(languageModel4);
        ArrayList<LanguageModel> lanList5 = languages;
        String string5 = getString(R.string.bengali);
        LanguageModel languageModel5 = new LanguageModel(string5, "bn");
        lanList5.add(languageModel5);
        ArrayList<LanguageModel> lanList6 = languages;
        String string6 = getString(R.string.hindi);
        LanguageModel languageModel6 = new LanguageModel(string6, "hi");
        lanList6.add(languageModel6);
        ArrayList<LanguageModel> lanList7 = languages;
        String string7 = getString(R.string.korean);
        LanguageModel languageModel7 = new LanguageModel(string7, "ko");
        lanList7.add(languageModel7);
        ArrayList<LanguageModel> lanList8 = languages;
        String string8 = getString(R.string.polish);
        LanguageModel languageModel8 = new LanguageModel(string8, "pl");
        lanList8.add(languageModel8);
        ArrayList<LanguageModel> lanList9 = languages;
        String string9 = getString(R.string.malay);
        LanguageModel languageModel9 = new LanguageModel(string9, "ms");
        lanList9.add(languageModel9);
        ArrayList<LanguageModel> lanList10 = languages;
        String string10 = getString(R.string.french);
        LanguageModel languageModel10 = new LanguageModel(string10, "fr");
        lanList10.add(languageModel10);
        ArrayList<LanguageModel> lanList11 = languages;
        String string11 = getString(R.string.italian);
        LanguageModel languageModel11 = new LanguageModel(string11, "it");
        lanList11.add(languageModel11);
        ArrayList<LanguageModel> lanList12 = languages;
        String string12 = getString(R.string.persian);
        LanguageModel languageModel12 = new LanguageModel(string12, "fa");
        lanList12.add(languageModel12);
        ArrayList<LanguageModel> lanList13 = languages;
        String string13 = getString(R.string.turkish);
        LanguageModel languageModel13 = new LanguageModel(string13, "tr");
        lanList13.add(languageModel13);
        ArrayList<LanguageModel> lanList14 = languages;
        String string14 = getString(R.string.thai);
        LanguageModel languageModel14 = new LanguageModel(string14, "th");
        lanList14.add(languageModel14);
        ArrayList<LanguageModel> lanList15 = languages;
        String string15 = getString(R.string.portuguese);
        LanguageModel languageModel15 = new LanguageModel(string15, "pt");
        lanList15.add(languageModel15);
        ArrayList<LanguageModel> lanList16 = languages;
        String string16 = getString(R.string.spanish);
        LanguageModel languageModel16 = new LanguageModel(string16, "es");
        lanList16.add(languageModel16);
        ArrayList<LanguageModel> lanList17 = languages;
        String string17 = getString(R.string.german);
        LanguageModel languageModel17 = new LanguageModel(string17, "de");
        lanList17.add(languageModel17);
        ArrayList<LanguageModel> lanList18 = languages;
        String string18 = getString(R.string.czech);
        LanguageModel languageModel18 = new LanguageModel(string18, "cs");
        lanList18.add(languageModel18);
        // Span count 1 with orientation 1 (VERTICAL) gives a single-column vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        RecyclerView recyclerView = getBinding().recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // Item changes will not resize the RecyclerView itself, so it skips relayout of its own
        // bounds.
        getBinding().recyclerView.setHasFixedSize(true);
        LanguageSelectedAction languageSelectedAction = new LanguageSelectedAction(this);
        adapter = new LanguageAdapter(languageSelectedAction);
        ArrayList<LanguageModel> lanList = languages;
        LanguageAdapter languageAdapter = adapter;
        // Clearing before addAll leaves the adapter holding exactly these entries, with no
        // duplicates. Its list is filled from ours, so later changes to languages do not reach it.
        languageAdapter.languages.clear();
        languageAdapter.languages.addAll(lanList);
        // The adapter is notified before being attached, so the list is complete on the first
        // layout.
        languageAdapter.notifyDataSetChanged();
        getBinding().recyclerView.setAdapter(adapter);
    }
}
