package unnamed;

/** Stand-in for a stream request of an HTTP client library. */
public class StreamRequest {
}
