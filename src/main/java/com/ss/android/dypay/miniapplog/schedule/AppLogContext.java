/*
 * Ties the mini app log together for one application context. It opens the prefs store and the
 * event buffer, makes the id store from both, and then builds the upload header. eventFilter
 * starts null and may be swapped later; onEventV3 treats null as "allow all".
 */
package com.ss.android.dypay.miniapplog.schedule;

import android.content.Context;

import com.ss.android.dypay.miniapplog.filter.EventFilter;
import com.ss.android.dypay.miniapplog.store.ConfigStore;
import com.ss.android.dypay.miniapplog.store.EventBuffer;

import unnamed.AppLogConfig;
import unnamed.UserInfoStore;

/**
 * The mini app log's engine: its config, stores, event filter and ids.
 */
public final class AppLogContext {
    public final Context context;
    public final ConfigStore configStore;
    public final EventBuffer eventBuffer;
    public final UserInfoStore deviceManager;
    public volatile EventFilter eventFilter;
    private final AppLogConfig initConfig;

    public AppLogContext(Context context, AppLogConfig initConfig) {
        // The application context is kept so the engine holds no activity.
        this.context = context.getApplicationContext();
        this.initConfig = initConfig;
        this.configStore = new ConfigStore(this.context);
        this.eventBuffer = new EventBuffer();
        this.deviceManager = new UserInfoStore(configStore, eventBuffer);
        // Runs last because the header reads device and user ids from deviceManager.
        eventBuffer.setHeader(this.context, initConfig, deviceManager);
    }

    public AppLogConfig getInitConfig() {
        return initConfig;
    }

    public ConfigStore getSendingStrategy() {
        return configStore;
    }
}
