// Stand-in for Google Mobile Ads (play-services-ads): MediaContent, a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {
}
