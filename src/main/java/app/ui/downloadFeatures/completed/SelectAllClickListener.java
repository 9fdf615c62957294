/*
 * Toggles selection across the completed-downloads list. If any video was unselected, all of them
 * become selected; if none was, all are cleared. The rebuilt list is stored back, and then the
 * empty state and selection count are refreshed.
 */
package app.ui.downloadFeatures.completed;

import android.view.View;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectAllClickListener implements View.OnClickListener {
    public final DownloadCompleteFragment fragment;

    public SelectAllClickListener(DownloadCompleteFragment downloadCompleteFragment) {
        this.fragment = downloadCompleteFragment;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<SavedVideoClass> videos = new ArrayList<>();
        Iterator<SavedVideoClass> it = fragment.savedVideos.iterator();
        boolean noneUnselected = true;
        while (it.hasNext()) {
            SavedVideoClass next = it.next();
            // Only an explicit FALSE counts as unselected, and a null flag does not. Example:
            // flags [true, false, true] set noneUnselected to false, so all three end up true.
            if (kotlin.jvm.internal.Intrinsics.areEqual(next.selected, Boolean.FALSE)) {
                noneUnselected = false;
            }
            next.selected = Boolean.TRUE;
            videos.add(next);
        }
        // Everything was already selected: toggle to clearing the selection instead.
        if (noneUnselected) {
            // An empty savedVideos list also reaches this branch and simply produces another empty
            // list.
            videos = new ArrayList<>();
            for (SavedVideoClass savedVideoClass : fragment.savedVideos) {
                savedVideoClass.selected = Boolean.FALSE;
                videos.add(savedVideoClass);
            }
        }
        fragment.savedVideos = videos;
        fragment.updateEmptyState();
        fragment.updateSelectionCount();
    }
}
