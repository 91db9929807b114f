package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders a folder's files newest first, so element 0 becomes the folder's cover. Every list passes
 * its own mode number; all modes order the same way.
 */
public final class FileDateComparator implements Comparator<File> {
    public final int mode;

    public FileDateComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File a, File b) {
        // Swapping the arguments gives newest first. A missing file reports 0, so it sorts last.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
