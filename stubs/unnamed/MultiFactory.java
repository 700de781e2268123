package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (the uploader). */
public final class MultiFactory implements Provider {
    public final Object[] parts;

    public MultiFactory(ContextHolder a, Provider b, Provider c, TripleFactory d, Provider e, Provider f, Provider g) {
        this.parts = new Object[]{a, b, c, d, e, f, g};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
