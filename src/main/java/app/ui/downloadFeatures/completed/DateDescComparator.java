/*
 * Comparator that sorts SavedVideoClass entries newest first, reading each file's modification
 * time from disk under a fixed directory.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved videos by the modification time of their files under directory.
 */
public final class DateDescComparator implements Comparator {
    public final String directory;

    public DateDescComparator(String directory) {
        this.directory = directory;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SavedVideoClass savedVideoClass = (SavedVideoClass) obj;
        SavedVideoClass savedVideoClass2 = (SavedVideoClass) obj2;
        File file = new File(directory, savedVideoClass.name);
        long longValue2 = new File(directory, savedVideoClass2.name).lastModified();
        long longValue = file.lastModified();
        // Operands are swapped: with obj at 200 and obj2 at 100, 100 < 200 yields -1, so obj comes
        // first; missing files read as 0 and sort last.
        return longValue2 < longValue ? -1 : longValue2 == longValue ? 0 : 1;
    }
}
