package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Kotlin's set, array and collection helpers (setOf, plus, contains, collectionSizeOrDefault).
 * Set, array and collection helpers.
 */
public final class CollectionHelpers {

    private CollectionHelpers() {
    }

    public static <T> Set<T> setOf(T[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static boolean contains(Object[] items, Object item) {
        return Arrays.asList(items).contains(item);
    }

    /** The size of a collection, or 10 for another iterable. */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
