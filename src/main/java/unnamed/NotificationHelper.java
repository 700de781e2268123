package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's handle on the system notification manager.
 */
public final class NotificationHelper {

    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
