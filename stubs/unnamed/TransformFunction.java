package unnamed;

/** Stand-in for the transform of a flow map operator (a Kotlin suspend lambda). */
public interface TransformFunction {
    Object invoke(Object value, CoroutineContinuation continuation);
}
