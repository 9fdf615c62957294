/*
 * One-argument dialog-result callback that shows the go-to-settings dialog on the main activity
 * when passed true and does nothing on false. It returns Unit, as the Kotlin function type
 * requires.
 */
package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class MainActivityDialogAction extends Lambda implements Function1 {
    public final MainActivity mainActivity;

    public MainActivityDialogAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if ((Boolean) obj) {
            AppUtils.showGoToSettingDialog(this.mainActivity);
        }
        return Unit.INSTANCE;
    }
}
