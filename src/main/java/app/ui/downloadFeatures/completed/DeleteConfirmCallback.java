package app.ui.downloadFeatures.completed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class DeleteConfirmCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadCompleteFragment this$0;
    public final ArrayList<Object> videos;

    public DeleteConfirmCallback(DownloadCompleteFragment downloadCompleteFragment, ArrayList<Object> arrayList) {
        super(1);
        this.this$0 = downloadCompleteFragment;
        this.videos = arrayList;
    }

    /**
     * Only a true answer resets deleteStartIndex to 0 and hands a DeleteMultipleVideosJob for the
     * chosen videos to launch on the IO dispatcher.
     */
    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            DownloadCompleteFragment downloadCompleteFragment = this.this$0;
            downloadCompleteFragment.deleteStartIndex = 0;
            BuildersKt.launch(downloadCompleteFragment.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteMultipleVideosJob(downloadCompleteFragment, this.videos));
        }
        // Returned for every answer, including false.
        return kotlin.Unit.INSTANCE;
    }
}
