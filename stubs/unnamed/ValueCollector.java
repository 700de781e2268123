package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for a Kotlin flow collector (kotlinx.coroutines FlowCollector). */
public interface ValueCollector {
    Object emit(Object value, Continuation continuation);
}
