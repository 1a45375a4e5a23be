package video.dx.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * The player's settings, kept in the default SharedPreferences and read when a Prefs is made.
 * fileAccess picks how local videos are chosen: "auto" (the default), "mediastore" or "legacy".
 */
public class Prefs {
    static final String PREF_SCOPE_URI = "scopeUri";
    static final String PREF_FILE_ACCESS = "fileAccess";
    static final String PREF_PERSISTENT = "persistentMode";
    static final String PREF_MEDIA_URI = "mediaUri";
    static final String PREF_MEDIA_TYPE = "mediaType";

    private final SharedPreferences mSharedPreferences;

    public Uri scopeUri;
    public String fileAccess;

    public Prefs(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        scopeUri = parse(mSharedPreferences.getString(PREF_SCOPE_URI, null));
        fileAccess = mSharedPreferences.getString(PREF_FILE_ACCESS, "auto");
    }

    private static Uri parse(String uri) {
        return uri == null ? null : Uri.parse(uri);
    }

    public void setPersistent(boolean persistentMode) {
        mSharedPreferences.edit().putBoolean(PREF_PERSISTENT, persistentMode).apply();
    }

    /** Remembers the media to play next: its uri and its mime type, or none. */
    public void updateMedia(Context context, Uri uri, String type) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (uri == null) editor.remove(PREF_MEDIA_URI);
        else editor.putString(PREF_MEDIA_URI, uri.toString());
        if (type == null) editor.remove(PREF_MEDIA_TYPE);
        else editor.putString(PREF_MEDIA_TYPE, type);
        editor.apply();
    }
}
