/*
 * Broadcast receiver whose onReceive does nothing, so every broadcast delivered to it is ignored.
 */
package com.fast.all.video.downloader.app.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FireBaseBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
