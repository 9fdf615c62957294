package app.tutorial.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;

/**
 * OnClickListener that leads to the previous fragment.
 * The given activity contains the views and has to handle the actions.
 */
public final class BackClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    @Override
    public final void onClick(View view) {
        // The index never goes below 0. On the first page, Back only reapplies the first-page
        // button state.
        if (activity.pageIndex > 0) activity.pageIndex -= 1;
        // Going back to page 0 restores the first-page state, where only the first-page Next
        // button shows.
        if (activity.pageIndex == 0) {
            // changing visibility of navigation buttons to "first fragment" state
            TextView nextButton = (TextView) activity.findViewById(R.id.tv_next_2);
            if (nextButton != null) {
                nextButton.setVisibility(View.GONE);
            }
            ImageView backButton = (ImageView) activity.findViewById(R.id.btnGoBack);
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
            TextView firstNextButton = (TextView) activity.findViewById(R.id.tv_next_1);
            if (firstNextButton != null) {
                firstNextButton.setVisibility(View.VISIBLE);
            }
        }
        // If pageIndex stays within 0..3, one decrement always leaves it below 3, so the text
        // reset below runs on every press.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_tutorial);
        if (pager != null) {
            pager.setCurrentItem(activity.pageIndex);
        }

        // the button may show the text of the last page, so it is reset to "Next"
        if (activity.pageIndex < 3) ((TextView) activity.findViewById(R.id.tv_next_2)).setText(activity.getString(R.string.next));
    }

    public BackClickListener(TutorialActivity activity) {
        this.activity = activity;
    }
}
