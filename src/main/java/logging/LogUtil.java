package logging;

import android.util.Log;

/**
 * Debug log of a label and a number under the caller's tag.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void debug(String label, int value, String tag) {
        // No separator is added: label "count=" and value 3 log as "count=3".
        Log.d(tag, label + value);
    }
}
