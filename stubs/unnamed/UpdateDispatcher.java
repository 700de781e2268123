// Stand-in for a state-update forwarder of a bundled library (library internals).
package unnamed;

public interface UpdateDispatcher {

    void dispatch(StateUpdate update);
}
