/*
 * Dialog callback that opens the system Wi-Fi settings screen when passed true and does nothing on
 * false. It returns Unit, as the Kotlin one-argument function type requires.
 */
package app.ui.listeners;

import android.content.Intent;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WifiSettingsAction extends Lambda implements Function1 {
    public final MainActivity mainActivity;

    public WifiSettingsAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if ((Boolean) obj) {
            this.mainActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        }
        return Unit.INSTANCE;
    }
}
