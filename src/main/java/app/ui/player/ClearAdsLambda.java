package app.ui.player;

import g.m_2;
import g.s.b.h_2;

/**
 * Drops the held ad, so the next back press or back icon tap navigates again.
 */
public final class ClearAdsLambda extends h_2 implements g.s.a.a {
    public final VideoPlayerFragment fragment;

    @Override
    public Object d() {

        fragment.adsLoader = null;
        return m_2.a;
    }

    public ClearAdsLambda(VideoPlayerFragment videoPlayerFragment) {
        super(0);
        this.fragment = videoPlayerFragment;
    }
}
