package unnamed;

/** Stand-in for a default key selector (Kotlin collection internals). */
public final class DefaultKeySelector {
    public static final DefaultKeySelector INSTANCE = new DefaultKeySelector();
}
