package app.ui.downloadFeatures.completed;

/**
 * Names each tab of the owning DownloadFragment from its adapter's titles.
 */
public final class TabTitleStrategy implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final DownloadFragment this$0;

    public TabTitleStrategy(DownloadFragment downloadFragment) {
        this.this$0 = downloadFragment;
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        tab.setText(this$0.tabsAdapter.titles.get(position));
    }
}
