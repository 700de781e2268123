package unnamed;

/**
 * A function of no arguments.
 */
public interface ImageTask {

    Object invoke();
}
