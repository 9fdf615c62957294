/*
 * Supplies the tutorial pager with four pages: getCount fixes the count and getItem builds a new
 * fragment for each position asked for.
 */
package app.tutorial.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tutorial.fragments.FirstTutorialFragment;
import app.tutorial.fragments.FourthTutorialFragment;
import app.tutorial.fragments.SecondTutorialFragment;
import app.tutorial.fragments.ThirdTutorialFragment;

public final class TutorialPagerAdapter extends FragmentPagerAdapter {
    public TutorialPagerAdapter(FragmentManager manager) {
        // Only the page in view is resumed; the other pages stay at most started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FirstTutorialFragment();
            case 1:
                return new SecondTutorialFragment();
            case 2:
                return new ThirdTutorialFragment();
            // Within the count of four, only position 3 reaches this case.
            default:
                return new FourthTutorialFragment();
        }
    }
}
