package unnamed;

import com.ss.android.dypay.base.DyPayGlobals;

import org.json.JSONObject;

/**
 * Reports the launch status while Douyin is in front: "CALLING", one tick per interval, then
 * "COUNTDOWN_CANCEL".
 */
public final class TimerEventSender {
    public int tickCount;
    public Object timer;
    public String state;
    public long totalMillis = 3000L;
    public long intervalMillis = 1000L;

    public void sendEvent(String event, Object extra) {
        state = event;
        JSONObject json = new JSONObject();
        try {
            json.put("status", event);
            json.put("tick", tickCount);
            json.put("extra", extra);
        } catch (Exception e) {
        }
        DyPayLogger.reportEvent(DyPayGlobals.current, "out_wallet_cashier_launch_status", json);
    }

    /** Sends "event_tick"; the mask marks extra as left out. */
    public static void sendTick(TimerEventSender sender, String event, int tick, Object extra, int mask) {
        sender.sendEvent(event + "_" + tick, (mask & 4) != 0 ? null : extra);
    }
}
