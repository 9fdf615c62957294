package app.tutorial.listeners;

import androidx.viewpager.widget.ViewPager;

import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;

/**
 * Changes the {@link TutorialActivity#pageIndex} variable to be equal to the index of the fragment that's currently in view.
 * The given activity contains the views and has to handle the actions.
 */
public final class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TutorialActivity activity;

    @Override
    public void onPageSelected(int position) {
        // This keeps pageIndex in step with swipes, so the buttons move from the page actually
        // shown.
        activity.pageIndex = position;
    }

    public TutorialPageChangeListener(TutorialActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress is ignored. Only the selected page matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {
        // not used
    }
}
