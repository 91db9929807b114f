package com.google.android.exoplayer2.source.hls;

/**
 * Null check for an action passed as ordinal + 1, where 0 stands for null (not ExoPlayer code; the
 * shrinker put it in this package).
 */
public final class CommonUtils {
    public static void checkEnumParam(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
