package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/** Stand-in for Google datatransport's default scheduler. */
public final class EventScheduler {
    public static final Logger LOG = Logger.getLogger(EventScheduler.class.getName());

    public final Backends backends = new Backends();
    public final Guard guard = new Guard();

    /** The registered backends by name. */
    public static final class Backends {
        public final Map<String, Backend> byName = new HashMap<>();

        public Backend lookup(String name) {
            return byName.get(name);
        }
    }

    /** Runs a critical section under the event store's lock. */
    public static final class Guard {
        public synchronized void runCritical(Runnable section) {
            section.run();
        }
    }
}
