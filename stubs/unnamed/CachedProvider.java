package unnamed;

/** Stand-in for Dagger's DoubleCheck: a provider that makes its value once. */
public final class CachedProvider implements ValueProvider {
    private final Object factory;
    private Object value;
    private boolean made;

    private CachedProvider(Object factory) {
        this.factory = factory;
    }

    public static ValueProvider of(Object factory) {
        return factory instanceof CachedProvider ? (CachedProvider) factory : new CachedProvider(factory);
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            value = ((ValueProvider) factory).get();
            made = true;
        }
        return value;
    }
}
