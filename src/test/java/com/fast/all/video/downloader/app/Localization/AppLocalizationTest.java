package com.fast.all.video.downloader.app.Localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BaseLocaleActivity;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLocalizationTest {

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
        BaseLocaleActivity.locale = null;
        DefaultContextExtKt.stopKoin();
    }

    private static AppLocalization open() {
        AppLocalization activity = Robolectric.buildActivity(AppLocalization.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void choosingLanguageSavesItAndRestartsMainScreenInThatLocale() {
        AppLocalization activity = open();
        RecyclerView list = activity.findViewById(R.id.languageRecycler);
        TextView current = activity.findViewById(R.id.tvSelectedLanguage);
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(Locale.getDefault().getDisplayLanguage(), current.getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvLanguages).performClick();

        String russian = activity.getString(R.string.russian);
        SharedPreferences prefs = PreferencesHelper.getInstance(activity).preferences;
        assertEquals("ru", prefs.getString("CurrentLANG", null));
        assertEquals(russian, prefs.getString("CurrentLANGName", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, started.getFlags() & newTask);
        assertTrue(activity.isFinishing());

        TutorialActivity next = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals("ru", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        TextView reopened = open().findViewById(R.id.tvSelectedLanguage);
        assertEquals(russian, reopened.getText().toString());
    }
}
