/*
 * An event passes unless its name or a param value is listed, so empty lists pass every event.
 */
package com.ss.android.dypay.miniapplog.filter;

import java.util.HashMap;
import java.util.HashSet;

/** Drops listed events. */
public final class BlockFilter extends EventFilter {
    public BlockFilter(HashSet<String> events, HashMap<String, HashSet<String>> params) {
        super(events, params);
    }

    @Override
    public boolean allows(String event, org.json.JSONObject eventParams) {
        return !listed(event, eventParams);
    }
}
