// Stand-in for kotlin.Result as the webview_flutter_android plug-in passes it (library internals): a value or a Failure.
package unnamed;

public final class Outcome {

    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
