/*
 * Serves ViewPager2 pages from a public list of fragments that callers fill in page order. The
 * page count is that list's size, and each position returns the stored fragment instance.
 */
package app.download.progress;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class VideoTabsAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public VideoTabsAdapter(Fragment fragment) {
       super(fragment);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.fragments.get(position);
    }
}
