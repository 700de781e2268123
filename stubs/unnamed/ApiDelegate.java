// Stand-in for a webview_flutter_android plug-in proxy API delegate (library internals).
package unnamed;

public class ApiDelegate {

    public ProxyRegistrar registrar;
}
