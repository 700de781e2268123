package unnamed;

/** Stand-in for a Dagger factory of Google's datatransport runtime component (the default scheduler). */
public final class IdCallback implements ValueProvider {
    public final Object[] parts;

    public IdCallback(ValueProvider a, ValueProvider b, TripleFactory c, ValueProvider d, ValueProvider e, int kind) {
        this.parts = new Object[]{a, b, c, d, e, kind};
    }

    /** The parts this factory was given. */
    @Override
    public Object get() {
        return parts;
    }
}
