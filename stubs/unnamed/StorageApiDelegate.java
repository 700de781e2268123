// Stand-in for the webview_flutter_android plug-in's WebStorage API delegate (library internals).
package unnamed;

public class StorageApiDelegate {

    public ProxyRegistrar registrar;
}
