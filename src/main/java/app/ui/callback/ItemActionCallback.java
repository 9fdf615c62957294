/*
 * Item action callbacks; cancel and copy link name a list position, pause and resume take none.
 */
package app.ui.callback;

public interface ItemActionCallback {
    void onCancelDownload(int position);

    void onPauseDownloads();

    void onResumeDownloads();

    void onCopyLink(int position);
}
