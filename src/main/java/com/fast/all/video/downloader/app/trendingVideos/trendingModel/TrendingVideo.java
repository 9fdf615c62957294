package com.fast.all.video.downloader.app.trendingVideos.trendingModel;

/**
 * One trending video: its page URL, title and 720p thumbnail (the fields the trending fetch asks for).
 */
public class TrendingVideo {
    private String url;
    private String title;
    private String thumbnail_720_url;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail_720_url() {
        return thumbnail_720_url;
    }
}
