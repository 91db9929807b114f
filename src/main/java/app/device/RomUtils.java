package app.device;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the ROM apart through system properties (MIUI, EMUI).
 */
public final class RomUtils {

    private RomUtils() {
    }

    // Reads android.os.SystemProperties through reflection; "" when it cannot be read.
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // With "" as the default, a missing key also gives "", the same as a failed lookup.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    // EMUI 3.x keeps the navigation bar setting in the System table, later versions in Global.
    public static boolean usesSystemSettings() {
        String version = getSystemProperty("ro.build.version.emui");
        // These are substring checks, so a value such as "EmotionUI_3.1.2" also counts.
        return version.contains("EmotionUI_3.0") || version.contains("EmotionUI 3") || version.contains("EmotionUI_3.1");
    }
}
