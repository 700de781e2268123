package unnamed;

/** Stand-in for a Kotlin lambda of webview_flutter_android (a pigeon completion). */
public final class KindCallback {
    public final int kind;

    public KindCallback(int kind) {
        this.kind = kind;
    }
}
