/*
 * Wraps a Provider so its first result is kept and returned from then on, using double-checked
 * locking on volatile fields. wrap returns an already wrapped provider unchanged. get calls the
 * delegate once and then drops it. If that call re-entered get and stored a different value, it
 * throws.
 */
package unnamed;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    /**
     * A sentinel that no delegate result can equal, so a null result is cached too.
     */
    public static final Object UNINITIALIZED;
    public volatile Provider delegate;
    public volatile Object instance;

    static {
        UNINITIALIZED = new Object();
    }

    public static Provider wrap(Provider provider) {
        if (provider instanceof SingletonProvider) {
            return provider;
        }

        SingletonProvider p = new SingletonProvider();
        p.instance = SingletonProvider.UNINITIALIZED;
        p.delegate = provider;
        return p;
    }

    @Override
    public final Object get() {
        Object value = instance;
        if (value != UNINITIALIZED) {
            return value;
        }
        synchronized (this) {
            value = instance;
            if (value == UNINITIALIZED) {
                value = delegate.get();
                Object obj = instance;
                if ((obj != UNINITIALIZED) && (obj != value)) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + value + ". This is likely due to a circular dependency.");
                }

                instance = value;
                delegate = null;
            }

            return value;
        }
    }
}
