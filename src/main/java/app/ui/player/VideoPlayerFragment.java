package app.ui.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.fast.all.video.downloader.app.application.MyApp;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;
import com.google.android.exoplayer2.ui.PlayerView;

import d.a.b_2;
import d.m.b.c0;
import d.m.b.p;

import app.browser.ui.AppFragment;
import app.ads.SettingBackAdLoader;
import app.remote.DownloaderViewModel;
import app.util.AppUtils;
import e.h.b.b.a2;
import e.h.b.b.c2;
import e.h.b.b.d1;
import e.h.b.b.e1;
import e.h.b.b.j2.t;
import e.h.b.b.j2.y;
import e.h.b.b.m1;
import e.h.b.b.n2.g0;
import e.h.b.b.n2.j_2;
import e.h.b.b.n2.p0;
import e.h.b.b.o1;
import e.h.b.b.p1;
import e.h.b.b.p2.l_2;
import e.h.b.b.q2.o;
import e.h.b.b.r0;
import e.h.b.b.r2.k_2;
import e.h.b.b.r2.r;

import g.s.b.g_2;
import g.s.b.h_2;

import java.util.List;
import java.util.Objects;

/**
 * Full-screen player for one saved video file. It listens to its own player's events. While an
 * interstitial is held in adsLoader, back actions show that ad instead of navigating.
 */
public final class VideoPlayerFragment extends AppFragment implements View.OnClickListener, o1.c_2 {

    public a2 exoPlayer;
    /**
     * Both fields are overwritten in U0 from the fragment arguments. String.valueOf turns a
     * missing argument into the text "null", so they are never null after that.
     */
    public String videoFilePath = "";
    public String videoTitle = "";
    /**
     * Filled in T0 from the player and passed back to it on the next S0. It is 0 on the first
     * start.
     */
    public long playbackPosition;

    //Ads object
    public e.h.b.c.a.z.a adsLoader;

    /**
     * Cast to DownloaderViewModel in D0, where its remote config decides whether the saved-video
     * interstitial is requested.
     */
    public final g.d_2 settingsViewModel = e.i.a.c_2.x(g.e_2.NONE, new ViewModelResolveLambda(this, null, null, new ViewModelStoreLambda(this), null));

    /**
     * Read in S0 to give the media source its data source factory. DataSourceFactoryLambda builds
     * it from the application context.
     */
    public final g.d_2 dataSourceFactory = e.i.a.c_2.y(new DataSourceFactoryLambda());


    @Override
    public void A0(Bundle savedInstanceState) {
        super.A0(savedInstanceState);
        // Same branching as onClick for the back icon, so the system back and the on-screen back
        // behave alike.
        b_2 onBackPressedCallback = new b_2(true) {
            @Override
            public void a() {
                if (adsLoader != null) {
                    p activity = K();
                    if (activity != null && adsLoader != null)
                        adsLoader.d(activity);
                } else {
                    c0 childFragmentManager = getMainActivity() != null ?
                            getMainActivity().n() : null;
                    Integer backStackCount = childFragmentManager != null ?
                            childFragmentManager.J() : null;
                    g_2.c(backStackCount);
                    // The entry is popped only when the stack holds at least one entry; with a
                    // count of 0 nothing happens.
                    if (backStackCount > 0) {
                        c0 fragmentManager = getMainActivity() != null ?
                                getMainActivity().n() : null;
                        if (fragmentManager != null)
                            fragmentManager.X();
                    }
                }

            }
        };
        ComponentActivity componentActivity = K();
        if (componentActivity != null)
            componentActivity.s_2.a(this, onBackPressedCallback);
    }


