package app.browser.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.ClearCacheInterstitialLoader;
import app.databinding.FragmentTrendingBinding;
import app.remote.DownloaderViewModel;
import app.trending.adapter.TrendingAdapter;
import app.trending.full.TrendingFullViewModel;
import app.util.AppUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Trending list screen. It shows the list or an offline layout plus an optional native banner, and
 * stays registered with the connectivity checker from onCreateView until onDestroy or onDestroyView.
 */
public final class TrendingFragment extends AppFragment implements View.OnClickListener, InternetConnectivityListener {
    public static final int NO_INDEX = 0;
    public InternetAvailabilityChecker eventBus;
    public FragmentTrendingBinding binding;
    public TrendingAdapter trendingAdapter;
    public final Lazy trendingViewModel;

    @Override
    public void onClick(View v) {
        Boolean isOnline = null;
        Integer id = v == null ? null : Integer.valueOf(v.getId());
        // Only the refresh button reacts, and only while online.
        if (id != null && id == R.id.btnRefreshTrendingVideos) {
            MainActivity activity = getMainActivity();
            if (activity != null) isOnline = AppUtils.isOnline(activity);
            Intrinsics.checkNotNull(isOnline);
            if (isOnline) getTrendingViewModel().fetchTrendingVideos();
        }

    }

    public final Lazy configViewModel;

