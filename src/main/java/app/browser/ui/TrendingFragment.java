package app.browser.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ads.ClearCacheInterstitialLoader;
import app.databinding.TrendingBindingBase;
import app.remote.DownloaderViewModel;
import app.trending.adapter.TrendingAdapter;
import app.trending.full.TrendingFullViewModel;
import app.util.AppUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import g.s.b.g_2;

/**
 * Trending list screen. It shows the list or an offline layout plus an optional native banner, and
 * stays registered with the event bus from D0 until E0 or F0.
 */
public final class TrendingFragment extends AppFragment implements View.OnClickListener, e.d.b_2 {
    public static final int NO_INDEX = 0;
    public e.d.c_2 eventBus;
    public TrendingBindingBase binding;
    public TrendingAdapter adManager;
    public final g.d_2 trendingViewModel;

    @Override
    public void onClick(View v) {
        Boolean isOnline = null;
        Integer id = v == null ? null : Integer.valueOf(v.getId());
        // Only the refresh button reacts, and only while online.
        if (id != null && id == R.id.btnRefreshTrendingVideos) {
            MainActivity activity = getMainActivity();
            if (activity != null) isOnline = AppUtils.isOnline(activity);
            g_2.c(isOnline);
            if (isOnline) getTrendingViewModel().fetchTrendingVideos();
        }

    }

    public final g.d_2 configViewModel;

    /**
     * DownloaderViewModel is resolved against the activity's store and TrendingFullViewModel
     * against this fragment's own store, so the first is tied to the activity and the second to
     * this fragment.
     */
    public TrendingFragment() {
        TrendingFragment$ActivityOwnerProvider ownerProvider = new TrendingFragment$ActivityOwnerProvider(this);
        g.e_2 mode = g.e_2.NONE;
        this.configViewModel =
                e.i.a.c_2.x(mode, new TrendingFragment$DownloaderViewModelProvider(this, null, null, ownerProvider, null));
        TrendingFragment$FragmentOwnerProvider ownerProvider2 = new TrendingFragment$FragmentOwnerProvider(this);
        this.trendingViewModel = e.i.a.c_2.x(mode, new TrendingFragment$TrendingViewModelProvider(this, null, null, ownerProvider2, null));
    }


    @Override
    public View D0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        int defaultIndex = TrendingBindingBase.DEFAULT_INDEX;
        d.k.d_2 bindingComponent = d.k.f_2.a;
        TrendingBindingBase inflate = (TrendingBindingBase) d.k.f_2.c(inflater, R.layout.fragment_trending, container,
                false, ViewDataBinding.c(null));
        g_2.d(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Registered here and unregistered in both E0 and F0.
        this.eventBus = e.d.c_2.c();
        e.d.c_2 eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.b(this);
        }
        MainActivity activity = getMainActivity();
        Boolean adPurchased = activity == null ? null : AppUtils.isAdPurchased(activity);
        g_2.c(adPurchased);
        // The interstitial is preloaded only when ads are not purchased and the remote flag is
        // exactly 1; any other value skips it.
        if (!adPurchased && ((DownloaderViewModel) this.configViewModel.getValue()).getRemoteConfig().getTrendingVideoClickInterstatial().getValue() == 1) {
            ClearCacheInterstitialLoader loader = ClearCacheInterstitialLoader.Companion.getInstance();
            MainActivity adActivity = getMainActivity();
            g_2.c(adActivity);
            loader.loadInterstitial(adActivity, new TrendingFragmentInvoker(this), IgnoreBooleanLambda.INSTANCE);
        }
        MainActivity activity2 = getMainActivity();
        Boolean isOnline = activity2 == null ? null : AppUtils.isOnline(activity2);
        g_2.c(isOnline);
        // Online and not purchased: flag 1 loads the native banner into adFrame, and any other
        // value hides the banner card and shimmer. When ads are purchased, nothing here changes
        // those views; Q0 hides them.
        if (isOnline) {
            MainActivity activity3 = getMainActivity();
            Boolean adPurchased2 = activity3 == null ? null : AppUtils.isAdPurchased(activity3);
            g_2.c(adPurchased2);
            if (!adPurchased2) {
                if (((DownloaderViewModel) this.configViewModel.getValue()).getRemoteConfig().getTrendingNative().getValue() == 1) {
                    MainActivity activity4 = getMainActivity();
                    if (activity4 != null) {
                        TrendingBindingBase binding = this.binding;
                        if (binding == null) {
                            g_2.l("databinding");
                            throw null;
                        }
                        FrameLayout adFrame = binding.adFrame;
                        g_2.d(adFrame, "databinding.adFrameNativeNotification");
                        String nativeBannerId = o0(R.string.trending_screen_top_native_banner);
                        g_2.d(nativeBannerId, "getString(R.string.trending_screen_top_native_banner)");
                        TrendingBindingBase binding2 = this.binding;
                        if (binding2 == null) {
                            g_2.l("databinding");
                            throw null;
                        }
                        ShimmerFrameLayout shimmerLayout = binding2.shimmerLayout;
                        g_2.d(shimmerLayout, "databinding.shimmerlayout");
                        TrendingBindingBase binding3 = this.binding;
                        if (binding3 == null) {
                            g_2.l("databinding");
                            throw null;
                        }
                        CardView nativeBannerAd = binding3.nativeBannerAd;
                        g_2.d(nativeBannerAd, "databinding.nativeBannerAd");
                        d.r.s.b(activity4, R.layout.new_native_banner_layout, adFrame, nativeBannerId, shimmerLayout, nativeBannerAd);
                    }
                } else {
                    TrendingBindingBase binding4 = this.binding;
                    if (binding4 == null) {
                        g_2.l("databinding");
                        throw null;
                    }
                    binding4.nativeBannerAd.setVisibility(View.GONE);
                    TrendingBindingBase binding5 = this.binding;
                    if (binding5 == null) {
                        g_2.l("databinding");
                        throw null;
                    }
                    binding5.shimmerLayout.setVisibility(View.GONE);
                }
            }
        }

