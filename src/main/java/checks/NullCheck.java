package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null check under the name this file uses; hands on to Intrinsics.
 */
public final class NullCheck {

    private NullCheck() {
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
