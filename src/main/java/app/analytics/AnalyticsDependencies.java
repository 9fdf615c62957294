package app.analytics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.h.d.y.k_2;

import g.s.b.g_2;

/**
 * Only remoteData and firebaseAnalytics are kept; application is passed to g_2.e but not stored.
 */
public final class AnalyticsDependencies {
  public k_2 remoteData;

  public FirebaseAnalytics firebaseAnalytics;

  public AnalyticsDependencies(final Application application, k_2 remoteData, FirebaseAnalytics firebaseAnalytics) {
    g_2.e(application, "application");
    g_2.e(remoteData, "remoteData");
    g_2.e(firebaseAnalytics, "firebaseAnalytics");

    this.remoteData = remoteData;
    this.firebaseAnalytics = firebaseAnalytics;
  }
}
