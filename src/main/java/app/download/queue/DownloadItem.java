package app.download.queue;

/**
 * Plain holder; VideoDetectWorker hands its fields to VideoSearch.onVideoFound.
 */
public final class DownloadItem {

    public String url;
    public String mimeType;
    public String title;
    public String filePath;

}
