// Stand-in for a state update of a bundled library (opaque) (library internals).
package unnamed;

public class StateUpdate {
}
