package com.google.android.exoplayer2.source.hls;

/**
 * App statics R8 merged under this name: the Kotlin string template "prefix" + number, and a null check.
 */
public final class b_2 {

    private b_2() {
    }

    public static String o(String prefix, int number) {
        return prefix + number;
    }

    // Kotlin's null check of a parameter whose enum R8 stores as an int (ordinal + 1; 0 is null).
    public static void u(int value, String paramName) {
        if (value == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
