package app.binding.parts;

/**
 * The shared instance behind streams.ModeConstants: it only keeps the mode it is built with.
 */
public final class FolderNameFocusListener {
    public final int mode;

    public FolderNameFocusListener(int mode) {
        this.mode = mode;
    }
}
