/*
 * Comparator that sorts SavedVideoClass entries smallest file first, reading each file's length
 * from disk under a fixed directory on every comparison.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import java.io.File;
import java.util.Comparator;

/**
 * Compares saved videos by the length of the file each one names inside directory.
 */
public final class SizeAscComparator implements Comparator {
    public final String directory;

    public SizeAscComparator(String directory) {
        this.directory = directory;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SavedVideoClass savedVideoClass = (SavedVideoClass) obj;
        SavedVideoClass savedVideoClass2 = (SavedVideoClass) obj2;
        File file = new File(directory, savedVideoClass.name);
        File file2 = new File(directory, savedVideoClass2.name);
        // Intrinsics.compare returns -1, 0 or 1; lengths 500 and 900 give -1, so the smaller file
        // leads, and a missing file reads as length 0.
        return kotlin.jvm.internal.Intrinsics.compare(file.length(), file2.length());
    }
}
