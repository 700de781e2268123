package unnamed;

/** Stand-in for an update of a session message bus. */
public class Update {
}
