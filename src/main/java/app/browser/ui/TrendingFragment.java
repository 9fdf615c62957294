/*
 * Trending screen fragment whose onCreateView does the setup work. It inflates the binding,
 * preloads an interstitial and a native banner according to purchase state and remote ad flags,
 * starts the trending fetch and observes its LiveData. Two Koin view models are resolved lazily
 * through nested Function0 classes: an owner provider wraps a ViewModelStore owner, and a resolver
 * looks the class up in that owner's store. The binding field is shared by every lifecycle and
 * connectivity callback and must be set by onCreateView before any of them runs. The refresh
 * button and a regained connection both start the fetch again.
 */
package app.browser.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ads.ClearCacheInterstitialLoader;
import app.databinding.FragmentTrendingBinding;
import app.remote.DownloaderViewModel;
import app.trending.adapter.TrendingAdapter;
import app.trending.viewmodel.TrendingListViewModel;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.qualifier.Qualifier;

/**
 * Trending list screen. It shows the list or an offline layout plus an optional native banner, and
 * stays registered with the connectivity checker from onCreateView until onDestroy or onDestroyView.
 */
public final class TrendingFragment extends AppFragment implements View.OnClickListener, InternetConnectivityListener {
    /**
     * Set from the library singleton in onCreateView; while it is null, the destroy callbacks skip
     * unregistering.
     */
    public InternetAvailabilityChecker connectivityChecker;
    /**
     * Assigned only in onCreateView; each read checks it and throws
     * UninitializedPropertyAccessException naming "databinding" when it is still unset.
     */
    public FragmentTrendingBinding binding;
    public TrendingAdapter trendingAdapter;
    /**
     * The value is resolved on the first getValue through TrendingViewModelProvider and cached
     * after that; LazyThreadSafetyMode.NONE does no locking, so the first access must not race
     * between threads.
     */
    public final Lazy trendingViewModel;

    @Override
    public void onClick(View v) {
        // With no MainActivity, isOnline stays null and checkNotNull throws NullPointerException,
        // so a click while detached fails instead of being ignored.
        Boolean isOnline = null;
        Integer id = v == null ? null : Integer.valueOf(v.getId());
        // Only the refresh button id is handled; a null view or any other id does nothing.
        if (id != null && id == R.id.btnRefreshTrendingVideos) {
            MainActivity activity = getMainActivity();
            if (activity != null) isOnline = AppUtils.isNetworkAvailable(activity);
            Intrinsics.checkNotNull(isOnline);
            // When offline, the click does nothing; the fetched result arrives later through
            // trendingLiveData.
            if (isOnline) getTrendingViewModel().fetchTrendingVideos();
        }

    }

    /**
     * Read only for the remote ad flags in onCreateView, and resolved on first use like
     * trendingViewModel.
     */
    public final Lazy downloaderViewModel;

