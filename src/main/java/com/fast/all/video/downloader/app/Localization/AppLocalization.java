/*
 * Shows a screen where the user picks the app language from a fixed list. The view binding is
 * built lazily by an inner factory on first access, so inflation happens only when onCreate first
 * asks for it. onCreate reads the saved language name from preferences, falling back to the
 * device's display language, and shows it in the title. It then builds eighteen LanguageModel
 * entries and hands them to a LanguageAdapter. The adapter is wired to a LanguageSelectedAction
 * bound to this activity.
 */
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
    /**
     * Stays null until onCreate creates the adapter and copies the language list into it.
     */
    public LanguageAdapter adapter = null;
    
    
    /**
     * Filled in onCreate in the order the entries appear on screen; the adapter receives a copy of
     * its contents, not this list object.
     */
    public ArrayList<LanguageModel> languages = new ArrayList<LanguageModel>();
    
    /**
     * Wrapping the factory in a Lazy defers inflation until getValue is first called. Without
     * this, getLayoutInflater would run during construction, before the activity is attached to a
     * context.
     */
    public final Lazy<ActivityAppLocalizationBinding> binding = LazyKt.lazy(new BindingFactory());
    
    
    /**
     * Inflates the language screen layout and binds its views.
     */
    private final class BindingFactory extends Lambda<ActivityAppLocalizationBinding> implements Function0<ActivityAppLocalizationBinding> {
        
        BindingFactory() {
            // Zero is the arity of the Kotlin function, since invoke takes no arguments.
            super(0);
        }
        
        @Override
        public ActivityAppLocalizationBinding invoke() {
            View rootView = AppLocalization.this.getLayoutInflater()
                    .inflate(R.layout.activity_app_localization, null, false);
            // Each step stores the ID about to be looked up, so on failure missingId names the
            // first view that is absent. For example, if the back icon exists but the recycler
            // does not, missingId is left at languageRecycler.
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
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's top element must be one or a ClassCastException
                                        // is thrown here.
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
            // Turns the numeric ID into its resource name so the exception message says which view
            // the layout lacks.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    public final ActivityAppLocalizationBinding getBinding() {
        // The first call runs BindingFactory.invoke; later calls return the same cached binding.
        return (ActivityAppLocalizationBinding) binding.getValue();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first getBinding call, so the layout is inflated here and becomes the
        // content view.
        setContentView(getBinding().root);
        PreferencesHelper prefHelper = PreferencesHelper.getInstance(this);
        // Fails fast with a NullPointerException if no preferences helper is returned, before any
        // preference read.
        Objects.requireNonNull(prefHelper);
        // The device default locale's language name is only the fallback; the log shows it even
        // when a saved value later replaces it.
        String currentLanguage = Locale.getDefault().getDisplayLanguage();
        Log.e("TAGLANG", "onCreate: Current lang ->" + currentLanguage);
        // A stored "CurrentLANGName" wins; the fallback is used only when the key is absent.
        currentLanguage = prefHelper.sharedPreferences.getString("CurrentLANGName", currentLanguage);
        // The back icon's click is handled by a BackClickListener holding this activity.
        getBinding().icon.setOnClickListener(new BackClickListener(this));
        getBinding().title.setText(currentLanguage.toString());
        String englishName = getString(R.string.english);
        // Each entry pairs a localized display name from resources with a language code;
        // Indonesian further down uses "in", the legacy code Java's Locale uses for that language.
        LanguageModel english = new LanguageModel(englishName, "en");
        languages.add(english);
        String arabicName = getString(R.string.arabic);
        LanguageModel arabic = new LanguageModel(arabicName, "ar");
        languages.add(arabic);
        String russianName = getString(R.string.russian);
        LanguageModel russian = new LanguageModel(russianName, "ru");
        languages.add(russian);
        String indonesianName = getString(R.string.indonesian);
        LanguageModel indonesian = new LanguageModel(indonesianName, "in");
        languages.add(indonesian);
        String bengaliName = getString(R.string.bengali);
        LanguageModel bengali = new LanguageModel(bengaliName, "bn");
        languages.add(bengali);
        String hindiName = getString(R.string.hindi);
        LanguageModel hindi = new LanguageModel(hindiName, "hi");
        languages.add(hindi);
        String koreanName = getString(R.string.korean);
        LanguageModel korean = new LanguageModel(koreanName, "ko");
        languages.add(korean);
        String polishName = getString(R.string.polish);
        LanguageModel polish = new LanguageModel(polishName, "pl");
        languages.add(polish);
        String malayName = getString(R.string.malay);
        LanguageModel malay = new LanguageModel(malayName, "ms");
        languages.add(malay);
        String frenchName = getString(R.string.french);
        LanguageModel french = new LanguageModel(frenchName, "fr");
        languages.add(french);
        String italianName = getString(R.string.italian);
        LanguageModel italian = new LanguageModel(italianName, "it");
        languages.add(italian);
        String persianName = getString(R.string.persian);
        LanguageModel persian = new LanguageModel(persianName, "fa");
        languages.add(persian);
        String turkishName = getString(R.string.turkish);
        LanguageModel turkish = new LanguageModel(turkishName, "tr");
        languages.add(turkish);
        String thaiName = getString(R.string.thai);
        LanguageModel thai = new LanguageModel(thaiName, "th");
        languages.add(thai);
        String portugueseName = getString(R.string.portuguese);
        LanguageModel portuguese = new LanguageModel(portugueseName, "pt");
        languages.add(portuguese);
        String spanishName = getString(R.string.spanish);
        LanguageModel spanish = new LanguageModel(spanishName, "es");
        languages.add(spanish);
        String germanName = getString(R.string.german);
        LanguageModel german = new LanguageModel(germanName, "de");
        languages.add(german);
        String czechName = getString(R.string.czech);
        LanguageModel czech = new LanguageModel(czechName, "cs");
        languages.add(czech);
        // Span count 1 with vertical orientation gives a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = getBinding().recyclerView;
        // Guards the layout-manager assignment, though later lines use the same recycler without a
        // check.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // Tells RecyclerView that adapter content changes will not change its own size, so it can
        // skip a full layout pass on updates.
        getBinding().recyclerView.setHasFixedSize(true);
        LanguageSelectedAction languageSelectedAction = new LanguageSelectedAction(this);
        adapter = new LanguageAdapter(languageSelectedAction);
        // Clearing before addAll replaces whatever the adapter already held, so it ends with
        // exactly the eighteen entries built above, in the same order.
        adapter.languages.clear();
        adapter.languages.addAll(languages);
        adapter.notifyDataSetChanged();
        // The adapter is attached only after it is filled and notified, so the list first draws
        // with all entries present.
        getBinding().recyclerView.setAdapter(adapter);
    }
}
