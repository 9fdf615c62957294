/*
 * Supplies a two-page FragmentPagerAdapter. Position 0 builds a new HomeFragment and any other
 * position builds a new TrendingFragment. The EmptyHolder it receives is only checked for null on
 * each call, so a null holder makes getItem throw NullPointerException.
 */
package app.ui.availablevideos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.browser.ui.EmptyHolder;
import app.browser.ui.HomeFragment;
import app.browser.ui.TrendingFragment;

import java.util.Objects;

public final class VideoPagerAdapter extends FragmentPagerAdapter {
    public final EmptyHolder mainFragmentFactory;

    public VideoPagerAdapter(FragmentManager fm, EmptyHolder mainFragmentFactory) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while the
        // other pages are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mainFragmentFactory = mainFragmentFactory;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            EmptyHolder emptyHolder = this.mainFragmentFactory;
            Objects.requireNonNull(emptyHolder);
            return new HomeFragment();
        }
        EmptyHolder emptyHolder = this.mainFragmentFactory;
        Objects.requireNonNull(emptyHolder);
        return new TrendingFragment();
    }

    @Override
    public int getCount() {
        // This count must stay in step with the positions getItem handles above.
        return 2;
    }
}
