/*
 * Loads and caches the merchant config. fetch posts the request's fields as JSON to configUrl on a
 * new thread. On HTTP 200 with a "data" object, it stores that object and the storing time under
 * keys that KeyBuilder.join makes from app id and merchant id. cachedConfig reads the stored
 * object back through CashierConfig.fromJson. The prefs file is only opened by fetch, so
 * cachedConfig returns null until fetch has run once in the process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.dypay.miniapplog.net.HttpResponse;
import com.ss.android.dypay.miniapplog.util.ApiUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * Fetches the merchant config from the config server and caches it in prefs per app id and merchant
 * id. configUrl is a setting; with none set, a fetch reports failure.
 */
public final class ConfigRepository {
    public static volatile String configUrl;
    /**
     * Set by fetch and read from the worker thread and from callers, hence volatile.
     */
    private static volatile SharedPreferences prefs;

    private ConfigRepository() {
    }

    public static SharedPreferences preferences() {
        return prefs;
    }

    public static CashierConfig cachedConfig(String appId, String merchantId) {
        SharedPreferences sp = prefs;
        // Example key: app "a1" and merchant "m9" give "a1_m9_config".
        String text = sp != null ? sp.getString(KeyBuilder.join(appId, merchantId, "config"), null) : null;
        if (text == null) {
            return null;
        }
        try {
            return CashierConfig.fromJson(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    /** Fetches on a worker thread; onDone (may be null) gets Boolean success on the main thread. */
    public static void fetch(Context context, ConfigRequest request, boolean prefetch, Function1 onDone) {
        prefs = context.getApplicationContext().getSharedPreferences("dypay_merchant_config", Context.MODE_PRIVATE);
        // Read once before the thread starts, so changing configUrl later does not affect this
        // fetch.
        String url = configUrl;
        new Thread(() -> {
            boolean ok = false;
            if (url != null) {
                try {
                    JSONObject body = new JSONObject().put("app_id", request.appId).put("merchant_id", request.merchantId)
                            .put("extra_info", request.extraInfo).put("scene", request.scene);
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    HttpResponse response = ApiUtils.HttpSender.send(url, body.toString().getBytes(Charsets.UTF_8), headers);
                    // The body is parsed before the code is checked, so a non-JSON reply throws
                    // and ends as a logged failure.
                    JSONObject data = new JSONObject(new String(response.body, Charsets.UTF_8)).optJSONObject("data");
                    if (response.code == 200 && data != null) {
                        prefs.edit().putString(KeyBuilder.join(request.appId, request.merchantId, "config"), data.toString())
                                .putLong(KeyBuilder.join(request.appId, request.merchantId, "last_update_time"), System.currentTimeMillis())
                                .apply();
                        ok = true;
                    }
                } catch (Exception e) {
                    DyPayLogger.log("config fetch failed: " + e);
                }
            }
            boolean success = ok;
            if (onDone != null) {
                // Posted to the main looper so onDone runs on the UI thread; the write above uses
                // apply, so it may not be on disk yet.
                new Handler(Looper.getMainLooper()).post(() -> onDone.invoke(success));
            }
        }).start();
    }

    static String readAll(InputStream in) throws java.io.IOException {
        // try-with-resources closes the passed stream, also when reading fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), Charsets.UTF_8);
        }
    }
}
