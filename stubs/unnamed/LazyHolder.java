package unnamed;

/**
 * Stand-in for Kotlin's synchronized lazy (SynchronizedLazyImpl).
 * A value made by its factory on first use, once, under a lock.
 */
public final class LazyHolder {

    private ImageTask factory;
    private Object value;

    public LazyHolder(ImageTask factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        if (factory != null) {
            value = factory.invoke();
            factory = null;
        }
        return value;
    }
}
