/*
 * Zero-argument Kotlin lambda that sets the settings activity's pendingCount to 0, then launches
 * DeleteVideosCoroutine on the IO dispatcher in the activity's coroutine scope and returns Unit
 * without waiting for it.
 */
package app.settings.listeners;

import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteAllVideosAction extends Lambda implements Function0 {
    public final SettingsActivity activity;

    public DeleteAllVideosAction(SettingsActivity activity) {
        // super(0) tells the Kotlin runtime this lambda takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SettingsActivity settingsActivity = this.activity;
        // Reset on the calling thread before the launch, so the count is already 0 when the
        // coroutine begins.
        settingsActivity.pendingCount = 0;
        // Launches the coroutine in the activity's scope on the given dispatcher
        BuildersKt.launch(settingsActivity.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeleteVideosCoroutine(settingsActivity).invoke(continuation));
        return Unit.INSTANCE;
    }


}
