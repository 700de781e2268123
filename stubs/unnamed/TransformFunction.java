package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the transform of a flow map operator (a Kotlin suspend lambda). */
public interface TransformFunction {
    Object invoke(Object value, Continuation continuation);
}
