package unnamed;

/**
 * Stand-in for Kotlin's Function0.
 * A function of no arguments.
 */
public interface ImageTask {

    Object invoke();
}
