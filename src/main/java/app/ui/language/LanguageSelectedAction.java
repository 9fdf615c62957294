package app.ui.language;

import android.content.Intent;
import android.util.Log;

import com.fast.all.video.downloader.app.Localization.AppLocalization;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.model.LanguageModel;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import d.r.s;

import g.m_2;
import g.s.a.l_2;
import g.s.b.g_2;
import g.s.b.h_2;

import java.util.Locale;

public final class LanguageSelectedAction extends h_2 implements l_2 {
    public final AppLocalization localization;

    @Override
    public Object a(Object obj) {
        LanguageModel languageModel = (LanguageModel) obj;
        g_2.e(languageModel, "it");
        // Logs the chosen name before applying it.
        Log.e("Downloader_TAG", g_2.j("setUpModelClass: Selected Language is -> ", languageModel.getName()));
        m.a.a.a("selected_Language").a(g_2.j("Selected language is ", languageModel.getName()), new Object[0]);
        this.localization.getBinding().tvSelectedLanguage.setText(languageModel.getName());
        // Both keys are written before MainActivity starts, so the new screen can read the choice.
        PreferencesHelper.getInstance(this.localization).putString("CurrentLANG", languageModel.getCode());
        PreferencesHelper.getInstance(this.localization).putString("CurrentLANGName", languageModel.getName());
        // The new locale becomes the process default and is also assigned to s.c.
        Locale.setDefault(s.c = new Locale(languageModel.getCode()));
        Intent intent = new Intent(this.localization, MainActivity.class);
        intent.setFlags(268468224);
        this.localization.startActivity(intent);
        // This screen finishes right after the new activity starts, so back does not return to it.
        this.localization.finish();
        return m_2.a;
    }

    public LanguageSelectedAction(AppLocalization appLocalization) {
        super(1);
        this.localization = appLocalization;
    }
}
