package com.fast.all.video.downloader.app.ui.downloadFeatures.lists;

import java.io.Serializable;

/**
 * One finished download as kept by MyCompletedVideosClass: name is the file name in the external
 * files directory ("clip.mp4"), page the page it came from (may be null), size and date as given
 * when it was added. selected marks it in the downloads screen's selection mode.
 */
public class SavedVideoClass implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public Boolean selected = Boolean.FALSE;
    public String page;
    public String size;
    public String date;

    public SavedVideoClass(String name, String size, String date) {
        this.name = name;
        this.size = size;
        this.date = date;
    }
}
