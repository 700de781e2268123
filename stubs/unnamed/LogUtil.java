package unnamed;

import android.util.Log;

/** Stand-in for media3's Log. */
public final class LogUtil {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
