package unnamed;

import android.webkit.WebViewClient;

/** Stand-in for webview_flutter_android's WebViewClient proxy. */
public class WebViewClientImpl extends WebViewClient {
    public WebViewClientApi api;
}
