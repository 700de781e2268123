package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The OAID lookup of the getOaid call: unless the timeout answered first, the id found (or null)
 * is answered on the handler's thread.
 */
public final class BackgroundFetchTask implements Runnable {

    public final OaidClient client;
    public final Handler handler;
    public final AtomicBoolean finished;
    public final Runnable timeout;
    public final ResultCallback callback;

    public BackgroundFetchTask(OaidClient client, Handler handler, AtomicBoolean finished, Runnable timeout,
            ResultCallback callback) {
        this.client = client;
        this.handler = handler;
        this.finished = finished;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public void run() {
        String oaid = null;
        try {
            oaid = client.fetch();
        } catch (Exception e) {
            // Answered as null below.
        }
        if (finished.compareAndSet(false, true)) {
            handler.removeCallbacks(timeout);
            final String result = oaid;
            handler.post(() -> callback.onResult(result));
        }
    }
}
