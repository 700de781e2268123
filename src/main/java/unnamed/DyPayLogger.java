/*
 * Sends SDK events. reportEvent merges the pay globals' session fields and the event's params into
 * one JSON object, writes it to logcat and passes it to the app log started by init. logPage wraps
 * page fields into that path under an event name prefixed "out_wallet_cashier_". log and trackPage
 * only write to logcat. Until init has run, events reach logcat only.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.ss.android.dypay.base.DyPayGlobals;
import com.ss.android.dypay.base.ToBAppLogImpl;
import com.ss.android.dypay.miniapplog.DeepLinkStore;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's event log: adds the pay's session fields to each event and hands it to the app log.
 */
public final class DyPayLogger {
    private DyPayLogger() {
    }

    /** Starts the app log once. */
    public static synchronized void init(Context context) {
        // Checked and set under the class lock, so concurrent calls start one instance; a null
        // context leaves the log unstarted for a later call.
        if (DeepLinkStore.appLogImpl == null && context != null) {
            ToBAppLogImpl impl = new ToBAppLogImpl();
            impl.initMiniAppLog(context.getApplicationContext());
            DeepLinkStore.appLogImpl = impl;
        }
    }

    public static void reportEvent(DyPayGlobals globals, String event, JSONObject params) {
        JSONObject json = new JSONObject();
        try {
            if (globals != null) {
                json.put("client_session_id", globals.clientSessionId);
                json.put("app_id", globals.cjAppId);
                json.put("merchant_id", globals.merchantId);
                // The globals' extra params are added after the three fixed fields, so an entry
                // with the same name replaces one of them.
                for (Object entry : globals.eventParams.entrySet()) {
                    json.put(String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
                }
            }
            // Caller params go last and override any globals field with the same key.
            if (params != null) {
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    json.put(key, params.opt(key));
                }
            }
        } catch (Exception e) {
        }
        // If merging fails partway, the fields put so far are kept and the event is still logged
        // and sent.
        log(event + " " + json);
        ToBAppLogImpl impl = DeepLinkStore.appLogImpl;
        if (impl != null) {
            impl.onEventV3(event, json);
        }
    }

    public static void log(String message) {
        Log.i("DyPay", message);
    }

    /** A middle-page event; the mask marks defaulted arguments and is not read. */
    public static void logPage(String page, String label, String stage, JSONObject params, JSONObject extraParams, int mask) {
        JSONObject json = new JSONObject();
        try {
            json.put("label", label);
            json.put("stage", stage);
            // JSONObject.put with a null value removes the key, so null params or extra params are
            // left out of the event.
            json.put("params", params);
            json.put("extra_params", extraParams);
        } catch (Exception e) {
        }
        // Example: page "confirm" gives the event "out_wallet_cashier_confirm".
        reportEvent(DyPayGlobals.current, "out_wallet_cashier_" + page, json);
    }

    public static void trackPage(String spm) {
        log("page " + spm);
    }
}
