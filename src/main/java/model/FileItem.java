package model;

/**
 * One entry of a vault list: a hidden file (type 0) or an album folder (type 1). Lists sort folders
 * first, then the newest first.
 */
public class FileItem implements Comparable<FileItem> {
    public String name;
    public int type;
    public String path;
    public long lastModified;
    public boolean checked;

    public FileItem(String name, int type, String path, long lastModified) {
        this.name = name;
        this.type = type;
        this.path = path;
        this.lastModified = lastModified;
    }

    public boolean isSelected() {
        return checked;
    }

    @Override
    public int compareTo(FileItem other) {
        if (type != other.type) {
            // A higher type sorts first, so a folder (1) against a file (0) gives -1.
            return other.type - type;
        }
        // Within the same type, the newer lastModified comes first. Long.compare avoids
        // subtracting two longs.
        return Long.compare(other.lastModified, lastModified);
    }
}
