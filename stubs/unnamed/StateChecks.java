package unnamed;

/** Stand-in for media3's Assertions.checkState. */
public final class StateChecks {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
