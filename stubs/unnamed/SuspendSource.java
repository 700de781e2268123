package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for a Kotlin flow (kotlinx.coroutines Flow.collect). */
public interface SuspendSource {
    Object invokeSuspend(ValueCollector collector, Continuation continuation);
}
