package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a snapshot registry of a UI library. */
public final class Registry {
    public final Cache cache = new Cache();

    /** Cached snapshots by item id. */
    public static final class Cache {
        public final Map<Integer, Object> entries = new HashMap<>();
    }
}
