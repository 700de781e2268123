package unnamed;

/** Stand-in for an entry of a keyed handler registry. */
public interface Registration {
    Object getKey();

    SessionHandler getHandler();
}
