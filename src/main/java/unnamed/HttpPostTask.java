/*
 * Runs one POST of a JSON string to a URL and calls the listener once per run, with either the
 * reply text or a failure. The kind argument is not stored.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.text.Charsets;

/**
 * POSTs a JSON body and hands the reply (or the failure) to the listener.
 */
public final class HttpPostTask implements Runnable {
    private final String url;
    private final String body;
    private final DeepLinkFetchListener listener;

    public HttpPostTask(String url, String body, DeepLinkFetchListener listener, int kind) {
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void run() {
        String reply;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(Charsets.UTF_8));
            }
            // An error status of 400 or above makes getInputStream throw, which is reported as a
            // failure as well.
            reply = ConfigRepository.readAll(conn.getInputStream());
        } catch (Exception e) {
            listener.onPrefetchFailed();
            return;
        }
        // The success call sits outside the try, so an exception thrown by the listener is not
        // turned into a failure call.
        listener.onPrefetchResponse(reply);
    }
}
