package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Lets the content draw under the transparent status bar in landscape and keeps it below the bar in
 * portrait.
 */
public final class SystemBarUtils {
    private SystemBarUtils() {
    }

    public static void adjustContent(Activity activity, ViewGroup content, boolean portrait) {
        if (content != null) {
            content.setFitsSystemWindows(portrait);
        }
    }
}
