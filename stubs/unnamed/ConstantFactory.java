package unnamed;

import javax.inject.Provider;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (a constant). */
public final class ConstantFactory implements Provider {
    public final Object[] parts;

    public ConstantFactory(int kind) {
        this.parts = new Object[]{kind};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
