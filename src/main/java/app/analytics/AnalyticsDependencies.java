/*
 * Holds the remote-config and analytics handles that AnalyticsLogger obtains through Koin.
 * Kotlin's parameter checks make the constructor throw if any of its three arguments is null.
 */
package app.analytics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only remoteData and firebaseAnalytics are kept; application is null-checked but not stored.
 */
public final class AnalyticsDependencies {
  public FirebaseRemoteConfig remoteData;

  public FirebaseAnalytics firebaseAnalytics;

  public AnalyticsDependencies(final Application application, FirebaseRemoteConfig remoteData, FirebaseAnalytics firebaseAnalytics) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(remoteData, "remoteData");
    Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");

    this.remoteData = remoteData;
    this.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * Returns the same object as the remoteData field.
   */
  public FirebaseRemoteConfig getFirebaseRemoteconfig() {
    return remoteData;
  }
}
