package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.calculator.hidevideo.hidephoto.MyApplication;
import com.google.gson.Gson;

/**
 * The app's settings store: one SharedPreferences file. Strings are stored as they are, any other value as Gson JSON.
 */
public final class PrefsManager {

    private static PrefsManager instance;

    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PrefsManager(Context context) {
        // The file name is the package name with "_prefs" appended. MODE_PRIVATE limits the file
        // to this app.
        preferences = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            // Built lazily from MyApplication.instance, so the application must exist before the
            // first call.
            instance = new PrefsManager(MyApplication.instance);
        }
        return instance;
    }

    public static PrefsManager getPrefs() {
        return getInstance();
    }

    /** The value stored under key, read as type; defaultValue when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T get(Object defaultValue, String key, Class<T> type) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            // The default is cast unchecked, so a default of the wrong type fails later at the
            // caller with ClassCastException.
            return (T) defaultValue;
        }
        // Mirrors put: strings come back raw and anything else is parsed by Gson. For example, a
        // stored "5" read as Integer gives 5.
        return type == String.class ? (T) stored : gson.fromJson(stored, type);
    }

    /** The value stored under key, read as type; null when there is none. */
    public <T> T get(Class<T> type, String key) {
        return get(null, key, type);
    }

    public <T> T getValue(Object defaultValue, String key, Class<T> type) {
        return get(defaultValue, key, type);
    }

    public <T> T getOrDefault(Object defaultValue, String key, Class<T> type) {
        return get(defaultValue, key, type);
    }

    public <T> T getObject(Object defaultValue, String key, Class<T> type) {
        return get(defaultValue, key, type);
    }

    public <T> T getObject(Class<T> type, String key) {
        return get(null, key, type);
    }

    /** The raw string stored under key. */
    public String getDataStr(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(Object value, String key) {
        // Strings are stored unquoted, so JSON text passed in as a String is stored exactly as
        // given.
        String stored = value instanceof String ? (String) value : gson.toJson(value);
        // apply() writes to disk asynchronously, but reads in this process see the new value at
        // once.
        preferences.edit().putString(key, stored).apply();
    }

    public void putValue(Object value, String key) {
        put(value, key);
    }

    public void putString(Object value, String key) {
        put(value, key);
    }
}
