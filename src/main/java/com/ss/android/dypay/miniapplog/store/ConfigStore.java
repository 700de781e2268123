package com.ss.android.dypay.miniapplog.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app log's prefs: the server config and when it was last fetched.
 */
public final class ConfigStore {
    public final SharedPreferences prefs;

    public ConfigStore(Context context) {
        this.prefs = context.getSharedPreferences("dypay_mini_applog", Context.MODE_PRIVATE);
    }

    public long getLastConfigTime() {
        return prefs.getLong("app_log_last_config_time", 0L);
    }
}
