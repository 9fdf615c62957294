package com.fast.all.video.downloader.app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one process-wide instance over one private SharedPreferences file.
 * Callers read it through the field sharedPreferences and write through the put methods, each of
 * which saves at once.
 */
public final class PreferencesHelper {
    private static final String FILE_NAME = "app_preferences";
    private static PreferencesHelper instance;

    public final SharedPreferences sharedPreferences;
    private final Context appContext;

    private PreferencesHelper(Context appContext) {
        this.appContext = appContext;
        sharedPreferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesHelper getInstance(Context context) {
        // A null context (callers pass nullable ones) reuses the instance made at app start.
        if (context == null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new PreferencesHelper(appContext);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
