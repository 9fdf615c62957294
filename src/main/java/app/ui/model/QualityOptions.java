/*
 * Wraps a list of AvailableVideo entries; the constructor stores the given list itself, without
 * copying, in items.
 */
package app.ui.model;

import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper;

import java.util.List;

public class QualityOptions {
    public List<BaseActivityHelper.AvailableVideo> items = null;

    public QualityOptions(List<BaseActivityHelper.AvailableVideo> items, String qualities) {
        this.items = items;
    }
}
