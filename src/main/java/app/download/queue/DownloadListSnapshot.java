package app.download.queue;

import app.ui.model.VideoDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable holder whose videos list starts out empty.
 */
public class DownloadListSnapshot implements Serializable {
    public List<VideoDetail> videos = new ArrayList<>();
}
