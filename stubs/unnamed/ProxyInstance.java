// Stand-in for a webview_flutter_android plug-in proxy object made for the Dart side (library internals).
package unnamed;

public class ProxyInstance {

    public final ApiDelegate delegate;

    public ProxyInstance(ApiDelegate delegate) {
        this.delegate = delegate;
    }
}
