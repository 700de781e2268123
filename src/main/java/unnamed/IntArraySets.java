/*
 * Static factory returning a new set of int arrays from IntArraySetProvider.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {

    public static Set<int[]> create() {
        return IntArraySetProvider.newSet();
    }
}
