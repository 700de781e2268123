// Stand-in for Google datatransport CCT backend internals: the HTTP response summary (library internals).
package unnamed;

public class HttpResponseInfo {

    public final int code;

    public HttpResponseInfo(int code, java.net.URL redirect, long nextRequestMillis) {
        this.code = code;
    }
}
