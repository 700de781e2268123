/*
 * Holds back the push SDK's GtcProvider start-up until privacy consent is stored: onCreate
 * publishes the instance and starts the parent only when accepted_v1 is true, and otherwise
 * reports success with nothing started.
 */
package com.cyteza.mowo;

import android.content.Context;
import android.content.SharedPreferences;

import com.getui.gtc.base.GtcProvider;

/**
 * 替换默认 GtcProvider：仅当 `mwf_privacy.accepted_v1 == true` 时才进 super.onCreate()；
 * 用户未同意前不初始化 GTC。
 */
public final class PrivacyGtcProvider extends GtcProvider {
    public static PrivacyGtcProvider instance;
    public boolean initialized;

    @Override
    public final boolean onCreate() {
        instance = this;
        Context context = getContext();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("mwf_privacy", Context.MODE_PRIVATE);
            if (prefs != null && prefs.getBoolean("accepted_v1", false)) {
                return ensureInitialized();
            }
        }
        return true;
    }

    /**
     * 同意后触发初始化。
     */
    public final boolean ensureInitialized() {
        // A false result leaves the flag unset, so the next call tries again.
        if (initialized) return true;
        boolean ok = super.onCreate();
        initialized = ok;
        return ok;
    }
}
