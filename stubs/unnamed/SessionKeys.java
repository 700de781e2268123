package unnamed;

/** Stand-in for the key helper of a session message bus. */
public final class SessionKeys {
    public static Object keyOf(Session session) {
        return session;
    }
}
