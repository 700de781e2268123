package unnamed;

/** Stand-in for Google datatransport's persist-and-schedule step. */
public final class PersistTask implements Runnable {

    public PersistTask(EventScheduler scheduler, TransportTarget transport, EventRecord event, int kind) {
    }

    @Override
    public void run() {
    }
}
