// Stand-in for Google Mobile Ads (play-services-ads): AdActivity, the activity the SDK shows
// full-screen ads in. The stand-in never shows an ad, so nothing starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
