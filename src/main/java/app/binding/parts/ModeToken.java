package app.binding.parts;

/**
 * A shared constant (streams.ModeConstants) that only keeps the mode it is built with.
 */
public final class ModeToken {
    public final int mode;

    public ModeToken(int mode) {
        // Stored only; nothing in this class reads it.
        this.mode = mode;
    }
}
