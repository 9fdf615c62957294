package app.download.queue;

/**
 * Plain holder; its four fields are handed in this order to VideoSearch.search.
 */
public final class DownloadItem {

    public String url;
    public String mimeType;
    public String title;
    public String filePath;

}
