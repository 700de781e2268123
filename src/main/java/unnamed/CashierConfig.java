/*
 * Holds one merchant config built from the server JSON by fromJson. Absent keys keep their
 * defaults: login mode 1, call type "1", a 3600-second cache and no quota.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The merchant config the SDK caches per app id and merchant id (JSON as the config server sends
 * it).
 */
public final class CashierConfig {
    public int loginOptMode = 1;
    public String bizTag;
    public H5Config h5Fallback;
    public LaunchOptions launchOptions = new LaunchOptions();
    public int cacheSeconds = 3600;
    public Quota quota;
    public boolean flushAppLog;

    public String bizTag() {
        return bizTag;
    }

    public static CashierConfig fromJson(JSONObject json) {
        CashierConfig config = new CashierConfig();
        config.loginOptMode = json.optInt("login_opt_mode", 1);
        // With a null fallback, a missing biz_tag leaves bizTag null rather than empty.
        config.bizTag = json.optString("biz_tag", null);
        JSONObject h5 = json.optJSONObject("h5_fallback");
        if (h5 != null) {
            // h5Fallback stays null when h5_fallback is missing or is not an object.
            config.h5Fallback = new H5Config(h5.optInt("mode", 1), h5.optString("url", null));
        }
        JSONObject launch = json.optJSONObject("launch_options");
        if (launch != null) {
            config.launchOptions.monitorResult = launch.optBoolean("monitor_result");
            config.launchOptions.useDeepLink = launch.optBoolean("use_deep_link");
            config.launchOptions.callType = launch.optString("call_type", "1");
        }
        config.cacheSeconds = json.optInt("cache_seconds", 3600);
        // quota is only made when the key exists, so null means no quota, while a present
        // non-number value gives 0 seconds.
        if (json.has("quota_seconds")) {
            config.quota = new Quota();
            config.quota.seconds = json.optInt("quota_seconds");
        }
        // A missing flag reads as false.
        config.flushAppLog = json.optBoolean("flush_app_log");
        return config;
    }
}
