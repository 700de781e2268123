package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/** Stand-in for the collector of a flow map operator: transforms each value and emits it downstream. */
public final class ForwardingCollector implements ValueCollector {
    public final ValueCollector downstream;
    public final TransformFunction transform;

    public ForwardingCollector(Ref.ObjectRef ref, ValueCollector downstream, TransformFunction transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(transform.invoke(value, continuation), continuation);
    }
}
