// Stand-in for InternetAvailabilityChecker (com.treebo:internetavailabilitychecker), not served
// here: the listener told whether the device is connected.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