    /**
     * DownloaderViewModel is resolved against the activity's store and TrendingFullViewModel
     * against this fragment's own store, so the first is tied to the activity and the second to
     * this fragment.
     */
    public TrendingFragment() {
        TrendingFragment$ActivityOwnerProvider ownerProvider = new TrendingFragment$ActivityOwnerProvider(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.configViewModel =
                LazyKt.lazy(mode, new TrendingFragment$DownloaderViewModelProvider(this, null, null, ownerProvider, null));
        TrendingFragment$FragmentOwnerProvider ownerProvider2 = new TrendingFragment$FragmentOwnerProvider(this);
        this.trendingViewModel = LazyKt.lazy(mode, new TrendingFragment$TrendingViewModelProvider(this, null, null, ownerProvider2, null));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int defaultIndex = FragmentTrendingBinding.DEFAULT_VALUE;
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        FragmentTrendingBinding inflate = (FragmentTrendingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_trending, container,
                false, bindingComponent);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Registered here and unregistered in both onDestroy and onDestroyView.
        this.eventBus = InternetAvailabilityChecker.getInstance();
        InternetAvailabilityChecker eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.addInternetConnectivityListener(this);
        }
        MainActivity activity = getMainActivity();
        Boolean adPurchased = activity == null ? null : AppUtils.isAdPurchased(activity);
        Intrinsics.checkNotNull(adPurchased);
        // The interstitial is preloaded only when ads are not purchased and the remote flag is
        // exactly 1; any other value skips it.
        if (!adPurchased && ((DownloaderViewModel) this.configViewModel.getValue()).getRemoteConfig().getTrendingVideoClickInterstatial().getValue() == 1) {
            ClearCacheInterstitialLoader loader = ClearCacheInterstitialLoader.Companion.getInstance();
            MainActivity adActivity = getMainActivity();
            Intrinsics.checkNotNull(adActivity);
            loader.loadInterstitial(adActivity, new TrendingFragmentInvoker(this), IgnoreBooleanLambda.INSTANCE);
        }
        MainActivity activity2 = getMainActivity();
        Boolean isOnline = activity2 == null ? null : AppUtils.isOnline(activity2);
        Intrinsics.checkNotNull(isOnline);
        // Online and not purchased: flag 1 loads the native banner into adFrame, and any other
        // value hides the banner card and shimmer. When ads are purchased, nothing here changes
        // those views; onResume hides them.
        if (isOnline) {
            MainActivity activity3 = getMainActivity();
            Boolean adPurchased2 = activity3 == null ? null : AppUtils.isAdPurchased(activity3);
            Intrinsics.checkNotNull(adPurchased2);
            if (!adPurchased2) {
                if (((DownloaderViewModel) this.configViewModel.getValue()).getRemoteConfig().getTrendingNative().getValue() == 1) {
                    MainActivity activity4 = getMainActivity();
                    if (activity4 != null) {
                        FragmentTrendingBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("databinding");
                            throw null;
                        }
                        FrameLayout adFrame = binding.adFrameNativeNotification;
                        Intrinsics.checkNotNullExpressionValue(adFrame, "databinding.adFrameNativeNotification");
                        String nativeBannerId = getString(R.string.trending_screen_top_native_banner);
                        Intrinsics.checkNotNullExpressionValue(nativeBannerId, "getString(R.string.trending_screen_top_native_banner)");
                        FragmentTrendingBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("databinding");
                            throw null;
                        }
                        ShimmerFrameLayout shimmerLayout = binding2.shimmerlayout;
                        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "databinding.shimmerlayout");
                        FragmentTrendingBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("databinding");
                            throw null;
                        }
                        CardView nativeBannerAd = binding3.nativeBannerAd;
                        Intrinsics.checkNotNullExpressionValue(nativeBannerAd, "databinding.nativeBannerAd");
                        app.ads.NativeBannerLoader.loadNativeBanner(activity4, R.layout.new_native_banner_layout, adFrame, nativeBannerId, shimmerLayout, nativeBannerAd);
                    }
                } else {
                    FragmentTrendingBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("databinding");
                        throw null;
                    }
                    binding4.nativeBannerAd.setVisibility(View.GONE);
                    FragmentTrendingBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("databinding");
                        throw null;
                    }
                    binding5.shimmerlayout.setVisibility(View.GONE);
                }
            }
        }

        MainActivity activity5 = getMainActivity();
        Boolean isOnline2 = activity5 == null ? null : AppUtils.isOnline(activity5);
        Intrinsics.checkNotNull(isOnline2);
        // Offline always hides the banner card and shimmer, whatever the purchase state.
        if (!isOnline2) {
            FragmentTrendingBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databinding");
                throw null;
            }
            binding6.nativeBannerAd.setVisibility(View.GONE);
            FragmentTrendingBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databinding");
                throw null;
            }
            binding7.shimmerlayout.setVisibility(View.GONE);

        }
        FragmentTrendingBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databinding");
            throw null;
        }
        // Progress is shown before the fetch; onInternetConnectivityChanged(false) hides it again.
        binding8.trendingProgress.setVisibility(View.VISIBLE);
        getTrendingViewModel().fetchTrendingVideos();
        TrendingFullViewModel trendingViewModel = getTrendingViewModel();
        trendingViewModel.trendingLiveData.observe(getViewLifecycleOwner(),
                new TrendingObserver(this));
        // Returns the binding's root view.
        ViewDataBinding databaseBinding = this.binding;
        if (databaseBinding == null) Intrinsics.throwUninitializedPropertyAccessException("databinding");
        else return databaseBinding.getRoot();
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // onDestroy and onDestroyView both unregister from the event bus, so whichever runs first removes the
        // registration made in onCreateView.
        super.onDestroy();
        InternetAvailabilityChecker eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.removeInternetConnectivityChangeListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InternetAvailabilityChecker eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.removeInternetConnectivityChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        Log.e("Downloader_TAG", "onResume: Trenidng resume called");
        MainActivity activity = getMainActivity();
        Boolean adPurchased = activity == null ? null : AppUtils.isAdPurchased(activity);
        Intrinsics.checkNotNull(adPurchased);
        // After a purchase, resuming hides the banner card and shimmer. When not purchased,
        // nothing is made visible again here.
        if (adPurchased) {
            FragmentTrendingBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databinding");
                throw null;
            }
            binding.nativeBannerAd.setVisibility(View.GONE);
            FragmentTrendingBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databinding");
                throw null;
            }
            binding2.shimmerlayout.setVisibility(View.GONE);

        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentTrendingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databinding");
            throw null;
        }
        // Wired once the view exists; onClick handles the refresh button.
        binding.refreshButton.setOnClickListener(this);
        MapsKt.mapOf(new Pair<>("video", "x26hv6c"));
    }

    public final TrendingFullViewModel getTrendingViewModel() {
        return ((TrendingFullViewModel) this.trendingViewModel.getValue());
    }

    @Override
    public void onInternetConnectivityChanged(boolean isActive) {
        // True only fetches again and leaves the views alone. False hides the progress and shows
        // the list when online, or hides the list and shows the offline layout when offline.
        if (isActive) {
            getTrendingViewModel().fetchTrendingVideos();
        } else {
            MainActivity activity = getMainActivity();
            Boolean isOnline = activity == null ? null : AppUtils.isOnline(activity);
            Intrinsics.checkNotNull(isOnline);
            if (isOnline) {
                FragmentTrendingBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databinding");
                    throw null;
                }
                binding.trendingProgress.setVisibility(View.GONE);
                FragmentTrendingBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databinding");
                    throw null;
                }
                ViewGroup trendingList = binding2.trendingList;
                if (trendingList != null) trendingList.setVisibility(View.VISIBLE);
                FragmentTrendingBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databinding");
                    throw null;
                }
                LinearLayout offlineLayout = binding3.offlineLayout;
                if (offlineLayout != null) offlineLayout.setVisibility(View.GONE);

            } else {
                FragmentTrendingBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databinding");
                    throw null;
                }
                binding.trendingProgress.setVisibility(View.GONE);
                FragmentTrendingBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databinding");
                    throw null;
                }
                ViewGroup trendingList2 = binding4.trendingList;
                if (trendingList2 != null) trendingList2.setVisibility(View.GONE);
                FragmentTrendingBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databinding");
                    throw null;
                }
                LinearLayout offlineLayout2 = binding5.offlineLayout;
                if (offlineLayout2 != null) offlineLayout2.setVisibility(View.VISIBLE);
            }
        }
    }
}
