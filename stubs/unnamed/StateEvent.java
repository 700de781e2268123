package unnamed;

/** Stand-in for a view-state event of a UI library. */
public final class StateEvent {
    public Holder holder;

    /** Holds the view state. */
    public static final class Holder {
        public Object value;
    }
}
