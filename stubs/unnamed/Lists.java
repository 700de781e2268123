package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Kotlin's listOf.
 * List builders.
 */
public final class Lists {

    private Lists() {
    }

    public static List of(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static List single(Object item) {
        return Collections.singletonList(item);
    }
}
