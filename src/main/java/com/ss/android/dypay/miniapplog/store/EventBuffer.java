/*
 * Buffers events in memory and keeps the header sent with them, every method holding the buffer's
 * lock. An uploader takes the queue with drain and returns a failed batch with putBack, ahead of
 * events added since.
 */
package com.ss.android.dypay.miniapplog.store;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppLogConfig;
import unnamed.UserInfoStore;

/**
 * The events waiting for upload and the header sent with them. State 0 until the header is built.
 */
public final class EventBuffer {
    private JSONObject header;
    private JSONArray events = new JSONArray();

    /**
     * Any failure while building the header leaves it null, and getState then reports 0.
     */
    public synchronized void setHeader(Context context, AppLogConfig config, UserInfoStore ids) {
        try {
            JSONObject h = new JSONObject();
            h.put("aid", config.aid);
            h.put("channel", config.channel);
            h.put("package", context.getPackageName());
            h.put("device_id", ids.getDeviceId());
            h.put("user_unique_id", ids.getUserUniqueId());
            h.put("os", "Android");
            h.put("os_version", Build.VERSION.RELEASE);
            h.put("device_model", Build.MODEL);
            header = h;
        } catch (Exception e) {
            header = null;
        }
    }

    public synchronized JSONObject getHeader() {
        return header;
    }

    /**
     * Fails with false when the header is null, because the thrown exception is caught.
     */
    public synchronized boolean putHeader(String key, String value) {
        try {
            header.put(key, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized int getState() {
        return header != null ? 1 : 0;
    }

    public synchronized void add(JSONObject event) {
        events.put(event);
    }

    /**
     * Swaps in a new array, so events added during an upload go to the next batch.
     */
    public synchronized JSONArray drain() {
        JSONArray out = events;
        events = new JSONArray();
        return out;
    }

    public synchronized void putBack(JSONArray failed) {
        // Failed events go first, then newer ones, keeping order: failed [a, b] with pending [c]
        // gives [a, b, c].
        JSONArray merged = new JSONArray();
        for (int i = 0; i < failed.length(); i++) {
            merged.put(failed.opt(i));
        }
        for (int i = 0; i < events.length(); i++) {
            merged.put(events.opt(i));
        }
        events = merged;
    }
}
