package com.fast.all.video.downloader.app.dialogs.video;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the videos found on the current page of a screen (browser, trending player) for the quality
 * sheet: each added once by its link.
 */
public class BaseActivityHelper {
    public final Activity activity;
    public final List<AvailableVideo> videos = new ArrayList<>();
    public final List<String> videoLinks = new ArrayList<>();
    // the found videos' qualities, comma separated
    public String qualities = "";

    public BaseActivityHelper(Activity activity) {
        this.activity = activity;
    }

    // synchronized: each page's probes report from their own threads
    public synchronized void addVideo(String size, String type, String url, String title, String page, boolean audioSeparate,
                         String website, String downloadUrl, String quality) {
        if (url == null || videoLinks.contains(url)) {
            return;
        }
        videoLinks.add(url);
        AvailableVideo video = new AvailableVideo();
        video.size = size;
        video.type = type;
        video.link = url;
        video.name = title;
        video.page = page;
        video.audioSeparate = audioSeparate;
        video.website = website;
        video.downloadUrl = downloadUrl;
        video.quality = quality;
        videos.add(video);
        qualities = qualities.isEmpty() ? quality : qualities + "," + quality;
    }

    public int videoCount() {
        return videos.size();
    }

    /** One found video; url is another name for link. */
    public static class AvailableVideo {
        public String size;
        public String type;
        public String link;
        public String name;
        public String page;
        public boolean audioSeparate;
        public String website;
        public String downloadUrl;
        public String quality;
        public boolean selected;

        public String getUrl() {
            return link;
        }
    }
}
