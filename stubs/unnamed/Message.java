package unnamed;

/** Stand-in for a message of a session message bus. */
public class Message {
}
