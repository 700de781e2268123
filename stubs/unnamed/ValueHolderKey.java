package unnamed;

/** Stands for the coroutine-context key object (Kotlin companion key) that ValueHolder names. */
public final class ValueHolderKey {
    public static final ValueHolderKey INSTANCE = new ValueHolderKey();
}
