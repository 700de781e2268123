package unnamed;

/** Stand-in for a Kotlin flow collector (kotlinx.coroutines FlowCollector). */
public interface ValueCollector {
    Object emit(Object value, CoroutineContinuation continuation);
}
