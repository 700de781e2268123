/*
 * Drives app log uploads from one daemon worker thread that the constructor starts. Each round
 * runs the config task if it is due, drains the event buffer and posts it, then sleeps. The sleep
 * is the shorter of the stored batch interval (60000 ms by default) and the time until the next
 * config run, with the latter held to at least 1000 ms. flush wakes the sleep early through the
 * shared monitor and flag, and events that fail to post go back into the buffer for the next
 * round.
 */
package unnamed;

import com.ss.android.dypay.miniapplog.net.HttpResponse;
import com.ss.android.dypay.miniapplog.schedule.AppLogContext;
import com.ss.android.dypay.miniapplog.schedule.ConfigTask;
import com.ss.android.dypay.miniapplog.util.ApiUtils;
import com.ss.android.dypay.miniapplog.util.UrlBuilder;
import com.ss.android.dypay.activity.util.Compressor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app log's scheduler: one worker thread runs the config task when due and uploads the stored
 * events every batch interval, or at once on flush.
 */
public final class AppLogClient implements Runnable {
    public final UserInfoStore dataStore;
    private final AppLogContext engine;
    private final ConfigTask configTask;
    private boolean flushRequested;

    public AppLogClient(AppLogContext engine) {
        this.engine = engine;
        this.dataStore = engine.deviceManager;
        this.configTask = new ConfigTask(engine);
        // The thread starts inside the constructor, so every field above must already be set; as a
        // daemon it does not keep the process alive.
        Thread worker = new Thread(this, "dypay-applog");
        worker.setDaemon(true);
        worker.start();
    }

    public synchronized void flush(Object reason, boolean now) {
        flushRequested = true;
        notifyAll();
    }

    @Override
    public void run() {
        while (true) {
            // runIfDue gives the time stamp of the next config run, which bounds the wait below.
            long nextConfig = configTask.runIfDue();
            sendEvents();
            // Example: an interval of 60000 with the next config due in 300 ms gives min(60000,
            // max(1000, 300)) = 1000 ms.
            long wait = Math.min(engine.configStore.prefs.getLong("batch_event_interval", 60000L),
                    Math.max(1000L, nextConfig - System.currentTimeMillis()));
            synchronized (this) {
                try {
                    // A flush that arrived while sendEvents ran has already set the flag, so the
                    // wait is skipped and the next round starts at once.
                    if (!flushRequested) {
                        wait(wait);
                    }
                } catch (InterruptedException e) {
                    // Interrupting the worker ends the loop and with it the thread.
                    return;
                }
                // Cleared under the lock, so a flush either came before this and is used up now,
                // or comes after and cuts the next wait short.
                flushRequested = false;
            }
        }
    }

    private void sendEvents() {
        JSONArray events = engine.eventBuffer.drain();
        if (events.length() == 0) {
            return;
        }
        boolean sent = false;
        try {
            JSONObject body = new JSONObject();
            body.put("magic_tag", "ss_app_log");
            body.put("header", engine.eventBuffer.getHeader());
            body.put("event_v3", events);
            body.put("_gen_time", System.currentTimeMillis());
            String url = ApiUtils.buildUrl(UrlBuilder.build(engine.context, engine.eventBuffer.getHeader(), engine.getInitConfig().baseUrl, false), ApiUtils.EVENT_PATH);
            HttpResponse response = ApiUtils.HttpSender.send(url, Compressor.compress(body.toString()), ApiUtils.getHeaders());
            // Only HTTP 200 counts as sent; any other code or any exception puts the drained
            // events back.
            sent = response.code == 200;
        } catch (Exception e) {
            DyPayLogger.log("app log upload failed: " + e);
        }
        if (!sent) {
            engine.eventBuffer.putBack(events);
        }
    }
}
