package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for the collector of a flow map operator: transforms each value and emits it downstream. */
public final class ForwardingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Function2 transform;

    public ForwardingCollector(Ref.ObjectRef ref, FlowCollector downstream, Function2 transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(transform.invoke(value, continuation), continuation);
    }
}
