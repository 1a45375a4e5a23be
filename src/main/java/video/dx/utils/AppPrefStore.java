package video.dx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own stored settings, such as the ad ids kept under the Constants *_KEY names.
 */
public class AppPrefStore {
    public static final String PREFS_NAME = "app_pref_store";

    private final SharedPreferences preferences;

    public AppPrefStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The value stored under the key, or null when there is none. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
