package unnamed;

/** Stand-in for a default equality (Kotlin collection internals). */
public final class DefaultEquality {
    public static final DefaultEquality INSTANCE = new DefaultEquality();
}
