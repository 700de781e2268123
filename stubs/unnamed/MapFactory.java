package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Kotlin's mapOf and its map helpers (MapsKt).
 * Builds maps from {@link KeyValue} pairs, keeping their order.
 */
public final class MapFactory {

    private MapFactory() {
    }

    public static Map mapOf(KeyValue... pairs) {
        Map map = new LinkedHashMap(capacityFor(pairs.length));
        putPairs(map, pairs);
        return map;
    }

    /** A HashMap capacity that holds the given number of entries without resizing. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static void putPairs(Map target, KeyValue[] pairs) {
        for (KeyValue pair : pairs) {
            target.put(pair.first, pair.second);
        }
    }
}
