package unnamed;

/** Stand-in for webview_flutter_android's WebViewClient proxy API. */
public final class WebViewClientApi {
    public ProxyRegistrar registrar;
}