        MainActivity activity5 = getMainActivity();
        Boolean isOnline2 = activity5 == null ? null : AppUtils.isOnline(activity5);
        g_2.c(isOnline2);
        // Offline always hides the banner card and shimmer, whatever the purchase state.
        if (!isOnline2) {
            TrendingBindingBase binding6 = this.binding;
            if (binding6 == null) {
                g_2.l("databinding");
                throw null;
            }
            binding6.nativeBannerAd.setVisibility(View.GONE);
            TrendingBindingBase binding7 = this.binding;
            if (binding7 == null) {
                g_2.l("databinding");
                throw null;
            }
            binding7.shimmerLayout.setVisibility(View.GONE);

        }
        TrendingBindingBase binding8 = this.binding;
        if (binding8 == null) {
            g_2.l("databinding");
            throw null;
        }
        // Progress is shown before the fetch; v(false) hides it again.
        binding8.trendingProgress.setVisibility(View.VISIBLE);
        getTrendingViewModel().fetchTrendingVideos();
        TrendingFullViewModel trendingViewModel = getTrendingViewModel();
        trendingViewModel.trendingLiveData.f(p0(),
                new TrendingObserver(this));
        // Returns the view held in the binding's s field.
        ViewDataBinding databaseBinding = this.binding;
        if (databaseBinding == null) g_2.l("databinding");
        else return databaseBinding.s;
        throw null;
    }

    @Override
    public void A0(Bundle savedInstanceState) {
        super.A0(savedInstanceState);
    }

    @Override
    public void E0() {
        // E0 and F0 both unregister from the event bus, so whichever runs first removes the
        // registration made in D0.
        R = true;
        e.d.c_2 eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.e(this);
        }
    }

    @Override
    public void F0() {
        R = true;
        e.d.c_2 eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.e(this);
        }
    }

    @Override
    public void Q0() {
        Log.e("Downloader_TAG", "onResume: Trenidng resume called");
        MainActivity activity = getMainActivity();
        Boolean adPurchased = activity == null ? null : AppUtils.isAdPurchased(activity);
        g_2.c(adPurchased);
        // After a purchase, resuming hides the banner card and shimmer. When not purchased,
        // nothing is made visible again here.
        if (adPurchased) {
            TrendingBindingBase binding = this.binding;
            if (binding == null) {
                g_2.l("databinding");
                throw null;
            }
            binding.nativeBannerAd.setVisibility(View.GONE);
            TrendingBindingBase binding2 = this.binding;
            if (binding2 == null) {
                g_2.l("databinding");
                throw null;
            }
            binding2.shimmerLayout.setVisibility(View.GONE);

        }
        R = true;
    }

    @Override
    public void U0(View view, Bundle savedInstanceState) {
        g_2.e(view, "view");
        TrendingBindingBase binding = this.binding;
        if (binding == null) {
            g_2.l("databinding");
            throw null;
        }
        // Wired once the view exists; onClick handles the refresh button.
        binding.refreshButton.setOnClickListener(this);
        e.i.a.c_2.B(new g.g_2<>("video", "x26hv6c"));
    }

    public final TrendingFullViewModel getTrendingViewModel() {
        return ((TrendingFullViewModel) this.trendingViewModel.getValue());
    }

    @Override
    public void v(boolean isActive) {
        // True only fetches again and leaves the views alone. False hides the progress and shows
        // the list when online, or hides the list and shows the offline layout when offline.
        if (isActive) {
            getTrendingViewModel().fetchTrendingVideos();
        } else {
            MainActivity activity = getMainActivity();
            Boolean isOnline = activity == null ? null : AppUtils.isOnline(activity);
            g_2.c(isOnline);
            if (isOnline) {
                TrendingBindingBase binding = this.binding;
                if (binding == null) {
                    g_2.l("databinding");
                    throw null;
                }
                binding.trendingProgress.setVisibility(View.GONE);
                TrendingBindingBase binding2 = this.binding;
                if (binding2 == null) {
                    g_2.l("databinding");
                    throw null;
                }
                ViewGroup trendingList = binding2.trendingList;
                if (trendingList != null) trendingList.setVisibility(View.VISIBLE);
                TrendingBindingBase binding3 = this.binding;
                if (binding3 == null) {
                    g_2.l("databinding");
                    throw null;
                }
                LinearLayout offlineLayout = binding3.offlineLayout;
                if (offlineLayout != null) offlineLayout.setVisibility(View.GONE);

            } else {
                TrendingBindingBase binding = this.binding;
                if (binding == null) {
                    g_2.l("databinding");
                    throw null;
                }
                binding.trendingProgress.setVisibility(View.GONE);
                TrendingBindingBase binding4 = this.binding;
                if (binding4 == null) {
                    g_2.l("databinding");
                    throw null;
                }
                ViewGroup trendingList2 = binding4.trendingList;
                if (trendingList2 != null) trendingList2.setVisibility(View.GONE);
                TrendingBindingBase binding5 = this.binding;
                if (binding5 == null) {
                    g_2.l("databinding");
                    throw null;
                }
                LinearLayout offlineLayout2 = binding5.offlineLayout;
                if (offlineLayout2 != null) offlineLayout2.setVisibility(View.VISIBLE);
            }
        }
    }
}
