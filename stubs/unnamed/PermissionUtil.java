package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for androidx.core's ContextCompat.checkSelfPermission.
 * Permission checks.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** 0 when granted, -1 when denied. */
    public static int checkSelf(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
