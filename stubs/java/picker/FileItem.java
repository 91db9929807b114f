// Stands in for the Unicorn file picker's directory entry (com.github.abhishekti7:UnicornFilePicker, not served
// here): one folder or file row of the picker's list.
package picker;

public final class FileItem {
    public final String name;
    public final String path;
    public final boolean isFolder;

    public FileItem(String name, String path, boolean isFolder) {
        this.name = name;
        this.path = path;
        this.isFolder = isFolder;
    }
}
