package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (the database name or schema). */
public final class SingleFactory implements Provider {
    public final Object[] parts;

    public SingleFactory(int kind, ContextHolder holder) {
        this.parts = new Object[]{kind, holder};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
