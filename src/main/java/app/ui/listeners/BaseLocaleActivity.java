package app.ui.listeners;

import android.content.res.Configuration;

import java.util.Locale;

public abstract class BaseLocaleActivity extends d.b.c.j_2 {
    public BaseLocaleActivity() {
        Locale locale = d.r.s.c;
        if (locale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            applyOverrideConfiguration(configuration);
        }
    }
}
