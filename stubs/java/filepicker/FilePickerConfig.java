// Stands in for the Unicorn file picker's Config (com.github.abhishekti7:UnicornFilePicker, not served here):
// the one shared set of options the picker screen reads when it opens.
package filepicker;

import java.util.ArrayList;

public final class FilePickerConfig {
    public boolean selectMultiple;
    public String rootDir;
    public boolean showOnlyDirectory;
    public ArrayList<String> extensionFilters;
    public boolean showHidden;
    public int themeId;
    public boolean addItemDivider;
    public int requestCode;

    /** Whether several files may be ticked (the picker's row click reads it under this name). */
    public boolean getMultiSelect() {
        return selectMultiple;
    }
}
