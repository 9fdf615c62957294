package app.ui.downloadFeatures.completed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class DeleteConfirmCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadCompleteFragment fragment;
    public final ArrayList<Object> videos;

    public DeleteConfirmCallback(DownloadCompleteFragment downloadCompleteFragment, ArrayList<Object> arrayList) {
        super(1);
        this.fragment = downloadCompleteFragment;
        this.videos = arrayList;
    }

    /**
     * Only a true answer resets deleteStartIndex to 0 and hands a DeleteMultipleVideosJob for the
     * chosen videos to launch on the IO dispatcher.
     */
    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            fragment.deleteStartIndex = 0;
            BuildersKt.launch(fragment.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteMultipleVideosJob(fragment, this.videos));
        }
        // Returned for every answer, including false.
        return kotlin.Unit.INSTANCE;
    }
}
