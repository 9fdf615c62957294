// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here:
// MobileAds, the SDK's entry point. No ad service is reached; initialising only records it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("Ads", "Mobile Ads stand-in initialised: no ad will fill.");
        }
    }
}
