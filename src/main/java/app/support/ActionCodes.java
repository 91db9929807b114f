package app.support;

/** Note actions travel as ordinal + 1 (0 stands for null); this turns one back into its ordinal. */
public final class ActionCodes {
    /**
     * Example: code 3 gives ordinal 2; code 0, which stands for null, gives -1.
     */
    public static int toCode(int action) {
        return action - 1;
    }
}
