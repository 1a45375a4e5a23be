package video.dx.player;

import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Helpers of the local-file pickers: what the device is, which uris and files count, and where the
 * pickers start.
 */
public class Utils {
    public static final String[] supportedMimeTypesVideo = new String[] {
            "video/*", "application/x-matroska", "application/mp4", "application/vnd.apple.mpegurl"
    };
    public static final String[] supportedExtensionsVideo = new String[] {
            "3gp", "avi", "flv", "m2ts", "m4v", "mkv", "mov", "mp4", "mpeg", "mpg", "ts", "webm", "wmv"
    };
    public static final String[] supportedExtensionsSubtitle = new String[] {
            "srt", "ssa", "ass", "vtt", "ttml", "dfxp", "xml"
    };

    public static boolean isTvBox(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Streams the player opens from the network rather than from this device. */
    public static boolean isSupportedNetworkUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme) || "rtsp".equals(scheme);
    }

    public static boolean fileExists(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            DocumentFile file = DocumentFile.fromSingleUri(context, uri);
            return file != null && file.exists();
        }
        return uri.getPath() != null && new File(uri.getPath()).exists();
    }

    /** The document uri of the Movies folder on the primary storage, where the document picker starts. */
    public static Uri getMoviesFolderUri() {
        return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:" + Environment.DIRECTORY_MOVIES);
    }

    /** The activity of a system app that handles the intent, or null when none does. */
    public static ComponentName getSystemComponent(Context context, Intent intent) {
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }
}
