/*
 * Load listener for a native ad slot. Once the ad loads, it hides the shimmer placeholder and
 * shows the ad container. On failure it hides the container and shimmer, makes the card invisible
 * and logs the error's domain, code and message.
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

public final class NativeAdListener extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;
    public final CardView adCard;

    public NativeAdListener(ShimmerFrameLayout shimmerLayout, FrameLayout adContainer, CardView adCard) {
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.adCard = adCard;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        // INVISIBLE keeps the card's space in the layout, so nearby views do not shift when the ad
        // fails.
        adCard.setVisibility(View.INVISIBLE);

        String error = "\n" +
                "       domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() +
                ", message: " + loadAdError.getMessage() + "\n" +
                "      \"";
        Log.e("nativeAdError", error);
    }

    @Override
    public void onAdLoaded() {
        // INVISIBLE rather than GONE, so the shimmer keeps its place in the layout while the
        // container is shown.
        shimmerLayout.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);
    }
}
