package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.SplashActivity;

public final class SplashAdLoadedAction extends g.s.b.h_2 implements g.s.a.l_2 {
    public final SplashActivity splashActivity;

    public SplashAdLoadedAction(SplashActivity splashActivity) {
        super(1);
        this.splashActivity = splashActivity;
    }

    @Override
    public Object a(Object obj) {
        e.h.b.c.a.z.a interstitialAd = (e.h.b.c.a.z.a) obj;
        this.splashActivity.interstitialAd = interstitialAd;
        return g.m_2.a;
    }
}
