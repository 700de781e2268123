package unnamed;

/** Stand-in for the context of a stream-handle request of an HTTP client library. */
public class StreamContext {
}
