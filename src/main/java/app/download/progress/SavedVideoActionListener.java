package app.download.progress;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

/**
 * Actions on a single saved video. Each one receives the video and its position in the list.
 * The sheet's buttons call the short names below; each forwards to the method that does that
 * action (copy URL is onPlayVideo, select is onOpenSettings, rename is onSelectVideo, delete is
 * onShareVideo, share is onDeleteVideo).
 */
public interface SavedVideoActionListener {
    void onDeleteVideo(SavedVideoClass savedVideoClass, int position);

    void onOpenSettings(SavedVideoClass savedVideoClass, int position);

    void onPlayVideo(SavedVideoClass savedVideoClass, int position);

    void onSelectVideo(SavedVideoClass savedVideoClass, int position);

    void onShareVideo(SavedVideoClass savedVideoClass, int position);

    default void onCopyUrl(SavedVideoClass savedVideoClass, int position) { onPlayVideo(savedVideoClass, position); }

    default void onSelect(SavedVideoClass savedVideoClass, int position) { onOpenSettings(savedVideoClass, position); }

    default void onRename(SavedVideoClass savedVideoClass, int position) { onSelectVideo(savedVideoClass, position); }

    default void onDelete(SavedVideoClass savedVideoClass, int position) { onShareVideo(savedVideoClass, position); }

    default void onShare(SavedVideoClass savedVideoClass, int position) { onDeleteVideo(savedVideoClass, position); }
}
