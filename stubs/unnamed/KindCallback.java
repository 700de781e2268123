package unnamed;

/** Stand-in for a Kotlin lambda of webview_flutter_android (a pigeon completion). */
public final class KindCallback {
    public KindCallback(int kind) {
    }
}
