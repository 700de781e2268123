// Stand-in for a one-argument function of a bundled library (library internals).
package unnamed;

public interface FunctionCall {

    Object call(Object input);
}
