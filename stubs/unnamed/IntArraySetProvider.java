package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stands for the collection library's set factory behind IntArraySets: a plain hash set. */
public final class IntArraySetProvider {
    public static Set<int[]> newSet() {
        return new HashSet<>();
    }
}
