package unnamed;

/**
 * Stand-in for Kotlin's Intrinsics (areEqual, throwUninitializedPropertyAccessException).
 * Equality and initialisation checks.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Throws for a late-initialised property that is read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
