package unnamed;

/**
 * Stand-in for Kotlin's Function1.
 * A function of one argument.
 */
public interface UnaryFunction {

    Object invoke(Object argument);
}
