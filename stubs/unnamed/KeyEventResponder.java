// Stand-in for the Flutter embedding key-event responder callback (library internals).
package unnamed;

public interface KeyEventResponder {

    void onKeyEventHandled(boolean handled);
}
