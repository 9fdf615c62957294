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
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fast.all.video.downloader.app.application.MyApp;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass;
import com.google.android.exoplayer2.ui.PlayerView;

import app.browser.ui.AppFragment;
import app.ads.SettingBackAdLoader;
import app.remote.DownloaderViewModel;
import app.util.AppUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Full-screen player for one saved video file. It listens to its own player's events. While an
 * interstitial is held in interstitialAd, back actions show that ad instead of navigating.
 */
public final class VideoPlayerFragment extends AppFragment implements View.OnClickListener, Player.EventListener {

    public SimpleExoPlayer exoPlayer;
    /**
     * Both fields are overwritten in onViewCreated from the fragment arguments. String.valueOf turns a
     * missing argument into the text "null", so they are never null after that.
     */
    public String videoFilePath = "";
    public String videoTitle = "";
    /**
     * Filled in onStop from the player and passed back to it on the next onStart. It is 0 on the first
     * start.
     */
    public long playbackPosition;

    //Ads object
    public InterstitialAd interstitialAd;

    /**
     * Cast to DownloaderViewModel in onCreateView, where its remote config decides whether the saved-video
     * interstitial is requested.
     */
    public final kotlin.Lazy downloaderViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolveLambda(this, null, null, new ViewModelStoreLambda(this), null));

    /**
     * Read in onStart to give the media source its data source factory. DataSourceFactoryLambda builds
     * it from the application context.
     */
    public final kotlin.Lazy dataSourceFactory = LazyKt.lazy(new DataSourceFactoryLambda());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same branching as onClick for the back icon, so the system back and the on-screen back
        // behave alike.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (interstitialAd != null) {
                    FragmentActivity activity = getActivity();
                    if (activity != null && interstitialAd != null)
                        interstitialAd.show(activity);
                } else {
                    FragmentManager supportFragmentManager = getMainActivity() != null ?
                            getMainActivity().getSupportFragmentManager() : null;
                    Integer backStackCount = supportFragmentManager != null ?
                            supportFragmentManager.getBackStackEntryCount() : null;
                    Intrinsics.checkNotNull(backStackCount);
                    // The entry is popped only when the stack holds at least one entry; with a
                    // count of 0 nothing happens.
                    if (backStackCount > 0) {
                        FragmentManager fragmentManager = getMainActivity() != null ?
                                getMainActivity().getSupportFragmentManager() : null;
                        if (fragmentManager != null)
                            fragmentManager.popBackStack();
                    }
                }

            }
        };
        ComponentActivity componentActivity = getActivity();
        if (componentActivity != null)
            componentActivity.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.fast.all.video.downloader.app.R.layout.fragment_video_player, container, false);
        AudioManager playerAudioManager = (AudioManager) (getMainActivity() != null ?
                getMainActivity().getSystemService(Context.AUDIO_SERVICE) : null);
        Boolean networkAvailable = container != null && container.getContext() != null ?
                AppUtils.isNetworkAvailable(container.getContext()) : null;
        Intrinsics.checkNotNull(networkAvailable);
        // The interstitial is requested only when all three hold: the network is available, the
        // app is not purchased, and the remote saveVideoInterstitial flag equals exactly 1. Any
        // other flag value disables it.
        if (networkAvailable) {
            Boolean purchased = container != null && container.getContext() != null ?
                    AppUtils.isPurchased(container.getContext()) : null;
            Intrinsics.checkNotNull(purchased);
            if (!purchased) {
                if (((DownloaderViewModel) downloaderViewModel.getValue()).getRemoteAdSettings().getSaveVideoInterstitial().getValue() == 1) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // The callbacks, in order: SkipBackLambda pops the back stack,
                        // ClearAdsLambda drops the held ad, and AdsLoadedLambda stores the loaded
                        // ad in interstitialAd.
                        SettingBackAdLoader.companion.getInstance().loadAd(activity, getString(com.fast.all.video.downloader.app.R.string.saved_video_click_interstatial), new SkipBackLambda(this), new ClearAdsLambda(this), new AdsLoadedLambda(this));
                    }
                }
            }
        }
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        MyApp app = getApp();
        Context context = app != null ? app.getApplicationContext() : null;
        Intrinsics.checkNotNull(context);
        // A fresh player is built on every onStart. onStop saves its position before releasing it,
        // so each onStart/onStop pair works on one instance.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        exoPlayer = builder.build();
        String str = this.videoFilePath;
        if (str != null) {
            Uri parse = Uri.parse(str);
            Log.e("Downloader_TAG", "startPlayer: URI of saved video " + parse);
            DataSource.Factory factory = (DataSource.Factory) dataSourceFactory.getValue();
            // The media item carries only the file URI; no other property is set.
            MediaItem mediaItem = MediaItem.fromUri(parse);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);

            SimpleExoPlayer player = this.exoPlayer;
            if (player != null) {
                player.setMediaSource(mediaSource, true);
                player.prepare();
            }
        }

        // Needs the view created in onCreateView, and the fragment_video_player layout must contain
        // exoplayerView.
        View view1 = getView();
        PlayerView playerView = view1 == null ? null : (PlayerView) view1.findViewById(com.fast.all.video.downloader.app.R.id.exoplayerView);

        playerView.setPlayer(exoPlayer);
        // The position is 0 on first start; after a stop it is the value onStop read.
        exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), playbackPosition);
        exoPlayer.setPlayWhenReady(true);
        // From here on this fragment receives the player callbacks, including onPlayerStateChanged for
        // the spinner and onPlayerError for errors.
        exoPlayer.addListener(this);

    }


    @Override
    public void onStop() {
        super.onStop();
        // The position is read first so the next onStart can seek back to it.
        playbackPosition = exoPlayer.getCurrentPosition();
        exoPlayer.release();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A missing bundle or key yields the string "null", not null.
        videoFilePath = String.valueOf(bundle == null ? null : bundle.getString("videoFilePath"));
        Bundle videoTitleBundle = getArguments();
        videoTitle = String.valueOf(videoTitleBundle == null ? null : videoTitleBundle.getString("videoTitle"));

        View view1 = getView();
        ((TextView) (view1 != null ? view1.findViewById(com.fast.all.video.downloader.app.R.id.vidoTitle) : null)).setText(videoTitle);
        View view2 = getView();
        ((ImageView) (view2 != null ? view2.findViewById(com.fast.all.video.downloader.app.R.id.videoBack) : null)).setOnClickListener(this);
        MyCompletedVideosClass.load(getApp() != null ?
                getApp().getApplicationContext() : null);

    }


    @Override // Player.EventListener
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // A state other than 2, 3 or 4 leaves the spinner as it was.
        switch (playbackState) {
            // buffering
            case Player.STATE_BUFFERING:
                View bufferingRootView = getView();
                ProgressBar bufferingProgressBar = bufferingRootView == null ? null : (ProgressBar) bufferingRootView.findViewById(com.fast.all.video.downloader.app.R.id.videoprogressBar);
                if (bufferingProgressBar != null) {
                    bufferingProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            // ready or ended
            case Player.STATE_READY:
            case Player.STATE_ENDED:


                View readyRootView = getView();
                ProgressBar readyProgressBar = readyRootView == null ? null : (ProgressBar) readyRootView.findViewById(com.fast.all.video.downloader.app.R.id.videoprogressBar);

                if (readyProgressBar != null) {
                    // INVISIBLE keeps the spinner's space, so the layout does not shift while
                    // buffering toggles.
                    readyProgressBar.setVisibility(View.INVISIBLE);
                }
                break;

        }
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            // If the error has no message, the toast shows the text "null" after "invalid video".
            AppUtils.showToast(mainActivity, "invalid video "+ error.getMessage());
        }
    }





    @Override
    public void onClick(View view) {
        // videoBack is the only view given this listener in onViewCreated.
        if (view != null && view.getId() == com.fast.all.video.downloader.app.R.id.videoBack) {
            // show the loaded interstitial on back, else go back
            if (interstitialAd != null) {
                FragmentActivity activity = getActivity();
                if (activity != null)
                    if (interstitialAd != null)
                        interstitialAd.show(activity);

            } else {
                FragmentManager supportFragmentManager = getMainActivity() != null ?
                        getMainActivity().getSupportFragmentManager() : null;
                Integer backStackCount = supportFragmentManager != null ?
                        supportFragmentManager.getBackStackEntryCount() : null;
                Intrinsics.checkNotNull(backStackCount);
                if (backStackCount > 0) {
                    FragmentManager fragmentManager = getMainActivity() != null ?
                            getMainActivity().getSupportFragmentManager() : null;
                    if (fragmentManager != null)
                        fragmentManager.popBackStack();
                }


            }
        }
    }


    final class DataSourceFactoryLambda extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            Context applicationContext;
            MyApp app = getApp();
            applicationContext = app != null ?
                    app.getApplicationContext() : null;
            Intrinsics.checkNotNull(applicationContext);
            return new DefaultDataSourceFactory(applicationContext, "exoplayer-sample");
        }

        public DataSourceFactoryLambda() {
            super(0);
        }
    }

}
