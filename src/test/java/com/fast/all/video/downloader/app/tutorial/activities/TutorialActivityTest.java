/*
 * Drives TutorialActivity's four-page pager by clicking its buttons, with the fromActivity extra
 * telling the screen where it was opened from. Page 0 shows only tv_next_1, while later pages show
 * tv_next_2 and btnGoBack, and on the last page tv_next_2 reads as back to home. Tapping it there
 * saves IsTutorialSeen and finishes the screen, and MainActivity is started only when the screen
 * was opened from Splash.
 */
package com.fast.all.video.downloader.app.tutorial.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private static TutorialActivity start(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putExtra("fromActivity", from);
        // setup runs create, start and resume, so the pager and its first page are ready.
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets page changes and anything the click posted run before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tutorialSeen(Activity activity) {
        return PreferencesHelper.getInstance(activity).sharedPreferences.getBoolean("IsTutorialSeen", false);
    }

    @Test
    public void fourPagesNextBackAndBackToHomeClosesWhenOpenedFromMain() {
        TutorialActivity activity = start("Main");
        ViewPager pager = activity.findViewById(R.id.vp_tutorial);
        TextView next = activity.findViewById(R.id.tv_next_2);
        assertEquals(4, pager.getAdapter().getCount());
        // The first page's image is present, so page 0 is inflated from the start.
        assertNotNull(activity.findViewById(R.id.iv_tut_1));

        click(activity, R.id.tv_next_1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next_1).getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        // Two taps move from page 1 to page 3, the last page, where the button text changes.
        click(activity, R.id.tv_next_2);
        click(activity, R.id.tv_next_2);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.backtohome), next.getText().toString());

        // Going back from the last page changes the button text back to next.
        click(activity, R.id.btnGoBack);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.next), next.getText().toString());
        click(activity, R.id.tv_next_2);
        // Reaching the last page again does not yet mark the tutorial as seen; only tapping back
        // to home does.
        assertFalse(tutorialSeen(activity));

        click(activity, R.id.tv_next_2);
        assertTrue(tutorialSeen(activity));
        assertTrue(activity.isFinishing());
        // When opened from Main, finishing starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backToFirstPageRestoresFirstPageButtons() {
        TutorialActivity activity = start("Main");
        click(activity, R.id.tv_next_1);
        click(activity, R.id.btnGoBack);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_tutorial)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next_1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnGoBack).getVisibility());
    }

    @Test
    public void backToHomeOpensMainScreenWhenOpenedFromSplash() {
        TutorialActivity activity = start("Splash");
        // One tap on tv_next_1 and three on tv_next_2 pass through pages 1, 2 and 3, and the third
        // tap on tv_next_2 is the back-to-home tap.
        click(activity, R.id.tv_next_1);
        for (int i = 0; i < 3; i++) {
            click(activity, R.id.tv_next_2);
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(tutorialSeen(activity));
    }
}
