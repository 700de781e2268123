package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (scheduler or runtime). */
public final class TripleFactory implements Provider {
    public final Object[] parts;

    public TripleFactory(Object first, Object second, Object third, int kind) {
        this.parts = new Object[]{first, second, third, kind};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
