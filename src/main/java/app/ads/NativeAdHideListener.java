/*
 * Load listener for a native ad slot that swaps the shimmer placeholder for the ad. On success it
 * hides the shimmer and shows the ad container. On failure it sets the container, shimmer and card
 * to GONE and logs the error's domain, code and message. A success does not change the card's
 * visibility.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHideListener extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;
    public final CardView adCard;

    public NativeAdHideListener(ShimmerFrameLayout shimmerLayout, FrameLayout adContainer, CardView adCard) {
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.adCard = adCard;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // GONE rather than INVISIBLE, so the failed slot takes no space and the surrounding layout
        // closes up.
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        adCard.setVisibility(View.GONE);

        String error = "\n" +
                "       domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() +
                ", message: " + loadAdError.getMessage() + "\n" +
                "      \"";
        // Logged under the nativeAdError tag, with domain, code and message on one line.
        Log.e("nativeAdError", error);
    }

    @Override
    public void onAdLoaded() {
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }
}
