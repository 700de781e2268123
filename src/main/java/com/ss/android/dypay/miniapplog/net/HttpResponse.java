/*
 * Holds an HTTP status code and the reply body bytes, error replies included.
 */
package com.ss.android.dypay.miniapplog.net;

public final class HttpResponse {
    public final int code;
    public final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
