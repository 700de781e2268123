package unnamed;

/** Stand-in for a stream-handle factory of an HTTP client library. */
public interface StreamHandleFactory {
    StreamHandle createStreamHandle(StreamContext context, StreamRequest request);

    StreamHandle createDefaultStreamHandle();
}
