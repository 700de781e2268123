package unnamed;

/**
 * Stand-in for Kotlin's Intrinsics.checkNotNull.
 * Checks on values handed to the notification service.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("notification channel");
        }
    }
}
