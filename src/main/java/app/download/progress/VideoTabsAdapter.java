package app.download.progress;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * fragmentList and titleList are parallel lists filled in by the caller. The page count comes from
 * fragmentList alone.
 */
public final class VideoTabsAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragmentList = new ArrayList<>();
    public ArrayList<String> titleList = new ArrayList<>();

    public VideoTabsAdapter(Fragment fragment) {
       super(fragment);
    }

    @Override
    public int getItemCount() {
        return this.fragmentList.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // The stored instance is returned instead of a new one, so each position always gets back
        // the same fragment object.
        Fragment fragment = this.fragmentList.get(position);
        return fragment;
    }
}
