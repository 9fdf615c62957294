/*
 * Starts one request for a native ad of the given unit while the shimmer animates, with video ads
 * muted. The renderer receives a shared holder, the layout resource and the container.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.internal.Ref;

/**
 * Loads the native banner of the trending, download and settings screens into adContainer: the
 * ad renders through NativeBannerAdRenderer, and a failed load hides shimmer, container and card
 * (NativeAdHideListener).
 */
public final class NativeBannerLoader {
    /**
     * Only the static method is used; no instance is made.
     */
    private NativeBannerLoader() {
    }

    public static void loadNativeBanner(Activity activity, int layoutRes, FrameLayout adContainer, String adUnitId,
                                        ShimmerFrameLayout shimmerLayout, CardView adCard) {
        shimmerLayout.startShimmer();
        // Starts empty and is passed only to the renderer; nothing here reads it.
        Ref.ObjectRef<NativeAd> loadedNativeAd = new Ref.ObjectRef<>();
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeBannerAdRenderer(activity, loadedNativeAd, layoutRes, adContainer))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                        .build())
                .withAdListener(new NativeAdHideListener(shimmerLayout, adContainer, adCard))
                .build();
        // Each call builds a new loader and sends one request with default parameters.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
