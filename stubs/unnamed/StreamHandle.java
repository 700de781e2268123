package unnamed;

/** Stand-in for a stream handle of an HTTP client library. */
public interface StreamHandle {
}
