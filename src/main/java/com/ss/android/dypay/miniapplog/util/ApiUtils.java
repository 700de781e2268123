/*
 * Builds the log endpoint URLs, the request headers and the reply check for the app log.
 * HttpSender posts a body with those headers and returns the status and the raw reply bytes.
 */
package com.ss.android.dypay.miniapplog.util;

import com.ss.android.dypay.miniapplog.net.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiUtils {
    public static final String CONFIG_PATH = "/service/2/log_settings/";
    public static final String EVENT_PATH = "/service/2/app_log/";

    private ApiUtils() {
    }

    /** Puts the path between the base URL and its query. */
    public static String buildUrl(String url, String path) {
        // The path goes before any query. For "b/?q=1" the trailing slash is dropped, giving "b" +
        // path + "?q=1".
        int query = url.indexOf('?');
        String base = query >= 0 ? url.substring(0, query) : url;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + path + (query >= 0 ? url.substring(query) : "");
    }

    public static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The header declares gzip, so the body given to send must already be compressed, as
        // Compressor.compress does.
        headers.put("Content-Encoding", "gzip");
        return headers;
    }

    public static void checkResponse(JSONObject response) throws JSONException {
        // A reply without "message" counts as success through the default. Any other text throws
        // with the server's message.
        if (!"success".equals(response.optString("message", "success"))) {
            throw new JSONException("app log server: " + response.optString("message"));
        }
    }

    public static final class HttpSender {
        private HttpSender() {
        }

        public static HttpResponse send(String url, byte[] body, HashMap<String, String> headers) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // Codes of 400 and up are read from the error stream. That stream can be null, which
            // the loop's check and try-with-resources both allow.
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the stream, and the > 0 test stops the loop there.
                for (int n; in != null && (n = in.read(buf)) > 0; ) {
                    reply.write(buf, 0, n);
                }
            }
            return new HttpResponse(code, reply.toByteArray());
        }
    }
}
