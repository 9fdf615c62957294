/*
 * Comparator that sorts SavedVideoClass entries largest file first, by file length under a fixed
 * directory.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import java.io.File;
import java.util.Comparator;

/**
 * Same as SizeAscComparator, except the two sizes go to Intrinsics.compare in swapped order.
 */
public final class SizeDescComparator implements Comparator {
    public final String directory;

    public SizeDescComparator(String directory) {
        this.directory = directory;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SavedVideoClass savedVideoClass = (SavedVideoClass) obj;
        SavedVideoClass savedVideoClass2 = (SavedVideoClass) obj2;
        File file = new File(directory, savedVideoClass.name);
        // With obj at 500 bytes and obj2 at 900, compare(900, 500) returns 1, so obj2 sorts ahead;
        // missing files read as 0 and sort last.
        return kotlin.jvm.internal.Intrinsics.compare(new File(directory, savedVideoClass2.name).length(), file.length());
    }
}
