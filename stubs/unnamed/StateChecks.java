package unnamed;

/** Stand-in for media3's Assertions.checkState and Kotlin's check. */
public final class StateChecks {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
