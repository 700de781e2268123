package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (the default scheduler). */
public final class IdCallback implements Provider {
    public final Object[] parts;

    public IdCallback(Provider a, Provider b, TripleFactory c, Provider d, Provider e, int kind) {
        this.parts = new Object[]{a, b, c, d, e, kind};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
