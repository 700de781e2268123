// Stand-in for kotlin.Result.Failure as the webview plug-in builds it (library internals).
package unnamed;

public class FailureResult {

    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
