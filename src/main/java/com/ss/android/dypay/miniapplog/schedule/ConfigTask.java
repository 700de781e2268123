/*
 * Fetches remote logging configuration on the schedule driven by ScheduledTask, validates each
 * setting into the config preferences and rebuilds the event filter. doWork posts a compressed
 * request carrying the event buffer header and accepts a reply only if its magic_tag matches. It
 * then writes clamped intervals, real-time events and the fetch interval, and stores event_list in
 * a separate preferences file. Returning true clears the base class failure count; false, which
 * includes network and parse failures, makes it take the next step from getBackoffSteps. The
 * stored fetch_interval is also the default delay between successful runs.
 */
package com.ss.android.dypay.miniapplog.schedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ss.android.dypay.activity.util.Compressor;
import com.ss.android.dypay.miniapplog.filter.AllowFilter;
import com.ss.android.dypay.miniapplog.filter.BlockFilter;
import com.ss.android.dypay.miniapplog.filter.EventFilter;
import com.ss.android.dypay.miniapplog.store.ConfigStore;
import com.ss.android.dypay.miniapplog.store.EventBuffer;
import com.ss.android.dypay.miniapplog.net.HttpResponse;
import com.ss.android.dypay.miniapplog.util.ApiUtils;
import com.ss.android.dypay.miniapplog.util.UrlBuilder;

public class ConfigTask extends ScheduledTask {
    @Override
    public long[] getBackoffSteps() {
        return RetryIntervals.configSteps;
    }

    @Override
    public long getDefaultDelay() {
        // Reads the interval doWork stores in milliseconds; before any successful fetch it falls
        // back to 21600000 ms, six hours.
        return this.context.configStore.prefs.getLong("fetch_interval", 21600000L);
    }

    @Override
    public String getTag() {
        return "Configure";
    }

    public ConfigTask(AppLogContext appLogContext) {
        // Seeds lastRunTime from the sending strategy, so the first due time is that value plus
        // the fetch interval.
        super(appLogContext, appLogContext.getSendingStrategy().getLastConfigTime());
    }

