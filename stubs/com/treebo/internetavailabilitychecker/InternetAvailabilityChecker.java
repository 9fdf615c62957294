// Stand-in for InternetAvailabilityChecker (com.treebo:internetavailabilitychecker), not served
// here: a process-wide checker that tells its listeners the state ConnectivityManager reports,
// once when each registers and again whenever the connectivity broadcast says it changed.
package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InternetAvailabilityChecker {
    private static InternetAvailabilityChecker instance;

    private final Context context;
    private final List<WeakReference<InternetConnectivityListener>> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;

    private InternetAvailabilityChecker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        // a new application object (one per test run under Robolectric) gets a checker of its own
        if (instance == null || instance.context != (context.getApplicationContext() != null ? context.getApplicationContext() : context)) {
            instance = new InternetAvailabilityChecker(context);
        }
    }

    public static synchronized InternetAvailabilityChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(new WeakReference<>(listener));
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    notifyListeners(isConnected());
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        listener.onInternetConnectivityChanged(isConnected());
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        Iterator<WeakReference<InternetConnectivityListener>> it = listeners.iterator();
        while (it.hasNext()) {
            InternetConnectivityListener held = it.next().get();
            if (held == null || held == listener) {
                it.remove();
            }
        }
        if (listeners.isEmpty()) {
            unregister();
        }
    }

    public void removeAllInternetConnectivityChangeListeners() {
        listeners.clear();
        unregister();
    }

    private void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Only the active network's reported state counts here, while the library also checks that the
     * internet is actually reachable.
     */
    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void notifyListeners(boolean connected) {
        for (WeakReference<InternetConnectivityListener> reference : new ArrayList<>(listeners)) {
            InternetConnectivityListener listener = reference.get();
            if (listener != null) {
                listener.onInternetConnectivityChanged(connected);
            }
        }
    }
}
