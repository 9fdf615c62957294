/*
 * Drives the language screen on Robolectric. Picking a row saves the language code and its display
 * name in preferences, restarts the main screen in a fresh task, and any activity created
 * afterwards comes up in that locale. The second test runs a chain of main screen, menu, language
 * screen and main screen again for several languages, and checks translated text at each step. The
 * locale lives in static state (Locale.getDefault and BaseLocaleActivity.locale), so the After
 * hook resets both as well as stopping Koin.
 */
package com.fast.all.video.downloader.app.Localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.ui.HomeFragment;
import app.ui.listeners.BaseLocaleActivity;
import app.ui.model.PopUpDialogItem;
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
        // Both static locale holders outlive the test, so without this reset the next test would
        // start in the language chosen here.
        Locale.setDefault(Locale.US);
        BaseLocaleActivity.locale = null;
        DefaultContextExtKt.stopKoin();
    }

    private static AppLocalization open() {
        AppLocalization activity = Robolectric.buildActivity(AppLocalization.class).setup().get();
        // Runs whatever the activity posted to the main looper during setup before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void choosingLanguageSavesItAndRestartsMainScreenInThatLocale() {
        AppLocalization activity = open();
        RecyclerView list = activity.findViewById(R.id.languageRecycler);
        TextView current = activity.findViewById(R.id.tvSelectedLanguage);
        assertEquals(18, list.getAdapter().getItemCount());
        // With nothing saved, the screen shows the device locale's own display language as the
        // current one.
        assertEquals(Locale.getDefault().getDisplayLanguage(), current.getText().toString());

        // Position 2 is the row that the assertions below expect to save the code ru.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvLanguages).performClick();

        String russian = activity.getString(R.string.russian);
        SharedPreferences prefs = PreferencesHelper.getInstance(activity).sharedPreferences;
        assertEquals("ru", prefs.getString("CurrentLANG", null));
        assertEquals(russian, prefs.getString("CurrentLANGName", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(newTask, started.getFlags() & newTask);
        // The language screen finishes itself after starting the main screen.
        assertTrue(activity.isFinishing());

        TutorialActivity next = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // An activity created after the choice gets the saved language in its configuration,
        // without the test setting the static locale.
        assertEquals("ru", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        TextView reopened = open().findViewById(R.id.tvSelectedLanguage);
        // Reopening the screen reads the saved name back as the current language.
        assertEquals(russian, reopened.getText().toString());
    }

    private static AppLocalization openFromMenu(MainActivity main) {
        // The settings icon opens the popup menu, and menu item 2 starts the language screen; that
        // started intent is then used to build the screen, because Robolectric does not launch
        // activities on its own.
        main.findViewById(R.id.iv_setting).performClick();
        main.popupMenuMore.getMenuListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(AppLocalization.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void chosenLanguageShowsOnTheRestartedMainScreenItsMenuAndTheLanguageScreen() {
        // list position, then that language's Home tab, Settings menu item, search hint and "All languages"
        String[][] choices = {
                {"9", "Accueil", "Paramètres", "Rechercher ou coller un lien", "Toutes les langues"},
                {"16", "Startseite", "Einstellungen", "Suchen oder Link einfügen", "Alle Sprachen"},
                {"1", "الرئيسية", "الإعدادات", "ابحث أو الصق رابطًا", "جميع اللغات"},
                {"0", "Home", "Settings", "Search or paste a link", "All languages"}};
        AppLocalization screen = openFromMenu(Robolectric.buildActivity(MainActivity.class).setup().get());
        for (String[] choice : choices) {
            RecyclerView list = screen.findViewById(R.id.languageRecycler);
            // RecyclerView only creates view holders for rows it has laid out, so the list is
            // measured and laid out tall enough for every position in the choices to have one.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            list.findViewHolderForAdapterPosition(Integer.parseInt(choice[0])).itemView.findViewById(R.id.tvLanguages).performClick();
            // The main screen is rebuilt from the intent the language screen started, so it comes
            // up the way a restart would.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            // Idling lets the home fragment attach before the test looks for it.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(choice[1], main.getMainDatabinding().bottomNavigation.getMenu().getItem(0).getTitle().toString());
            assertEquals(choice[2], ((PopUpDialogItem) main.popupMenuMore.getMenuListView().getAdapter().getItem(1)).title);
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get();
            assertEquals(choice[3], home.databinding.etSearchUrl.getHint().toString());
            // The language screen reopened from the restarted main screen's menu is the one the
            // next iteration clicks in, so each choice starts from the state the previous one
            // left; the last choice goes back to position 0.
            screen = openFromMenu(main);
            assertEquals(choice[4], ((TextView) screen.findViewById(R.id.txtAllLanguage)).getText().toString());
        }
    }
}
