package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (the work initializer). */
public final class QuadFactory implements Provider {
    public final Object[] parts;

    public QuadFactory(Provider a, Provider b, TripleFactory c, Provider d, int kind) {
        this.parts = new Object[]{a, b, c, d, kind};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
