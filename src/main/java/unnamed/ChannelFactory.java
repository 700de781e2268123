package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel for pushed messages shown by the app itself.
 */
public final class ChannelFactory {

    public static final String ID = "mwf_push";

    private ChannelFactory() {
    }

    /** Nothing has to be set up before the channel is made; kept for the call order of the caller. */
    public static void prepare() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel(ID, "\u63a8\u9001\u6d88\u606f", NotificationManager.IMPORTANCE_HIGH);
    }
}
