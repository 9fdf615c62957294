/*
 * On click, moves the tutorial one page forward. It raises the activity's shared pageIndex, swaps
 * the navigation buttons from the first-page set to the inner-page set, and then scrolls the pager
 * to the new index.
 */
package app.tutorial.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;

/**
 * OnClickListener that leads to the next fragment.
 * The given activity contains the views and has to handle the actions.
 */
public final class NextClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    @Override
    public final void onClick(View view) {
        // The index is capped at 3, the last of four pages. For example, 0 becomes 1, but at 3 it
        // stays 3 and the pager is set to the page it already shows.
        if (activity.pageIndex < 3) activity.pageIndex += 1;

        // setting visibility of navigation buttons
        TextView nextButton = (TextView) activity.findViewById(R.id.tv_next_2);
        if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
        }
        ImageView backButton = (ImageView) activity.findViewById(R.id.btnGoBack);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        // The first-page next button is hidden, so only the inner next button and the back button
        // stay visible.
        TextView firstNextButton = (TextView) activity.findViewById(R.id.tv_next_1);
        if (firstNextButton != null) {
            firstNextButton.setVisibility(View.GONE);
        }

        // The pager is moved only after pageIndex is updated, so it shows the new value.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_tutorial);
        if (pager != null) {
            pager.setCurrentItem(activity.pageIndex);
        }
    }

    public NextClickListener(TutorialActivity activity) {
        this.activity = activity;
    }
}
