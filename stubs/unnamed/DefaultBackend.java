package unnamed;

/** Stand-in for Google datatransport's backend that decorates events. */
public class DefaultBackend implements Backend {
    public EventRecord decorate(EventRecord event) {
        return event;
    }
}
