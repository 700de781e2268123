package unnamed;

/** Stand-in for a batching job queue. */
public final class BatchQueue {
    public volatile boolean closed;
    public JobHandler handler;
}
