package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads push payloads as JSON objects, and holds the id counter (and its lock) of the notifications
 * the app posts for them.
 */
public final class PushPayloadParser {

    public static final PushPayloadParser instance = new PushPayloadParser();
    public static int lastNotificationId = 1000;

    private PushPayloadParser() {
    }

    /** The payload as a JSON object, or null when it is empty or not a JSON object. */
    public static JSONObject parse(String payload) {
        if (payload == null || payload.trim().isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            return null;
        }
    }
}
