/*
 * An event passes only when its name or a param value is listed, so empty lists drop every event.
 */
package com.ss.android.dypay.miniapplog.filter;

import java.util.HashMap;
import java.util.HashSet;

/** Keeps only listed events. */
public final class AllowFilter extends EventFilter {
    public AllowFilter(HashSet<String> events, HashMap<String, HashSet<String>> params) {
        super(events, params);
    }

    @Override
    public boolean allows(String event, org.json.JSONObject eventParams) {
        return listed(event, eventParams);
    }
}
