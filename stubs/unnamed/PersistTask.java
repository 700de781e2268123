package unnamed;

/** Stand-in for Google datatransport's persist-and-schedule step. */
public final class PersistTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportTarget transport;
    public final EventRecord event;

    public PersistTask(EventScheduler scheduler, TransportTarget transport, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.transport = transport;
        this.event = event;
    }

    @Override
    public void run() {
    }
}
