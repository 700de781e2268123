package unnamed;

/**
 * Base of the function classes; the arity they are built with is not kept.
 */
public abstract class LambdaBase {

    public LambdaBase(int arity) {
    }
}
