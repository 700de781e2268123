package unnamed;

/** Stand-in for webview_flutter_android's pigeon proxy registrar. */
public class ProxyRegistrar {
    public Object instanceManager;
    public Object messenger;
    public MessageCodec codec;

    public MessageCodec getCodec() {
        return codec;
    }
}
