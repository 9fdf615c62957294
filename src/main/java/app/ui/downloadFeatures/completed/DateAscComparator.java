/*
 * Comparator that sorts SavedVideoClass entries by the files they name, resolving each name
 * against one fixed directory.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved videos by file modification time under directory, oldest first.
 */
public final class DateAscComparator implements Comparator {
    public final String directory;

    public DateAscComparator(String directory) {
        this.directory = directory;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SavedVideoClass savedVideoClass = (SavedVideoClass) obj;
        SavedVideoClass savedVideoClass2 = (SavedVideoClass) obj2;
        // Files are read from disk on every comparison, and a missing file reports lastModified 0,
        // so it sorts first.
        File file = new File(directory, savedVideoClass.name);
        File file2 = new File(directory, savedVideoClass2.name);
        long longValue = file.lastModified();
        long longValue2 = file2.lastModified();
        // Example: times 100 and 200 give -1, putting the older video ahead; equal times give 0.
        return longValue < longValue2 ? -1 : longValue == longValue2 ? 0 : 1;
    }
}
