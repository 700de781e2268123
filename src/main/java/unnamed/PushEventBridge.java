package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Push events on their way to the UI side. Events wait in a queue until the UI side says it is
 * ready and a sink is set; they are delivered on the main thread.
 */
public final class PushEventBridge {

    public static String clientId;
    public static volatile boolean ready;
    public static volatile EventSink events;
    private static final List<Object> pending = new ArrayList<>();

    private PushEventBridge() {
    }

    public static void send(Map event) {
        synchronized (pending) {
            pending.add(event);
        }
        if (ready) {
            flushPending();
        }
    }

    /** Delivers every queued event, in order, when a sink is set. */
    public static void flushPending() {
        EventSink sink = events;
        if (sink == null) {
            return;
        }
        List<Object> batch;
        synchronized (pending) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object event : batch) {
                sink.success(event);
            }
        });
    }

    public static void notifyClicked(String title, String content, String payload) {
        send(MapsKt.mapOf(new Pair("type", "click"), new Pair("title", title),
                new Pair("content", content), new Pair("payload", payload)));
    }
}
