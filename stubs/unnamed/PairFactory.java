package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (the creation context factory). */
public final class PairFactory implements Provider {
    public final Object[] parts;

    public PairFactory(int kind, ContextHolder holder, IndexedFactory indexed) {
        this.parts = new Object[]{kind, holder, indexed};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