    /**
     * DownloaderViewModel is resolved against the activity's store and TrendingListViewModel
     * against this fragment's own store, so the first is tied to the activity and the second to
     * this fragment.
     */
    public TrendingFragment() {
        ActivityOwnerProvider ownerProvider = new ActivityOwnerProvider(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // The three nulls fill the qualifier, scope and parameters slots; the provider keeps only
        // the fragment and the owner provider.
        this.downloaderViewModel =
                LazyKt.lazy(mode, new DownloaderViewModelProvider(this, null, null, ownerProvider, null));
        FragmentOwnerProvider ownerProvider2 = new FragmentOwnerProvider(this);
        this.trendingViewModel = LazyKt.lazy(mode, new TrendingViewModelProvider(this, null, null, ownerProvider2, null));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        FragmentTrendingBinding inflate = (FragmentTrendingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_trending, container,
                false, bindingComponent);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Registered here and unregistered in both onDestroy and onDestroyView.
        this.connectivityChecker = InternetAvailabilityChecker.getInstance();
        InternetAvailabilityChecker connectivityChecker = this.connectivityChecker;
        if (connectivityChecker != null) {
            connectivityChecker.addInternetConnectivityListener(this);
        }
        MainActivity activity = getMainActivity();
        // A missing MainActivity gives null here and checkNotNull throws, so this method requires
        // a MainActivity host.
        Boolean adPurchased = activity == null ? null : AppUtils.isAdPurchased(activity);
        Intrinsics.checkNotNull(adPurchased);
        // The && stops early, so a purchased user never reads the remote flag here; the
        // interstitial is preloaded only when the trendingVideoClickInterstatial flag equals 1.
        if (!adPurchased && ((DownloaderViewModel) this.downloaderViewModel.getValue()).getRemoteAdSettings().getTrendingVideoClickInterstatial().getValue() == 1) {
            ClearCacheInterstitialLoader loader = ClearCacheInterstitialLoader.companion.getInstance();
            MainActivity adActivity = getMainActivity();
            Intrinsics.checkNotNull(adActivity);
            // Neither callback changes the screen: one only checks that the fragment is non-null
            // and the other ignores its Boolean; OpenTrendingVideoLambda later shows whatever the
            // loader holds.
            loader.loadInterstitial(adActivity, new IgnoreInterstitialLambda(this), IgnoreBooleanLambda.INSTANCE);
        }
        MainActivity activity2 = getMainActivity();
        Boolean isOnline = activity2 == null ? null : AppUtils.isNetworkAvailable(activity2);
        Intrinsics.checkNotNull(isOnline);
        // Online and not purchased: flag 1 loads the native banner into adFrame, and any other
        // value hides the banner card and shimmer. When ads are purchased, nothing here changes
        // those views; onResume hides them.
        if (isOnline) {
            MainActivity activity3 = getMainActivity();
            Boolean adPurchased2 = activity3 == null ? null : AppUtils.isAdPurchased(activity3);
            Intrinsics.checkNotNull(adPurchased2);
            if (!adPurchased2) {
                if (((DownloaderViewModel) this.downloaderViewModel.getValue()).getRemoteAdSettings().getTrendingNative().getValue() == 1) {
                    MainActivity activity4 = getMainActivity();
                    // With no MainActivity, the banner is neither loaded nor hidden, so the card
                    // and shimmer keep their layout visibility.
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
                        // The loader receives the frame to fill, the unit id from resources, and
                        // the shimmer and card views; purchase state was already checked above,
                        // not inside this call.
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
        Boolean isOnline2 = activity5 == null ? null : AppUtils.isNetworkAvailable(activity5);
        Intrinsics.checkNotNull(isOnline2);
        // Offline hides the card and shimmer regardless of purchase state, so the banner area can
        // only appear when online.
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
        // Starting the fetch before observe is fine: postValue dispatches on the main thread after
        // this method returns, and LiveData gives its latest value to a newly active observer.
        getTrendingViewModel().fetchTrendingVideos();
        TrendingListViewModel trendingViewModel = getTrendingViewModel();
        // getViewLifecycleOwner ties the observer to this view, so it is dropped when the view is
        // destroyed and a fresh one is added by the next onCreateView without piling up.
        trendingViewModel.trendingLiveData.observe(getViewLifecycleOwner(),
                new TrendingObserver(this));
        // Returns the binding's root view.
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) Intrinsics.throwUninitializedPropertyAccessException("databinding");
        else return rootBinding.getRoot();
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; all setup waits for onCreateView because it needs the view and the host
        // activity.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // onDestroy and onDestroyView both unregister from the connectivity checker, so whichever runs first removes the
        // registration made in onCreateView.
        super.onDestroy();
        InternetAvailabilityChecker connectivityChecker = this.connectivityChecker;
        if (connectivityChecker != null) {
            connectivityChecker.removeInternetConnectivityChangeListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InternetAvailabilityChecker connectivityChecker = this.connectivityChecker;
        // connectivityChecker is not cleared here, so a later onDestroy calls remove a second time
        // on the same listener.
        if (connectivityChecker != null) {
            connectivityChecker.removeInternetConnectivityChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        Log.e("Downloader_TAG", "onResume: Trenidng resume called");
        MainActivity activity = getMainActivity();
        Boolean adPurchased = activity == null ? null : AppUtils.isAdPurchased(activity);
        Intrinsics.checkNotNull(adPurchased);
        // Runs on every resume while ads are purchased, so a purchase made after onCreateView took
        // its path still hides the card and shimmer; binding is set because onCreateView precedes
        // onResume.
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
        // Clicks arrive in onClick, which acts only when the view id equals
        // btnRefreshTrendingVideos.
        binding.refreshButton.setOnClickListener(this);
        MapsKt.mapOf(new Pair<>("video", "x26hv6c"));
    }

    /**
     * The first call invokes TrendingViewModelProvider; later calls return the cached instance.
     */
    public final TrendingListViewModel getTrendingViewModel() {
        return ((TrendingListViewModel) this.trendingViewModel.getValue());
    }

    @Override
    public void onInternetConnectivityChanged(boolean isActive) {
        // A regained connection refetches; the progress bar is not made visible again on this
        // path.
        if (isActive) {
            getTrendingViewModel().fetchTrendingVideos();
        } else {
            MainActivity activity = getMainActivity();
            Boolean isOnline = activity == null ? null : AppUtils.isNetworkAvailable(activity);
            Intrinsics.checkNotNull(isOnline);
            // The callback reported inactive but a fresh check finds a network: progress is
            // hidden, the list is shown and the offline layout is hidden.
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
                // Truly offline: progress and the list are hidden and the offline layout is shown,
                // the reverse of the branch above.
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

    /**
     * Builds the owner from the fragment's hosting activity, read through requireActivity(), and that activity's
     * view model store.
     */
    public static final class ActivityOwnerProvider extends Lambda implements Function0 {
        public ActivityOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the Lazy must first be read while attached.
            ComponentActivity storeOwner = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(storeOwner, "requireActivity()");
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
            ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
            // Both arguments are the hosting activity, so the view model is looked up in the
            // activity's store.
            return new ViewModelOwner(storeOwner, activity);
        }

        public final Fragment fragment;
    }

    public static final class DownloaderViewModelProvider extends Lambda implements Function0 {
        public DownloaderViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 scope, Function0 ownerProvider, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.ownerProvider = ownerProvider;
        }

        @Override
        public Object invoke() {
            // A new owner is built on each invoke, but the Lazy calls this only once.
            ViewModelOwner owner = (ViewModelOwner) this.ownerProvider.invoke();
            // Looks up or creates DownloaderViewModel in the owner's store, using this fragment's
            // Koin scope and its default creation extras; the nulls leave the remaining optional
            // arguments unset.
            return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloaderViewModel.class), owner.getStoreOwner().getViewModelStore(),
                    null, this.fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
        }

        public final Fragment fragment;
        public final Function0 ownerProvider;
    }

    public static final class FragmentOwnerProvider extends Lambda implements Function0 {
        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            Fragment storeOwner = this.fragment;
            Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
            ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
            // The fragment fills both roles, so the view model lives in the fragment's own store
            // and outlives its view.
            return new ViewModelOwner(storeOwner, storeOwner);
        }

        public final Fragment fragment;
    }

    /**
     * Resolves TrendingListViewModel through the owner provider alone; qualifier, scope and parameters
     * are not kept.
     */
    public static final class TrendingViewModelProvider extends Lambda implements Function0 {
        public TrendingViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 scope, Function0 ownerProvider, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.ownerProvider = ownerProvider;
        }

        @Override
        public Object invoke() {
            ViewModelOwner owner = (ViewModelOwner) this.ownerProvider.invoke();
            // Same lookup as DownloaderViewModelProvider, but for TrendingListViewModel in the
            // fragment-owned store.
            return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TrendingListViewModel.class), owner.getStoreOwner().getViewModelStore(),
                    null, this.fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
        }

        public final Fragment fragment;
        public final Function0 ownerProvider;
    }
}
