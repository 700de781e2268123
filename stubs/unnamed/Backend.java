package unnamed;

/** Stand-in for Google datatransport's transport backend. */
public interface Backend {
}
