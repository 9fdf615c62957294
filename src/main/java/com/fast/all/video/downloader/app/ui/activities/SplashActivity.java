/*
 * Splash screen that binds a RemoteSettingsViewModel, resolved lazily through ViewModelResolver
 * with this activity as store owner. It starts a Firebase Remote Config fetch and posts one
 * delayed step on a main-looper handler. That step and its delay depend on the KEY_FIRST_TIME and
 * ISFIRSTATIMEOPEN preferences and on network state: the first launch schedules
 * SplashViewsRevealRunnable, while later launches hide the start button and privacy text and
 * schedule SplashFinishRunnable. When online and not ad-free it also observes remote settings with
 * RemoteAdConfigObserver. navigateToNextScreen shows a set interstitial or opens MainActivity or
 * TutorialActivity.
 */
package com.fast.all.video.downloader.app.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fast.all.video.downloader.app.R;
import app.databinding.ActivitySplashBinding;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import app.remote.RemoteSettingsViewModel;
import app.remote.RemoteTopicListener;
import com.fast.all.video.downloader.app.tutorial.activities.TutorialActivity;
import app.ui.listeners.BaseLocaleActivity;
import app.ui.listeners.RemoteAdConfigObserver;
import app.ui.listeners.SplashViewsRevealRunnable;
import app.ui.listeners.SplashFeedbackClickListener;
import app.ui.listeners.SplashFinishRunnable;
import app.ui.listeners.SplashStartClickListener;
import app.util.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SplashActivity extends BaseLocaleActivity {

    public ActivitySplashBinding binding;
    /**
     * Created with LazyThreadSafetyMode.NONE, so the first getValue takes no lock; the accesses
     * shown here all come from onCreate on the main thread.
     */
    public final Lazy viewModel;
    public final RemoteSettingsViewModel getViewModel() {
        return (RemoteSettingsViewModel) this.viewModel.getValue();
    }

    public InterstitialAd interstitialAd;
    // Runs the delayed next step; whatever is still pending when the splash is destroyed is dropped.
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashActivity() {
        super();
        StoreOwnerProvider storeOwnerProvider = new StoreOwnerProvider(this);
        // ViewModelResolver gets storeOwnerProvider in its parameters slot; the three nulls fill
        // the qualifier, state and extras callback slots, which it does not keep.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, null, null, storeOwnerProvider, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_splash)");
        this.binding = (ActivitySplashBinding) viewDataBinding;
        // Each this.binding read below is checked against null; a null binding reaches
        // throwUninitializedPropertyAccessException, which always throws, so each throw null is
        // never reached.
        ActivitySplashBinding splashFragmentBinding = this.binding;
        if (splashFragmentBinding != null) {
            splashFragmentBinding.setViewModel(getViewModel());
            RemoteSettingsViewModel remoteSettingsViewModel = this.getViewModel();
            Objects.requireNonNull(remoteSettingsViewModel);
            Intrinsics.checkNotNullParameter(this, "context");
            // Passing this activity to addOnCompleteListener below scopes the listener to it: the
            // Tasks API removes an activity-scoped listener when that activity stops.
            FirebaseRemoteConfig remoteConfig = remoteSettingsViewModel.repo.getFirebaseRemoteconfig();
            // Its outcome goes to RemoteTopicListener.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteTopicListener(remoteSettingsViewModel, this));
            Intrinsics.checkNotNullParameter(this, "<this>");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;

            // get the height of screen.
            int heightPixels = displayMetrics.heightPixels;

            // Pixels over dots per inch gives inches per axis, and the diagonal is their
            // hypotenuse: 1080 px at 400 xdpi is 2.7 in, 2340 px at 400 ydpi is 5.85 in, so v is
            // about 6.44 in. The value is only logged.
            double x = (double) widthPixels / ((double) displayMetrics.xdpi);

            double y = (double) heightPixels / ((double) displayMetrics.ydpi);

            double v = Math.sqrt(Math.pow(y, 2.0) + Math.pow(x, 2.0));
            String string = Intrinsics.stringPlus("onCreate: Screen dimension -->", v);

            Log.e("Downloader_TAG", string);

            PreferencesHelper preferencesHelper1=PreferencesHelper.getInstance(this);
            // KEY_FIRST_TIME defaults to false, so only the first launch enters this branch; the
            // flag is written at once, so later launches take the else branch even if this splash
            // closes before its delay ends.
            if ( ! preferencesHelper1.sharedPreferences.getBoolean("KEY_FIRST_TIME", false)) {
                PreferencesHelper preferencesHelper2=PreferencesHelper.getInstance(this);
                preferencesHelper2.putBoolean("KEY_FIRST_TIME", true);

                if (!AppUtils.isNetworkAvailable(this)) {
                    SplashViewsRevealRunnable runnable=new SplashViewsRevealRunnable(this);
                    // Offline first launch: the reveal runs after 2 s and ISFIRSTATIMEOPEN stays
                    // unset.
                    handler.postDelayed(runnable,2000);

                }
                else {
                    PreferencesHelper preferencesHelper3=PreferencesHelper.getInstance(this);
                    // Online first launch: ISFIRSTATIMEOPEN is normally still false, so it is set
                    // and the reveal waits 11 s. After an offline first launch it stays false, so
                    // the next online launch gets the 11 s wait in the returning branch instead.
                    if (preferencesHelper3.sharedPreferences.getBoolean("ISFIRSTATIMEOPEN", false)){
                        SplashViewsRevealRunnable runnable=new SplashViewsRevealRunnable(this);
                        handler.postDelayed(runnable,8000);
                    }
                    else {

                        PreferencesHelper preferencesHelper4 = PreferencesHelper.getInstance(this);
                        preferencesHelper4.putBoolean("ISFIRSTATIMEOPEN",true);
                        SplashViewsRevealRunnable runnable=new SplashViewsRevealRunnable(this);
                        handler.postDelayed(runnable,11000);
                    }

                }

            }
            else {
                // Returning launch online: start button and privacy text are hidden, and
                // SplashFinishRunnable runs after 8 s, or after 11 s if the first launch was
                // offline and ISFIRSTATIMEOPEN was never set.
                if (AppUtils.isNetworkAvailable(this)) {
                    ActivitySplashBinding splashFragmentBinding2 = this.binding;
                    if (splashFragmentBinding2 != null) {
                        // INVISIBLE hides the button but keeps its layout space.
                        splashFragmentBinding2.btnStart.setVisibility(View.INVISIBLE);
                        ActivitySplashBinding splashFragmentBinding3 = this.binding;
                        if (splashFragmentBinding3 != null) {
                            splashFragmentBinding3.tvBottomPrivacy.setVisibility(View.INVISIBLE);
                            PreferencesHelper preferencesHelper4 = PreferencesHelper.getInstance(this);
                            if (preferencesHelper4.sharedPreferences.getBoolean("ISFIRSTATIMEOPEN",false)){
                                SplashFinishRunnable runnable=new SplashFinishRunnable(this);
                                handler.postDelayed(runnable,8000);
                            }
                            else {
                                PreferencesHelper preferencesHelper5 = PreferencesHelper.getInstance(this);
                                preferencesHelper5.putBoolean("ISFIRSTATIMEOPEN",true);
                                SplashFinishRunnable runnable=new SplashFinishRunnable(this);
                                handler.postDelayed(runnable,11000);
                            }

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                        throw null;
                    }
                } else {
                    // Returning launch offline: the same views are hidden and SplashFinishRunnable
                    // runs after only 2 s.
                    ActivitySplashBinding splashFragmentBinding4 = this.binding;
                    if (splashFragmentBinding4 != null) {
                        splashFragmentBinding4.btnStart.setVisibility(View.INVISIBLE);
                        ActivitySplashBinding splashFragmentBinding5 = this.binding;
                        if (splashFragmentBinding5 != null) {
                            splashFragmentBinding5.tvBottomPrivacy.setVisibility(View.INVISIBLE);
                            SplashFinishRunnable runnable=new SplashFinishRunnable(this);
                            handler.postDelayed(runnable,2000);

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                        throw null;
                    }
                }
            }
            // The network is checked again here, after the delay was chosen; the ad observer is
            // registered only when online and not ad-free, with this activity as lifecycle owner.
            if (AppUtils.isNetworkAvailable(this)&&
                    ! AppUtils.isAdFree(this)){
                RemoteSettingsViewModel remoteSettingsViewModel1=this.getViewModel();
                remoteSettingsViewModel1.remoteSettings.observe(this,new RemoteAdConfigObserver(this));

            }
            ActivitySplashBinding splashFragmentBinding6 = this.binding;
            if (splashFragmentBinding6 != null) {

                // These click listeners are set on every path, including those that made both
                // views INVISIBLE.
                splashFragmentBinding6.tvBottomPrivacy.setOnClickListener(new SplashFeedbackClickListener(this));
                ActivitySplashBinding splashFragmentBinding7 = this.binding;
                if (splashFragmentBinding7 != null) {
                    splashFragmentBinding7.btnStart.setOnClickListener(new SplashStartClickListener(this));

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
    }

    /**
     * When interstitialAd is set, only ad.show(this) runs. No activity is started and the splash is
     * not finished here.
     */
    public final void navigateToNextScreen(){
        if ( interstitialAd !=null) {
            InterstitialAd ad = interstitialAd;
            if (ad != null)
                ad.show(this);

        }
        else {

            PreferencesHelper preferencesHelper=PreferencesHelper.getInstance(this);
            SharedPreferences sharedPreferences = preferencesHelper.sharedPreferences;
            // IsTutorialSeen defaults to false, so without it the tutorial opens; this method
            // never writes it.
            boolean isTutorialOpen = sharedPreferences.getBoolean("IsTutorialSeen",false);
            if (isTutorialOpen) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // finish() keeps the splash out of the back stack, so going back from MainActivity
                // does not return here.
                finish();
            } else {
                Intent intent = new Intent(this, TutorialActivity.class);
                // TutorialActivity reads this extra into its fromActivity field.
                intent.putExtra("fromActivity","Splash");
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A null token matches every callback and message, so any runnable still pending is
        // removed before it can act on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
