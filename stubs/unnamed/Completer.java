// Stand-in for CameraX and futures internals: CallbackToFutureAdapter.Completer (library internals).
package unnamed;

public interface Completer {

    void set(Object value);
}
