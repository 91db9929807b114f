package util;

/**
 * An enum stored as an int: its ordinal + 1, with 0 for null.
 */
public final class UnboxedEnums {

    private UnboxedEnums() {
    }

    // The ordinal of the stored enum value.
    public static int ordinal(int value) {
        // A stored 3 gives ordinal 2; a stored 0 (null) gives -1.
        return value - 1;
    }

    // The null check of a non-null enum parameter.
    public static void checkNotNull(int value, String paramName) {
        if (value == 0) {
            // Passing null makes Kotlin's check throw, and the error names paramName.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
