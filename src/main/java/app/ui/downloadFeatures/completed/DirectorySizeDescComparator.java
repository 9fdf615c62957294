package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

import java.io.File;
import java.util.Comparator;

/**
 * Same as DirectorySizeAscComparator, except the two sizes go to g in swapped order.
 */
public final class DirectorySizeDescComparator implements Comparator {
    public final String $directory;

    public DirectorySizeDescComparator(String str) {
        this.$directory = str;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = this.$directory;
        SavedVideoClass savedVideoClass = (SavedVideoClass) obj;
        SavedVideoClass savedVideoClass2 = (SavedVideoClass) obj2;
        int i = DownloadCompleteFragment.$r8$clinit;
        File file = new File(str, savedVideoClass.name);
        // A missing file has length 0.
        return g.s.b.g_2.g((int) new File(str, savedVideoClass2.name).length(), (int) file.length());
    }
}
