package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Same as NativeAdListener except it uses GONE: a failure collapses the card as well, and the
 * shimmer frees its space once the container shows.
 */
public final class NativeAdHideListener extends e.h.b.c.a.c_2 {
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;
    public final CardView adCard;

    public NativeAdHideListener(ShimmerFrameLayout shimmerLayout, FrameLayout adContainer, CardView adCard) {
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.adCard = adCard;
    }

    @Override
    public void d(e.h.b.c.a.m_2 loadAdError) {
        g.s.b.g_2.e(loadAdError, "loadAdError");
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        adCard.setVisibility(View.GONE);

        String error = "\n" +
                "       domain: " + loadAdError.c + ", code: " + loadAdError.a +
                ", message: " + loadAdError.b + "\n" +
                "      \"";
        Log.e("nativeAdError", error);
    }

    @Override
    public void f() {
        // The card's visibility is not touched here.
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }
}
