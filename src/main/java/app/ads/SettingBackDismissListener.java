package app.ads;

import android.util.Log;

/**
 * Clears the loader's stored ad before onDismissed runs, so the callback sees no ad held. It
 * starts no new load.
 */
public final class SettingBackDismissListener extends e.h.b.c.a.l_2 {
    public final SettingBackAdLoader settingBackLoader;
    public final g.s.a.a<g.m_2> onDismissed;

    public SettingBackDismissListener(SettingBackAdLoader settingBackLoader,
                                      g.s.a.a<g.m_2> onDismissed) {
        this.settingBackLoader = settingBackLoader;
        this.onDismissed = onDismissed;
    }

    @Override
    public void a() {
        settingBackLoader.interstitialAd = null;
        onDismissed.d();
        Log.e("InterstatialAds", "Dissmissed setting back intertatatial....");
    }

    @Override
    public void b(e.h.b.c.a.a adError) {
    }

    @Override
    public void c() {
    }
}