    @Override
    public boolean doWork() throws JSONException {
        EventBuffer eventBuffer = this.context.eventBuffer;
        JSONObject header = eventBuffer.getHeader();
        // Buffer state 0 or a missing header skips the request and returns false, which counts as
        // a failure for back-off.
        if (eventBuffer.getState() != 0 && header != null) {
            JSONObject requestBody = new JSONObject();
            requestBody.put("magic_tag", "ss_app_log");
            requestBody.put("header", header);
            requestBody.put("_gen_time", System.currentTimeMillis());
            requestBody.put("event_filter", 1);
            String url = ApiUtils.buildUrl(UrlBuilder.build(this.context.context, eventBuffer.getHeader(), this.context.getInitConfig().baseUrl, true), ApiUtils.CONFIG_PATH);
            HashMap<String, String> headers = ApiUtils.getHeaders();
            EventFilter eventFilter = null;
            HttpResponse response = null;
            try {
                // Compression and send errors are swallowed, leaving response null so the run ends
                // as a failure.
                byte[] data = Compressor.compress(requestBody.toString());
                response = ApiUtils.HttpSender.send(url, data, headers);
            } catch (Throwable ignored) {
            }
            JSONObject result = null;
            if (response != null) {
                try {
                    // Only JSONException is caught; any other exception escapes doWork and
                    // runIfDue records it as a failure.
                    result = new JSONObject(new String(response.body));
                    ApiUtils.checkResponse(result);
                } catch (JSONException ignored) {
                }
            }
            JSONObject config;
            // A reply without magic_tag ss_app_log, or without a config object, leaves stored
            // settings untouched and returns false.
            if (result != null && "ss_app_log".equals(result.optString("magic_tag", ""))) {
                config = result.optJSONObject("config");
            } else {
                config = null;
            }
            ConfigStore configStore = this.context.configStore;
            if (config != null) {
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor edit = configStore.prefs.edit();
                int sessionIntervalSeconds = config.optInt("session_interval", 0);
                long sessionInterval = sessionIntervalSeconds;
                // Arrives in seconds; values outside 1..604800 (one week) remove the key,
                // otherwise it is stored in ms, e.g. 1800 becomes 1800000.
                if (sessionInterval <= 0 || sessionInterval > 604800) {
                    edit.remove("session_interval");
                } else {
                    edit.putLong("session_interval", sessionInterval * 1000);
                }
                // Seconds to ms with a default of 60; only 10..300 seconds is kept, e.g. 5 gives
                // 5000, which is below 10000 and removed.
                long batchEventInterval = config.optInt("batch_event_interval", 60) * 1000L;
                if (batchEventInterval < 10000 || batchEventInterval > 300000) {
                    edit.remove("batch_event_interval");
                } else {
                    edit.putLong("batch_event_interval", batchEventInterval);
                }
                int sendLaunchTimely = config.optInt("send_launch_timely", 0);
                // Kept as the raw int, not converted to ms, when within 1..604800.
                if (sendLaunchTimely <= 0 || sendLaunchTimely > 604800) {
                    edit.remove("send_launch_timely");
                } else {
                    edit.putInt("send_launch_timely", sendLaunchTimely);
                }
                JSONArray realTimeEvents = config.optJSONArray("real_time_events");
                // An absent or empty array clears the previously stored list.
                if (realTimeEvents == null || realTimeEvents.length() <= 0) {
                    edit.remove("real_time_events");
                } else {
                    edit.putString("real_time_events", realTimeEvents.toString());
                }
                edit.putLong("app_log_last_config_time", currentTimeMillis);
                // Seconds to ms with a default of 21600; below 30 minutes or above 48 hours falls
                // back to six hours, e.g. 600 gives 600000, under 1800000, so 21600000 is stored.
                long fetchInterval = config.optLong("fetch_interval", 21600L) * 1000;
                if (fetchInterval < 1800000) {
                    fetchInterval = 21600000;
                }
                edit.putLong("fetch_interval", fetchInterval <= 172800000 ? fetchInterval : 21600000L);
                // apply writes asynchronously, while the filter file below is written with commit.
                edit.apply();
                AppLogContext appLogContext = this.context;
                Context context = appLogContext.context;
                try {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("min_applog_sp_filter_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor filterEditor = sharedPreferences.edit();
                    // The filter file is wiped and committed first, so a config without event_list
                    // leaves it empty and eventFilter null.
                    filterEditor.clear().commit();
                    if (config.has("event_list")) {
                        JSONObject eventList = config.optJSONObject("event_list");
                        if (eventList != null) {
                            int isBlock = eventList.optInt("is_block", 0);
                            filterEditor.putInt("is_block", isBlock);
                            HashSet<String> eventNames = new HashSet<>();
                            JSONArray events = eventList.optJSONArray("events");
                            if (events != null && events.length() > 0) {
                                for (int i = 0; i < events.length(); i++) {
                                    // Empty names are dropped and duplicates collapse in the set;
                                    // an empty set writes no events key.
                                    String eventName = events.optString(i);
                                    if (!TextUtils.isEmpty(eventName)) {
                                        eventNames.add(eventName);
                                    }
                                }
                            }
                            if (eventNames.size() > 0) {
                                filterEditor.putStringSet("events", eventNames);
                            }
                            HashMap<String, HashSet<String>> paramSets = new HashMap<>();
                            JSONObject params = eventList.optJSONObject("params");
                            if (params != null) {
                                // Each non-empty key with at least one non-empty value becomes a
                                // string set stored under that key name in the same file as
                                // is_block and events.
                                Iterator<String> keys = params.keys();
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    if (!TextUtils.isEmpty(next)) {
                                        HashSet<String> valueSet = new HashSet<>();
                                        JSONArray paramValues = params.optJSONArray(next);
                                        if (paramValues != null && paramValues.length() > 0) {
                                            for (int j = 0; j < paramValues.length(); j++) {
                                                String paramValue = paramValues.optString(j);
                                                if (!TextUtils.isEmpty(paramValue)) {
                                                    valueSet.add(paramValue);
                                                }
                                            }
                                        }
                                        if (valueSet.size() > 0) {
                                            paramSets.put(next, valueSet);
                                        }
                                    }
                                }
                            }
                            if (paramSets.size() > 0) {
                                for (Map.Entry<String, HashSet<String>> entry : paramSets.entrySet()) {
                                    filterEditor.putStringSet(entry.getKey(), entry.getValue());
                                }
                            }
                            // The filter file is committed before the filter object is built and
                            // installed.
                            filterEditor.commit();
                            // A positive is_block builds a BlockFilter. Zero or a negative value
                            // builds an AllowFilter from the same sets.
                            if (isBlock > 0) {
                                eventFilter = new BlockFilter(eventNames, paramSets);
                            } else {
                                eventFilter = new AllowFilter(eventNames, paramSets);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Assigned even when event_list was absent or building threw, so eventFilter
                // becomes null and any earlier filter is dropped.
                appLogContext.eventFilter = eventFilter;
                // True once the settings are saved, whether or not the filter step succeeded.
                return true;
            }
        }
        return false;
    }
}
