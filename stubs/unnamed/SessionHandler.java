package unnamed;

/** Stand-in for a handler of a keyed handler registry. */
public interface SessionHandler {
    void handle(Payload payload);
}
