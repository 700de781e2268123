package com.ss.android.dypay.miniapplog.filter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The server's event list: names, and per param the listed values.
 */
public abstract class EventFilter {
    protected final HashSet<String> events;
    protected final HashMap<String, HashSet<String>> params;

    protected EventFilter(HashSet<String> events, HashMap<String, HashSet<String>> params) {
        this.events = events;
        this.params = params;
    }

    /** Whether the event is listed by name or by one of its params' values. */
    protected final boolean listed(String event, org.json.JSONObject eventParams) {
        if (events.contains(event)) {
            return true;
        }
        for (java.util.Map.Entry<String, HashSet<String>> entry : params.entrySet()) {
            if (eventParams != null && entry.getValue().contains(eventParams.optString(entry.getKey(), null))) {
                return true;
            }
        }
        return false;
    }

    public abstract boolean allows(String event, org.json.JSONObject eventParams);
}
