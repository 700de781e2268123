package unnamed;

import android.app.Activity;

/**
 * Stand-in for androidx.core's ActivityCompat.requestPermissions.
 * Asks the user for permissions from an activity.
 */
public final class ActivityPermissions {

    private ActivityPermissions() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
