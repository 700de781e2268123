package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The shared empty map (Kotlin's EmptyMap).
 */
public final class EmptyMaps {

    public static final Map INSTANCE = Collections.emptyMap();
}
