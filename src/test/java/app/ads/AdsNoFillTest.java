/*
 * Drives the splash interstitial loader and the native banner loader while no ad is filled, and
 * checks what each leaves behind. Each test builds a bare activity under Robolectric, starts a
 * load, then idles the main looper, because failures are delivered there rather than inside the
 * load call. Koin is stopped after every test so the next one can start its own container.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fast.all.video.downloader.app.R;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's ad loaders against the Mobile Ads stand-in, which never fills. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void splashInterstitialRetriesTwiceThenGivesUpWithoutAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // loadCount is static, so it is reset first; otherwise loads from earlier tests in the
        // same JVM would add to the three asserted below.
        SplashAdLoader.loadCount = 0;
        AtomicInteger failures = new AtomicInteger();
        AtomicInteger loads = new AtomicInteger();
        SplashAdLoader loader = new SplashAdLoader();
        loader.loadInterstitial(activity, () -> Unit.INSTANCE,
                () -> { failures.incrementAndGet(); return Unit.INSTANCE; },
                ad -> { loads.incrementAndGet(); return Unit.INSTANCE; });
        // The failure is answered on the main thread, not inside load().
        assertEquals(0, failures.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Three failures and three loads mean the first attempt plus two retries, each reported to
        // the failure callback; the success callback never runs and no ad is kept.
        assertEquals(3, failures.get());
        assertEquals(3, SplashAdLoader.loadCount);
        assertEquals(0, loads.get());
        assertNull(loader.interstitialAd);
    }

    @Test
    public void nativeBannerThatDoesNotFillHidesShimmerContainerAndCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        CardView card = new CardView(activity);
        NativeBannerLoader.loadNativeBanner(activity, R.layout.new_native_banner_layout, container,
                activity.getString(R.string.splash_interstatial), shimmer, card);
        // Before the looper runs the card is still visible; only the failure handled on the main
        // thread hides it.
        assertEquals(View.VISIBLE, card.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // After the failure the container, the shimmer and the card are all GONE and nothing was
        // added to the container.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
