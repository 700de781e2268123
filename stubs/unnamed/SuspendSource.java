package unnamed;

/** Stand-in for a Kotlin flow (kotlinx.coroutines Flow.collect). */
public interface SuspendSource {
    Object invokeSuspend(ValueCollector collector, CoroutineContinuation continuation);
}
