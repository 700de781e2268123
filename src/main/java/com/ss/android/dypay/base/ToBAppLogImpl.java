/*
 * A thin wrapper over static state in DeepLinkStore that flushes the app log client, reads the
 * device id, sends v3 events and initializes logging. Failures inside flush, onEventV3 and
 * initMiniAppLog are swallowed, so callers never see them. initMiniAppLog initializes
 * DeepLinkStore and then brings the client's stored user unique id in line with DeepLinkStore's.
 */
package com.ss.android.dypay.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import unnamed.AppLogClient;
import unnamed.AppLogConfig;
import unnamed.UserInfoStore;

import com.ss.android.dypay.miniapplog.DeepLinkStore;

public final class ToBAppLogImpl {
    public void flush() {
        try {
            AppLogClient appLogInstance = DeepLinkStore.appLogClient;
            // While no client exists, the flush is skipped.
            if (appLogInstance != null) {
                appLogInstance.flush(null, true);
            }
        } catch (Throwable ignored) {
            /* no-op */
        }
    }

    public String getDeviceId() {
        String deviceId = DeepLinkStore.engine != null ?
                DeepLinkStore.engine.deviceManager.getDeviceId() : "";

        // Returns an empty string when there is no engine or the id is null, so callers never get
        // null.
        if (deviceId != null) {
            return deviceId;
        } else {
            return "";
        }
    }

    public void onEventV3(String name, JSONObject params) {
        // These null checks sit outside the try, so a null name or params throws
        // NullPointerException, while failures inside onEventV3 are swallowed.
        name.getClass();
        params.getClass();
        try {
            DeepLinkStore.onEventV3(name, params);
        } catch (Throwable ignored) {
            /* no-op */
        }
    }

    public void initMiniAppLog(Context context) {
        try {
            AppLogConfig config = new AppLogConfig(0, 0);

            if (TextUtils.isEmpty("outer_pay")) {
                Log.e("mini_applog_InitConfig", "channel is empty, please check!!!");
            }
            config.aid = 101000690;

            // A null context skips initialization entirely.
            if (context != null) {
                DeepLinkStore.init(context, config);
                String newId = DeepLinkStore.getUserUniqueId();

                AppLogClient appLogInstance = DeepLinkStore.appLogClient;
                if (appLogInstance != null) {
                    UserInfoStore userInfoStore = appLogInstance.dataStore;
                    String oldId = userInfoStore.getUserUniqueId();

                    // An update happens when the new id is empty but the old one is not, or when
                    // the new id is non-empty and differs. For example, new "" and old "a" stores
                    // ""; new "b" and old "a" stores "b"; new null and old null changes nothing.
                    boolean updateId = (TextUtils.isEmpty(newId) && !TextUtils.isEmpty(oldId)) ||
                            (!TextUtils.isEmpty(newId) && !TextUtils.equals(newId, oldId));

                    if (updateId) {
                        boolean saved = userInfoStore.updateValue("user_unique_id", newId);
                        // The preference write only happens when updateValue reports that it saved
                        // the value.
                        if (saved) {
                            userInfoStore.config.prefs.edit().putString("user_unique_id", newId).apply();
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            /* no-op */
        }
    }
}
