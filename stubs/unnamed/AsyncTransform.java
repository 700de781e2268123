// Stand-in for Guava AsyncFunction (library internals).
package unnamed;

public interface AsyncTransform {

    PendingResult apply(Object input);
}
