package app.ui.downloadFeatures.completed;

/**
 * Names each tab of the owning DownloadFragment from its adapter's titles.
 */
public final class TabTitleStrategy implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final DownloadFragment fragment;

    public TabTitleStrategy(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        tab.setText(fragment.tabsAdapter.titles.get(position));
    }
}
