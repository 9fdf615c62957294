package app.ui.listeners;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class BaseLocaleActivity extends AppCompatActivity {
    /** The app's chosen locale: set at start-up (MyApp) and on a language choice. */
    public static Locale locale;

    public BaseLocaleActivity() {
        Locale locale = BaseLocaleActivity.locale;
        if (locale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            applyOverrideConfiguration(configuration);
        }
    }
}
