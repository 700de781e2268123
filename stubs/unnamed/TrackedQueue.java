// Stand-in for a counted work queue of a bundled library (library internals).
package unnamed;

public class TrackedQueue {

    public final Object lock = new Object();
    public int pendingCount;
    public final java.util.Queue<QueuedItem> items = new java.util.ArrayDeque<>();

    public void offer(QueuedItem item) {
        items.offer(item);
    }
}
