// Stand-in for the webview_flutter_android plug-in's proxy API registrar (library internals).
package unnamed;

public class ProxyRegistrar {

    public Object instanceManager;
    public Object messenger;
    public MessageCodec codec;

    public MessageCodec getCodec() {
        return codec;
    }
}
