package app.download.progress;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

/**
 * Actions on a single saved video. Each one receives the video and its position in the list.
 */
public interface SavedVideoActionListener {
    void onDeleteVideo(SavedVideoClass savedVideoClass, int position);

    void onOpenSettings(SavedVideoClass savedVideoClass, int position);

    void onPlayVideo(SavedVideoClass savedVideoClass, int position);

    void onSelectVideo(SavedVideoClass savedVideoClass, int position);

    void onShareVideo(SavedVideoClass savedVideoClass, int position);
}
