package unnamed;

/**
 * Stand-in for Kotlin's Pair.
 * Two values kept together, as a map entry or a pair result.
 */
public final class KeyValue {

    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
