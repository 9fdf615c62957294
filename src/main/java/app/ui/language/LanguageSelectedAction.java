/*
 * Callback run when a language is picked on the localization screen. It shows the chosen name in
 * the screen's title and saves the language code and name in preferences. It then makes a Locale
 * from the code the default and restarts the app at MainActivity in a fresh task before closing
 * the localization screen.
 */
package app.ui.language;

import android.content.Intent;
import android.util.Log;

import com.fast.all.video.downloader.app.Localization.AppLocalization;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.model.LanguageModel;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import app.ui.listeners.BaseLocaleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import java.util.Locale;

public final class LanguageSelectedAction extends Lambda implements Function1 {
    public final AppLocalization localization;

    @Override
    public Object invoke(Object obj) {
        LanguageModel languageModel = (LanguageModel) obj;
        Intrinsics.checkNotNullParameter(languageModel, "it");
        Log.e("Downloader_TAG", Intrinsics.stringPlus("setUpModelClass: Selected Language is -> ", languageModel.getName()));
        Timber.tag("selected_Language").d(Intrinsics.stringPlus("Selected language is ", languageModel.getName()), new Object[0]);
        this.localization.getBinding().title.setText(languageModel.getName());
        // Code and name are saved under separate keys, "CurrentLANG" and "CurrentLANGName".
        PreferencesHelper.getInstance(this.localization).putString("CurrentLANG", languageModel.getCode());
        PreferencesHelper.getInstance(this.localization).putString("CurrentLANGName", languageModel.getName());
        // The new locale becomes the process default and is also assigned to BaseLocaleActivity.locale.
        Locale.setDefault(BaseLocaleActivity.locale = new Locale(languageModel.getCode()));
        Intent intent = new Intent(this.localization, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing activities, so MainActivity starts as the
        // root of a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.localization.startActivity(intent);
        // Finishing after startActivity keeps the localization screen out of the back stack.
        this.localization.finish();
        return Unit.INSTANCE;
    }

    public LanguageSelectedAction(AppLocalization appLocalization) {
        super(1);
        this.localization = appLocalization;
    }
}
