package unnamed;

/**
 * Stand-in for Kotlin's kotlin.jvm.internal.Lambda.
 * Base of the function classes; the arity they are built with is not kept.
 */
public abstract class LambdaBase {

    public LambdaBase(int arity) {
    }
}
