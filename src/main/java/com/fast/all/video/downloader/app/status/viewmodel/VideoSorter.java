package com.fast.all.video.downloader.app.status.viewmodel;

import com.fast.all.video.downloader.app.whatsApp.Model.FileModel;

import java.util.Comparator;

/**
 * Orders status files oldest first by their last-modified time (the status screen reverses it).
 */
public final class VideoSorter implements Comparator<FileModel> {
    public static final VideoSorter INSTANCE = new VideoSorter();

    @Override
    public int compare(FileModel a, FileModel b) {
        return Long.compare(a.getFile().lastModified(), b.getFile().lastModified());
    }
}
