package app.tutorial.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

/**
 * Leads to the next fragment, sets the text of the button for the last page and
 * implements the behavior of the button at the end of the tutorial.
 * The given activity contains the views and has to handle the actions.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    @Override
    public final void onClick(View view) {
        // Pressing on the last page (index 3) ends the tutorial instead of moving forward.
        if (activity.pageIndex < 3) activity.pageIndex += 1;
        else {
            // The flag is stored before either branch, so the tutorial counts as seen whichever
            // screen opened it.
            PreferencesHelper.getInstance(activity).putBoolean("IsTutorialSeen", true);
            // fromActivity must not be null. Any value other than "Splash" or "Main" leaves this
            // activity open.
            if (activity.fromActivity.equals("Splash")) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else if (activity.fromActivity.equals("Main")) {
                activity.finish();
            }
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_tutorial);
        if (pager != null) {
            pager.setCurrentItem(activity.pageIndex);
        }
        // tv_next_2 is cast and used without a null check, so the layout must contain it.
        if (activity.pageIndex == 3) ((TextView) activity.findViewById(R.id.tv_next_2)).setText(activity.getString(R.string.backtohome));
        else ((TextView) activity.findViewById(R.id.tv_next_2)).setText(activity.getString(R.string.next));
    }

    public ContinueClickListener(TutorialActivity activity) {
        this.activity = activity;
    }
}
