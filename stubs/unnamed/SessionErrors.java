package unnamed;

/** Stand-in for an error helper of a plug-in library. */
public final class SessionErrors {
    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }
}
