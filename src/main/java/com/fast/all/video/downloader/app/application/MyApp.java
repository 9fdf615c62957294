/*
 * Sets up the whole app when its process starts. It first restores the saved interface language as
 * the default locale, then starts connectivity checking, the ads SDK and app-open ads, Firebase,
 * Koin dependency injection and Timber logging, in that order. Firebase must be ready before
 * startKoin because the Koin module depends on it. The class also keeps public fields and a static
 * instance that other code shares.
 */
package com.fast.all.video.downloader.app.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.fast.all.video.downloader.app.AdsManager.AppOpenManager;
import app.analytics.AnalyticsLogger;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass;
import com.fast.downloadvideos.hd.utils.AppLifeCycleCallBacks;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import app.ui.listeners.BaseLocaleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import timber.log.Timber;

public final class MyApp extends Application {
  public Intent serviceIntent;

  @Override
  public void onCreate() {
    super.onCreate();
    PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(this);
    String language = Locale.getDefault().getLanguage();
    Log.e("TAGLANG", "onCreate: Current lang ->" + language);
    // The saved "CurrentLANG" value wins; the device language is only the fallback. For example, a
    // saved "hi" on an English device gives Locale("hi"), and with no saved value it gives
    // Locale("en").
    String currentLanguage = preferencesHelper.sharedPreferences.getString("CurrentLANG", language);
    // The same Locale object becomes the process default and is also stored in BaseLocaleActivity.locale.
    Locale.setDefault(BaseLocaleActivity.locale = new Locale(currentLanguage));
    Resources resources = getResources();
    if (resources != null) {
      resources.getConfiguration();
    }
    new AppLifeCycleCallBacks(this);
    // The static instance stays null until this line runs in onCreate.
    MyApp.instance = this;
    // The intent is only built here and not sent, so the download service is not started by this
    // line.
    serviceIntent = new Intent(getApplicationContext(), MyDownloadManagerServiceClass.class);
    // This must run before onLowMemory calls getInstance(), so that the call finds an initialized
    // checker.
    InternetAvailabilityChecker.init(this);
    // Initializes the Mobile Ads SDK once
    MobileAds.initialize(this);
    new AppOpenManager(this);
    // The default Firebase app, which Remote Config (in the Koin module) is made from.
    FirebaseApp.initializeApp(this);
    final Module appModule = AppModuleKt.getAppModule();
    // Koin start-up declaration: logger, Android context and the app module
    final class KoinDeclaration extends Lambda implements Function1 {
      @Override
      public Object invoke(Object argument) {
        KoinApplication koinApplication = (KoinApplication) argument;
        // At ERROR level, Koin sends only error messages to logcat.
        Level errorLevel = Level.ERROR;
        KoinExtKt.androidLogger(koinApplication, errorLevel);
        MyApp app = MyApp.this;
        KoinExtKt.androidContext(koinApplication, app);
        koinApplication.modules(appModule);
        return Unit.INSTANCE;
      }

      public KoinDeclaration() {
        // Arity 1 matches invoke's single KoinApplication argument.
        super(1);
      }
    }
    KoinDeclaration appDeclaration = new KoinDeclaration();
    // Koin can be started only once per process; onCreate runs once, which keeps that rule.
    DefaultContextExtKt.startKoin(appDeclaration);
    // Plants the logging tree
    AnalyticsLogger tree = new AnalyticsLogger();
    Timber.plant(tree);
  }
  public int activityCount;
  public static MyApp instance;
  public int resumeCount;
  public boolean isForeground;
  // Set once the main screen has shown the mobile-data dialog in this process.
  public boolean mobileDataDialogShown;
  // Alternates between trending-list opens (OpenTrendingVideoLambda).
  public int clickToggle;

  @Override
  public Context getApplicationContext() {
    Context applicationContext = super.getApplicationContext();
    // If the platform returned null, this throws instead of returning null.
    Intrinsics.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
    return applicationContext;
  }
  
  @Override
  public void onConfigurationChanged( final Configuration newConfig) {
    // A null configuration throws here, before the superclass sees it.
    Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    super.onConfigurationChanged(newConfig);
  }
  
  @Override
  public void onLowMemory() {
    super.onLowMemory();
    // This detaches every connectivity listener, and none are added back here, so they get no
    // further change events until they register again.
    InternetAvailabilityChecker.getInstance().removeAllInternetConnectivityChangeListeners();
  }
  
  @Override
  public void attachBaseContext(final Context context) {
    // This only delegates; the language is applied in onCreate, not here.
    super.attachBaseContext(context);
  }
}
