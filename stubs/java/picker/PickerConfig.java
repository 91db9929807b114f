// Stands in for the com.mediagallery.hashone gallery picker's config (GalleryConfig, not served here) under the
// name the app gives it: the options of the running pick; the picker reads the shared defaultConfig.
package picker;

import java.util.ArrayList;
import java.util.List;

public final class PickerConfig {
    public static final PickerConfig defaultConfig = new PickerConfig();

    // The library's enums stored as ints (ordinal + 1). type: 1 images, 2 videos, 3 both.
    public int type = 3;
    // selectionMode: 1 one item (a tap returns it), 2 several (ticked, returned by the done button).
    public int selectionMode = 1;
    public int source;
    public int limit;
    public int flags;
    public ArrayList selectedItems = new ArrayList();
    public int maxCount = 1;
    public int minCount;
    public int columns = 3;
    public long duration;
    public List excludedItems = new ArrayList();
    public int sortOrder;
    public String title = "";
    public boolean enabled = true;
    public String subtitle = "";
    public String doneText = "Done";
    public String loadingText = "Loading...";
}
