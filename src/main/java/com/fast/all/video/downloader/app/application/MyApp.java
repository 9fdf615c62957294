package com.fast.all.video.downloader.app.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.Log;

import com.fast.all.video.downloader.app.AdsManager.AppOpenManager;
import app.analytics.AnalyticsLogger;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass;
import com.fast.downloadvideos.hd.utils.AppLifeCycleCallBacks;

import d.r.s;

import e.d.c_2;
import e.h.b.b.q2.o;
import e.h.b.c.d.b_2;
import e.h.b.c.f.a.d4;
import e.h.b.c.f.a.p6;
import e.h.b.c.f.a.q6;
import e.h.b.c.f.a.v3;
import e.h.b.c.f.a.w2;
import e.h.b.c.f.a.x2;

import g.m_2;
import g.s.a.l_2;
import g.s.b.g_2;
import g.s.b.h_2;
import g.s.b.i_2;

import h.a.a.a.d_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import k.a.c.a;

public final class MyApp extends Application {
  public Intent serviceIntent;

  @Override
  public void onCreate() {
    super.onCreate();
    PreferencesHelper f = PreferencesHelper.getInstance(this);
    String language = Locale.getDefault().getLanguage();
    Log.e("TAGLANG", "onCreate: Current lang ->" + language);
    // The saved "CurrentLANG" value wins; with none saved, the device language read above is used,
    // so a first launch keeps the system language.
    String currentLanguage = f.preferences.getString("CurrentLANG", language);
    // The same Locale object becomes the process default and is also stored in s.c.
    Locale.setDefault(s.c = new Locale(currentLanguage));
    Resources resources = getResources();
    if (resources != null) {
      resources.getConfiguration();
    }
    new AppLifeCycleCallBacks(this);
    // MyApp.instance stays null until this point, so anything reading it earlier in onCreate sees
    // null.
    MyApp.instance = this;
    serviceIntent = new Intent(getApplicationContext(), MyDownloadManagerServiceClass.class);
    // Lazily creates the shared c_2 instance
    if (c_2.h == null) {
      synchronized (c_2.g) {
        // The second check inside the lock stops two threads that both passed the first check from
        // each creating an instance.
        if (c_2.h == null) {
          c_2.h = new c_2(this);
        }
      }
    }
    // Initializes the Mobile Ads SDK once
    x2 adsSettings = x2.a();
    synchronized (adsSettings.b) {
      if (!adsSettings.d && !adsSettings.e_4) {
        // d is set before any step that can fail, so after a RemoteException below d stays true
        // and this block never runs again; e_4 being true also skips it.
        adsSettings.d = true;
        try {
          if (false) {
            throw (RemoteException) null;
          }
          if (p6.b == null) {
            p6.b = new p6();
          }
          p6.b.a(this, null);
          adsSettings.c(this);
          adsSettings.c.L1(new q6());
          adsSettings.c.b();
          adsSettings.c.V0(null, new b_2<>(null));
          d4.a(this);
          v3<Boolean> initFlag = d4.f;
          // The notice is logged and g replaced only when the flag reads false and b() does not
          // end in "0".
          if (!e.h.b.c.f.a.y0.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
            o.i1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            adsSettings.g = new w2(adsSettings);
          }
        } catch (RemoteException exception) {
          // The failure is only logged; onCreate carries on with the Koin and logging setup.
          o.t1("MobileAdsSettingManager initialization failed", exception);
        }
      }
    }
    new AppOpenManager(this);
    i_2<k.a.c.j.a> moduleRef = new i_2<>();
    // moduleRef.n must be filled here, before KoinDeclaration reads it when the declaration is
    // applied.
    moduleRef.n = d_2.i(false, false, MyApp$b.INSTANCE, 3);
    // Koin start-up declaration: logger, Android context and the app module
    final class KoinDeclaration extends h_2 implements l_2 {
      @Override
      public Object a(Object argument) {
        k.a.c.b_2 koinApplication = (k.a.c.b_2) argument;
        k.a.c.i.b_2 errorLevel = k.a.c.i.b_2.ERROR;
        a koin = koinApplication.a_4;
        k.a.a.b.a androidLogger = new k.a.a.b.a(errorLevel);
        // The INFO messages below appear only if the logger installed here accepts INFO level.
        koin.b = androidLogger;
        MyApp app = MyApp.this;
        k.a.c.i.b_2 infoLevel = k.a.c.i.b_2.INFO;
        if (koinApplication.a_4.b.c(infoLevel)) {
          koinApplication.a_4.b.b(infoLevel, "[init] declare Android Context");
        }
        k.a.a.a.a.b_2 contextDeclaration = new k.a.a.a.a.b_2(app);
        // The Android context goes in through its own module, ahead of the app module.
        a.b(koinApplication.a_4, e.i.a.c_2.z(d_2.i(false, false, contextDeclaration, 3)), false, 2);
        k.a.c.j.a module = moduleRef.n;
        List modules = e.i.a.c_2.z(module);
        if (koinApplication.a_4.b.c(infoLevel)) {
          // This branch passes the modules to a timed call and then reports a total. For example,
          // scopes holding 4 and 9 definitions give "loaded 13 definitions - 2.5 ms".
          double duration = d_2.g(new k.a.c.c_2(koinApplication, modules));
          Iterable scopeDefinitions = koinApplication.a_4.a.a.values();
          ArrayList definitionCounts = new ArrayList<>(e.i.a.c_2.h(scopeDefinitions, 10));
          for (k.a.c.n.b_2 scopeDefinition : (Iterable<k.a.c.n.b_2>) scopeDefinitions) {
            definitionCounts.add(Integer.valueOf(scopeDefinition.a_4.size()));
          }
          int definitionTotal = 0;
          for (Number number : (ArrayList<Number>) definitionCounts) {
            definitionTotal += number.intValue();
          }
          String message = "loaded " + definitionTotal + " definitions - " + duration + " ms";
          koinApplication.a_4.b.b(infoLevel, message);
        } else {
          a.b(koinApplication.a_4, modules, false, 2);
        }
        return m_2.a;
      }

      public KoinDeclaration() {
        super(1);
      }
    }
    KoinDeclaration appDeclaration = new KoinDeclaration();
    k.a.c.e.a koinContext = k.a.c.e.a.b;
    synchronized (koinContext) {
      // Under the koinContext lock the application is registered, then the declaration is applied,
      // then a() runs, so another start using the same lock cannot interleave.
      k.a.c.b_2 koinApplication = k.a.c.b_2.b();
      koinContext.a(koinApplication);
      appDeclaration.a(koinApplication);
      koinApplication.a();
    }
    // Plants the logging tree
    AnalyticsLogger tree = new AnalyticsLogger();
    // This is an identity check: only that exact object is rejected.
    if (tree == m.a.a.d) {
      throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }
    List trees = m.a.a.b;
    synchronized (trees) {
      trees.add(tree);
      // The array is rebuilt on every add, so m.a.a.c always holds a full copy of the list taken
      // under the lock.
      m.a.a.c = (m.a.a.b_2[]) trees.toArray(new m.a.a.b_2[trees.size()]);
    }
  }
  public int activityCount;
  public static MyApp instance;
  public int resumeCount;
  public boolean isForeground;

  @Override
  public Context getApplicationContext() {
    Context applicationContext = super.getApplicationContext();
    g_2.d(applicationContext, "super.getApplicationContext()");
    return applicationContext;
  }
  
  @Override
  public void onConfigurationChanged( final Configuration newConfig) {
    g_2.e(newConfig, "newConfig");
    super.onConfigurationChanged(newConfig);
  }
  
  @Override
  public void onLowMemory() {
    super.onLowMemory();
    final c_2 ads = c_2.c();
    final List<WeakReference<e.d.b_2>> listeners = ads.b;
    // A null list skips both the loop and f(). Otherwise every entry, null ones included, is
    // cleared and removed, so the list is empty before f() runs.
    if (listeners != null) {
      final Iterator<WeakReference<e.d.b_2>> it = listeners.iterator();
      while (it.hasNext()) {
        final WeakReference<e.d.b_2> weakReference = it.next();
        if (weakReference != null) {
          weakReference.clear();
        }
        it.remove();
      }
      ads.f();
    }
  }
  
  @Override
  public void attachBaseContext(final Context context) {
    super.attachBaseContext(context);
  }
}
