package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Guava's ImmutableList. */
public final class ImmutableSequence extends ArrayList<Object> {
    public static ImmutableSequence copyOf(Collection<?> items) {
        ImmutableSequence copy = new ImmutableSequence();
        copy.addAll(items);
        return copy;
    }
}
