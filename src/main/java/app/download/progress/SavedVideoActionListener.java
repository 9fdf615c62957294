/*
 * Declares five callbacks for actions on a saved video: share, select, copy URL, rename and
 * delete, each given the video and its list position.
 */
package app.download.progress;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

public interface SavedVideoActionListener {
    void onShare(SavedVideoClass savedVideoClass, int position);

    void onSelect(SavedVideoClass savedVideoClass, int position);

    void onCopyUrl(SavedVideoClass savedVideoClass, int position);

    void onRename(SavedVideoClass savedVideoClass, int position);

    void onDelete(SavedVideoClass savedVideoClass, int position);
}
