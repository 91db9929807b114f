package com.google.android.exoplayer2.source.hls;

/**
 * App static R8 merged under this name: the Kotlin string template "prefix" + number.
 */
public final class b_2 {

    private b_2() {
    }

    public static String o(String prefix, int number) {
        return prefix + number;
    }
}
