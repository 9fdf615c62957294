package app.browser.ui;

import android.content.Context;
import android.content.Intent;

import com.fast.all.video.downloader.app.application.MyApp;
import com.fast.all.video.downloader.app.trendingVideos.trendingModel.list;
import com.fast.all.video.downloader.app.trendingVideos.trendingViewModel.TrendingFullActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import app.ads.ClearCacheInterstitialLoader;

import g.s.b.g_2;
import g.s.b.h_2;

/**
 * Click handler for a trending item: opens TrendingFullActivity with the item's URL and title,
 * then skips or shows the interstitial in turn.
 */
public final class OpenTrendingListLambda extends h_2 implements g.s.a.p {
    public OpenTrendingListLambda(TrendingFragment fragment) {
        super(2);
        this.fragment = fragment;
    }



    @Override
    public Object f(Object item, Object position) {
        list mItem = (list) item;
        ((Number) position).intValue();
        g_2.e(mItem, "mItem");
        Intent intent = new Intent(fragment.getMainActivity(), TrendingFullActivity.class);
        intent.putExtra("trendingVideoUrl", mItem.getUrl());
        intent.putExtra("trendingVideoTitle", mItem.getTitle());
        d.m.b.m_2 hostFragment = this.fragment;
        d.m.b.z host = hostFragment.G;
        // The activity is started from the host's context, so a detached fragment throws here
        // before anything starts.
        if (host == null) {
            throw new IllegalStateException("Fragment " + hostFragment + " not attached to Activity");
        }
        Context context = host.o;
        Object compatState = d.h.c.a.a_4;
        d.h.c.a.a_2.b(context, intent, null);
        MyApp myApp = MyApp.instance;
        // The interstitial is shown on every other click
        boolean skipAd = (myApp == null || myApp.clickToggle != 0) ? false : true;
        if (skipAd) {
            if (myApp != null) {
                myApp.clickToggle = 1;
            }
        } else {
            if (myApp != null) {
                myApp.clickToggle = 0;
            }
            ClearCacheInterstitialLoader instance = ClearCacheInterstitialLoader.Companion.getInstance();
            MainActivity activity = fragment.getMainActivity();
            g_2.c(activity);
            g_2.e(activity, "activity");
            e.h.b.c.a.z.a interstitialAd = instance.interstitialAd;
            // Nothing is shown until the shared loader holds an interstitial.
            if (interstitialAd != null) {
                interstitialAd.d(activity);
            }
        }
        return g.m_2.a;
    }

    public final TrendingFragment fragment;
}
