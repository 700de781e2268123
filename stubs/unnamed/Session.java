package unnamed;

/** Stand-in for a session of a session message bus. */
public class Session {
}
