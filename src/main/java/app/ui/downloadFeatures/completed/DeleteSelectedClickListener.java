/*
 * Click handler that collects the checked videos from the completed-downloads tab and asks for
 * delete confirmation. It takes the fragment at adapter position 1 of the owning DownloadFragment
 * and filters its savedVideos on the selected flag. A non-empty list goes to a
 * DeleteConfirmCallback through AppUtils.showDeleteDialog, and an empty one shows a toast instead.
 */
package app.ui.downloadFeatures.completed;

import android.util.Log;
import android.view.View;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final DownloadFragment fragment;

    public DeleteSelectedClickListener(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast sits outside the try block, so a fragment of another type at position 1 throws
        // out of onClick.
        DownloadCompleteFragment downloadCompleteFragment = (DownloadCompleteFragment) fragment.getTabsAdapter().createFragment(1);
        try {
            ArrayList<Object> selectedVideos = new ArrayList<>();
            ArrayList<SavedVideoClass> savedVideos = downloadCompleteFragment.savedVideos;
            // A null savedVideos list leaves the selection empty, which leads to the toast.
            if (savedVideos != null) {
                Iterator<SavedVideoClass> it = savedVideos.iterator();
                while (it.hasNext()) {
                    SavedVideoClass next = it.next();
                    Boolean selected = next.selected;
                    // A video whose selected flag is null makes this check throw, and the catch
                    // below only prints the stack trace, with no toast and no dialog.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selected, "video.selected");
                    if (selected.booleanValue()) {
                        selectedVideos.add(next);
                    }
                }
            }
            if (selectedVideos.isEmpty()) {
                MainActivity mainActivity = downloadCompleteFragment.getMainActivity();
                // Without an attached MainActivity nothing is shown.
                if (mainActivity != null) {
                    AppUtils.showToast(mainActivity, "No video is selected");
                }
            } else {
                Log.e("Downloader_TAG", "deleteMultipleVideos: temp list size -> " + selectedVideos.size());
                MainActivity mainActivity = downloadCompleteFragment.getMainActivity();
                if (mainActivity != null) {
                    AppUtils.showDeleteDialog(mainActivity, new DeleteConfirmCallback(downloadCompleteFragment, selectedVideos));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
