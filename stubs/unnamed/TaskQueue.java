package unnamed;

/** Stand-in for a job queue. */
public final class TaskQueue {
    public volatile boolean closed;
    public JobHandler handler;
}
