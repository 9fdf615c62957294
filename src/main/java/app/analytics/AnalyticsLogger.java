/*
 * Timber tree that forwards each tagged log message to Firebase Analytics as an event. The
 * analytics handle comes from Koin through a lazy holder, so the container lookup happens on the
 * first tagged log call rather than when the tree is created.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import timber.log.Timber;

public final class AnalyticsLogger extends Timber.Tree implements KoinComponent {
    /**
     * Built with mode SYNCHRONIZED; the lookup runs on the first getValue call in log.
     */
    public Lazy<AnalyticsDependencies> analyticsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsLazyInitializer(this, null, null));

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            // Untagged messages are dropped and never reach analytics.
            if (tag != null) {
                Bundle bundle = new Bundle();
                // The tag is used both as the event name and as the bundle key; for example, tag
                // "selected_Language" with message "Selected language is English" logs event
                // selected_Language with that one string parameter.
                bundle.putString(tag, message);
                FirebaseAnalytics firebaseAnalytics = this.analyticsLazy.getValue().firebaseAnalytics;
                Intrinsics.checkNotNull(tag);
                firebaseAnalytics.logEvent(tag, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Koin getKoin() {
        // Reads the global Koin container and throws if no application has started it.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }
}
