/*
 * Binds the main screen to a DownloaderViewModel. setViewModel and the change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under this
 * object's monitor and, outside it, pushes the selected tab into the bottom navigation and pager
 * and the visibility flag into the browser icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.remote.DownloaderViewModel;
import com.fast.all.video.downloader.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Maps layout ids to slots in the mapBindings array. Slots 0 to 3 (root, browser icon, pager,
   * bottom navigation) are not listed here, and the 11 slots cover indices 0 to 10.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.btnBackBrowser, 5);
    sViewsWithIds.put(R.id.iv_setting, 6);
    sViewsWithIds.put(R.id.iv_download, 7);
    sViewsWithIds.put(R.id.iv_how_to_use, 8);
    sViewsWithIds.put(R.id.browserFragmentView, 9);
    sViewsWithIds.put(R.id.downloadFramelayout, 10);
  }

  // Bits: 1 selectedTab changed, 2 isVisible changed, 4 view model set, 8 full rebind
  public long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 matches the two observed fields, ids 0 and 1, handled in onFieldChange().
    super(bindingComponent, root, 2, (BottomNavigationView) bindings[3],
        (FrameLayout) bindings[9],
        (ImageView) bindings[5],
        (ImageView) bindings[1],
        (FrameLayout) bindings[10],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[6],
        (ConstraintLayout) bindings[0],
        (RelativeLayout) bindings[4],
        (ViewPager) bindings[2]);
    this.bottomNavigation.setTag(null);
    this.ivBrowserIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.browserViewPager.setTag(null);
    // Lets the data binding library look this binding up from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // This replaces the -1 start value so that only the full-rebind bit (8) is pending before
      // the first executeBindings().
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a change that arrives during the view
    // updates sets a fresh bit for the next rebind rather than being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelSelectedTabInt = 0;
    Boolean viewModelIsVisibleValue = null;

    DownloaderViewModel viewModel = this.viewModel;
    boolean viewModelIsVisible = false;
    int ivBrowserIconVisibility = 0;
    LiveData viewModelIsVisibleLiveData = null;
    ObservableField<Integer> viewModelSelectedTab = null;
    Integer viewModelSelectedTabValue = null;

    int selectedTab = 0;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd is bits 1, 4 and 8, so the tab is re-read on a selectedTab change, a new view model or
      // the first bind, but not on a lone isVisible change (bit 2).
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedTab
          viewModelSelectedTab = viewModel.selectedTab;
        }
        // Id 0 pairs with case 0 in onFieldChange(). This runs even when the view model is null.
        updateRegistration(0, viewModelSelectedTab);

        if (viewModelSelectedTab != null) {
          viewModelSelectedTabValue = (Integer) viewModelSelectedTab.get();
        }
        // A null view model, field or value leaves the tab at 0.
        if (viewModelSelectedTabValue != null) {
          viewModelSelectedTabInt = viewModelSelectedTabValue;
        }

        selectedTab = viewModelSelectedTabInt;
      }
      // 0xe is bits 2, 4 and 8; for example, flags of 4 from setViewModel pass both 0xd and 0xe,
      // so both views update.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.isVisible
          viewModelIsVisibleLiveData = viewModel.isVisible;
        }
        // register the live data (observed through the lifecycle owner, if one is set)
        updateLiveDataRegistration(1, viewModelIsVisibleLiveData);

        if (viewModelIsVisibleLiveData != null) {
          viewModelIsVisibleValue = (Boolean) viewModelIsVisibleLiveData.getValue();
        }
        // A missing view model, LiveData or value counts as false, so the icon gets GONE and takes
        // no layout space.
        if (viewModelIsVisibleValue != null) {
          viewModelIsVisible = viewModelIsVisibleValue;
        }
        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModelIsVisible) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }

        ivBrowserIconVisibility = viewModelIsVisible ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The same int is used both as the navigation's selected item id and as the pager's page
      // index.
      this.bottomNavigation.setSelectedItemId(selectedTab);
      this.browserViewPager.setCurrentItem(selectedTab);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.ivBrowserIcon.setVisibility(ivBrowserIconVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 are the registration slots used in executeBindings; any other id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelSelectedTab((ObservableField<Integer>) object, fieldId);
      case 1:
        return onChangeViewModelIsVisible((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSelectedTab(ObservableField<Integer> viewModelSelectedTab, int fieldId) {
    // ObservableField.set reports fieldId 0, and returning true makes ViewDataBinding request a
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsVisible(LiveData<Boolean> viewModelIsVisible, int fieldId) {
    // LiveData changes are reported with fieldId 0, so each new value sets bit 2.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DownloaderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 4 makes the next executeBindings re-read both the tab and the visibility.
      mDirtyFlags |= 0x4L;
    }
    // 2 is BR.viewModel; the callbacks run outside this monitor.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
