package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (the event store). */
public final class CombinedFactory implements Provider {
    public final Object[] parts;

    public CombinedFactory(int kind, SingleFactory factory, Provider provider) {
        this.parts = new Object[]{kind, factory, provider};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
