package m0;

/**
 * R8's enum-unboxing helper under this name: an enum stored as an int (ordinal + 1, 0 for null).
 */
public final class c_2 {

    private c_2() {
    }

    // The ordinal of the unboxed enum value.
    public static int c(int value) {
        return value - 1;
    }
}
