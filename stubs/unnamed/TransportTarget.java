package unnamed;

/** Stand-in for Google datatransport's transport context. */
public final class TransportTarget {
    public String backendName;
}
