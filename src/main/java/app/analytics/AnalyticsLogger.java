package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.i.a.c_2;

import g.d_2;
import g.e_2;
import g.s.b.g_2;

public final class AnalyticsLogger extends m.a.a.b_2 implements k.a.c.d.a {
    /**
     * Built with mode SYNCHRONIZED; the lookup runs on the first getValue call in d.
     */
    public d_2<AnalyticsDependencies> analyticsLazy = c_2.x(e_2.SYNCHRONIZED, new AnalyticsLazyInitializer(this, null, null));

    @Override
    public void d(int priority, String str, String message, Throwable th) {
        g_2.e(message, "message");
        try {
            // A null tag logs nothing. The tag is both event name and bundle key; the message is
            // the value.
            if (str != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString(str, message);
                FirebaseAnalytics firebaseAnalytics = this.analyticsLazy.getValue().firebaseAnalytics;
                g_2.c(str);
                firebaseAnalytics.a.b(null, str, bundle2, false, true, null);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public k.a.c.a h() {
        k.a.c.a koin = k.a.c.e.a.a;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }
}