    @Override
    public View D0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.fast.all.video.downloader.app.R.layout.fragment_video_player, container, false);
        AudioManager playerAudioManager = (AudioManager) (getMainActivity() != null ?
                getMainActivity().getSystemService(Context.AUDIO_SERVICE) : null);
        Boolean networkAvailable = container != null && container.getContext() != null ?
                AppUtils.isNetworkAvailable(container.getContext()) : null;
        g_2.c(networkAvailable);
        // The interstitial is requested only when all three hold: the network is available, the
        // app is not purchased, and the remote saveVideoInterstitial flag equals exactly 1. Any
        // other flag value disables it.
        if (networkAvailable) {
            Boolean purchased = container != null && container.getContext() != null ?
                    AppUtils.isPurchased(container.getContext()) : null;
            g_2.c(purchased);
            if (!purchased) {
                if (((DownloaderViewModel) settingsViewModel.getValue()).getRemoteConfig().getSaveVideoInterstitial().getValue() == 1) {
                    p activity = K();
                    if (activity != null) {
                        // The callbacks, in order: SkipBackLambda pops the back stack,
                        // ClearAdsLambda drops the held ad, and AdsLoadedLambda stores the loaded
                        // ad in adsLoader.
                        SettingBackAdLoader.Companion.getInstance().loadAd(activity, o0(com.fast.all.video.downloader.app.R.string.saved_video_click_interstatial), new SkipBackLambda(this), new ClearAdsLambda(this), new AdsLoadedLambda(this));
                    }
                }
            }
        }
        return view;
    }


    @Override
    public void S0() {
        super.S0();
        MyApp app = getApp();
        Context context = app != null ? app.getApplicationContext() : null;
        g_2.c(context);
        // A fresh player is built on every S0. T0 saves its position before calling W on it, so
        // each S0/T0 pair works on one instance.
        a2.b_2 builder = new a2.b_2(context);
        // a builder may only build one player
        o.r(!builder.q);
        builder.q = true;
        exoPlayer = new a2(builder);
        String str = this.videoFilePath;
        if (str != null) {
            Uri parse = Uri.parse(str);
            Log.e("Downloader_TAG", "startPlayer: URI of saved video " + parse);
            k_2.a factory = (k_2.a) dataSourceFactory.getValue();
            j_2 extractorFactory = new j_2(new e.h.b.b.k2.f_2());
            t drmProvider = new t();
            e.h.b.b.r2.t loadErrorPolicy = new e.h.b.b.r2.t();
            // The media item carries only the file URI; no other property is set.
            d1.c_2 mediaItemBuilder = new d1.c_2();
            mediaItemBuilder.b = parse;
            d1 mediaItem = mediaItemBuilder.a();
            // Throws NullPointerException here if the built item's b is null, before it reaches
            // the DRM provider and the source.
            Objects.requireNonNull(mediaItem.b);
            y drmSessionManager = drmProvider.b(mediaItem);
            // 1048576 is 1024 * 1024.
            g0 mediaSource = new g0(mediaItem, factory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576, null);

            a2 player = this.exoPlayer;
            if (player != null) {
                player.V(mediaSource, true);
            }
        }

        // Needs the view created in D0, and the fragment_video_player layout must contain
        // exoplayerView.
        View view1 = T;
        PlayerView playerView = view1 == null ? null : (PlayerView) view1.findViewById(com.fast.all.video.downloader.app.R.id.exoplayerView);

        playerView.setPlayer(exoPlayer);
        // The position is 0 on first start; after a stop it is the value T0 read.
        exoPlayer.k(exoPlayer.O(), playbackPosition);
        exoPlayer.f(true);
        // From here on this fragment receives the player callbacks, including g for the spinner
        // and u for errors.
        exoPlayer.B(this);

    }


    @Override
    public void T0() {
        super.T0();
        // The position is read first so the next S0 can seek back to it.
        playbackPosition = exoPlayer.R();
        exoPlayer.W();
    }


    @Override
    public void U0(View view, Bundle savedInstanceState) {
        super.U0(view, savedInstanceState);
        Bundle bundle = t_2;
        // A missing bundle or key yields the string "null", not null.
        videoFilePath = String.valueOf(bundle == null ? null : bundle.getString("videoFilePath"));
        Bundle videoTitleBundle = t_2;
        videoTitle = String.valueOf(videoTitleBundle == null ? null : videoTitleBundle.getString("videoTitle"));

        View view1 = T;
        ((TextView) (view1 != null ? view1.findViewById(com.fast.all.video.downloader.app.R.id.vidoTitle) : null)).setText(videoTitle);
        View view2 = T;
        ((ImageView) (view2 != null ? view2.findViewById(com.fast.all.video.downloader.app.R.id.videoBack) : null)).setOnClickListener(this);
        MyCompletedVideosClass.load(getApp() != null ?
                getApp().getApplicationContext() : null);

    }


    /**
     * Every listener method below only forwards to p1; g and u are the only ones that add
     * behaviour.
     */
    @Override // e.h.b.b.o1.c_2
    public void z(o1.b_2 commands) {
        p1.a(this, commands);
    }

    @Override // e.h.b.b.o1.c_2
    public void b0(o1 player, o1.d_2 events) {
        p1.b(this, player, events);
    }

    @Override // e.h.b.b.o1.c_2
    public void i(boolean isPlaying) {
        p1.e(this, isPlaying);
    }

    @Override // e.h.b.b.o1.c_2
    public void V(boolean isLoading) {
        p1.r(this, isLoading);
    }

    @Override // e.h.b.b.o1.c_2
    public void y(d1 mediaItem, int reason) {
        p1.f(this, mediaItem, reason);
    }

    @Override // e.h.b.b.o1.c_2
    public void S(e1 mediaMetadata) {
        p1.g(this, mediaMetadata);
    }

    @Override // e.h.b.b.o1.c_2
    public void O(boolean playWhenReady, int reason) {
        p1.h(this, playWhenReady, reason);
    }

    @Override // e.h.b.b.o1.c_2
    public void X(m1 playbackParameters) {
        p1.i(this, playbackParameters);
    }

    @Override // e.h.b.b.o1.c_2
    public void f(int reason) {
        p1.k(this, reason);
    }

    @Override // e.h.b.b.o1.c_2
    public void e(o1.f_2 oldPosition, o1.f_2 newPosition, int reason) {
        p1.o(this, oldPosition, newPosition, reason);
    }

    @Override // e.h.b.b.o1.c_2
    public void N(int repeatMode) {
        p1.j(this, repeatMode);
    }

    @Override // e.h.b.b.o1.c_2
    public void b() {
        p1.q(this);
    }

    @Override // e.h.b.b.o1.c_2
    public void j0(boolean shuffleModeEnabled) {
        p1.d(this, shuffleModeEnabled);
    }

    @Override // e.h.b.b.o1.c_2
    public void x(boolean skipSilenceEnabled) {
        p1.c(this, skipSilenceEnabled);
    }

    @Override // e.h.b.b.o1.c_2
    public void H(c2 timeline, int reason) {
        p1.t(this, timeline, reason);
    }

    @Override // e.h.b.b.o1.c_2
    public void s(c2 timeline, Object manifest, int reason) {
        p1.u(this, timeline, manifest, reason);
    }

    @Override // e.h.b.b.o1.c_2
    public void Q(p0 trackGroups, l_2 trackSelections) {
        p1.v(this, trackGroups, trackSelections);
    }

    @Override // e.h.b.b.o1.c_2
    public void p(List list) {
        p1.s(this, list);
    }

    @Override // e.h.b.b.o1.c_2
    public void t(int value) {
        p1.p(this, value);
    }

    @Override // e.h.b.b.o1.c_2
    public void j(int playbackState) {
        p1.n(this, playbackState);
    }

    @Override // e.h.b.b.o1.c_2
    public void g(boolean playWhenReady, int playbackState) {
        // A state other than 2, 3 or 4 leaves the spinner as it was.
        switch (playbackState) {
            // buffering
            case 2:
                View videoProgressBar = T;
                ProgressBar startingBar1 = videoProgressBar == null ? null : (ProgressBar) videoProgressBar.findViewById(com.fast.all.video.downloader.app.R.id.videoprogressBar);
                if (startingBar1 != null) {
                    startingBar1.setVisibility(View.VISIBLE);
                }
                break;
            // ready or ended
            case 3:
            case 4:


                View videoProgressBarReady = T;
                ProgressBar startingBarReady = videoProgressBarReady == null ? null : (ProgressBar) videoProgressBarReady.findViewById(com.fast.all.video.downloader.app.R.id.videoprogressBar);

                if (startingBarReady != null) {
                    // INVISIBLE keeps the spinner's space, so the layout does not shift while
                    // buffering toggles.
                    startingBarReady.setVisibility(View.INVISIBLE);
                }
                break;

        }
    }


    @Override
    public void u(r0 error) {
        g_2.e(error, "error");
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            // If the error has no message, the toast shows the text "null" after "invalid video".
            AppUtils.showToast(mainActivity, "invalid video "+ error.getMessage());
        }
    }





    @Override
    public void onClick(View view) {
        // videoBack is the only view given this listener in U0.
        if (view != null && view.getId() == com.fast.all.video.downloader.app.R.id.videoBack) {
            // show the loaded interstitial on back, else go back
            if (adsLoader != null) {
                p activity = K();
                if (activity != null)
                    if (adsLoader != null)
                        adsLoader.d(activity);

            } else {
                c0 childFragmentManager1 = getMainActivity() != null ?
                        getMainActivity().n() : null;
                Integer backStackCount = childFragmentManager1 != null ?
                        childFragmentManager1.J() : null;
                g_2.c(backStackCount);
                if (backStackCount > 0) {
                    c0 fragmentManager = getMainActivity() != null ?
                            getMainActivity().n() : null;
                    if (fragmentManager != null)
                        fragmentManager.X();
                }


            }
        }
    }


    final class DataSourceFactoryLambda extends h_2 implements g.s.a.a {
        @Override
        public Object d() {
            Context applicationContext;
            MyApp app = getApp();
            applicationContext = app != null ?
                    app.getApplicationContext() : null;
            g_2.c(applicationContext);
            return new r(applicationContext, "exoplayer-sample");
        }

        public DataSourceFactoryLambda() {
            super(0);
        }
    }

}
