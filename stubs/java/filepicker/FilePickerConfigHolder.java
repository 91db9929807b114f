// Stands in for the Unicorn file picker's Config.getInstance() (com.github.abhishekti7:UnicornFilePicker, not
// served here): the single config the caller fills before starting the picker.
package filepicker;

public final class FilePickerConfigHolder {
    public static final FilePickerConfig config = new FilePickerConfig();

    private FilePickerConfigHolder() {
    }
}
