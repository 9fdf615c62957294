package app.ui.downloadFeatures.completed;

import b.a.c0;

import java.util.ArrayList;

public final class DeleteConfirmCallback extends g.s.b.h_2 implements g.s.a.l_2 {
    public final DownloadCompleteFragment this$0;
    public final ArrayList<Object> videos;

    public DeleteConfirmCallback(DownloadCompleteFragment downloadCompleteFragment, ArrayList<Object> arrayList) {
        super(1);
        this.this$0 = downloadCompleteFragment;
        this.videos = arrayList;
    }

    /**
     * Only a true answer resets cachedIndex to 0 and hands a DeleteMultipleVideosJob for the
     * chosen videos to c_2.w.
     */
    @Override
    public Object a(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            DownloadCompleteFragment downloadCompleteFragment = this.this$0;
            downloadCompleteFragment.cachedIndex = 0;
            e.i.a.c_2.w(downloadCompleteFragment.scope, c0.b_4, null, new DeleteMultipleVideosJob(downloadCompleteFragment, this.videos, null), 2, null);
        }
        // Returned for every answer, including false.
        return g.m_2.a;
    }
}
