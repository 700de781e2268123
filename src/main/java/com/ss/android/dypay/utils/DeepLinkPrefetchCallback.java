/*
 * Handles a deep-link prefetch. A response is parsed as JSON, and a non-empty data.deep_link is
 * stored in the static DeepLinkStore.deepLink. Both the response path and the failure path then
 * report an out_wallet_cashier_fetch_deeplink_result event through DyPayLogger, with result 1 or 0
 * and is_prefetch set. Checked exceptions from the JSON calls are rethrown unchecked.
 */
package com.ss.android.dypay.utils;

import org.json.JSONObject;

import com.ss.android.dypay.base.DyPayGlobals;
import com.ss.android.dypay.miniapplog.DeepLinkStore;

import unnamed.DeepLinkFetchListener;
import unnamed.DyPayLogger;

public final class DeepLinkPrefetchCallback implements DeepLinkFetchListener {
    @Override
    public final void onPrefetchResponse(String response) {
        try {
            // A null response throws NullPointerException here, before parsing; the outer catch
            // rethrows it.
            response.getClass();
            // Malformed JSON, a nonzero code, a missing data object or an empty deep_link all
            // leave the stored link unchanged, and the event is still reported.
            try {
                JSONObject json = new JSONObject(response);
                if (json.optInt("code") == 0) {
                    JSONObject data = json.optJSONObject("data");
                    String deepLink = data != null ? data.optString("deep_link") : null;
                    if (deepLink != null) {
                        if (deepLink.length() <= 0) {
                            deepLink = null;
                        }
                        if (deepLink != null) {
                            DeepLinkStore.deepLink = deepLink;
                        }
                    }
                }
            } catch (Exception ignore) {
            }
            JSONObject eventJson = new JSONObject();
            eventJson.put("result", "1");
            eventJson.put("is_prefetch", "1");
            // Reports whatever the static store holds, which may come from an earlier prefetch if
            // this one yielded no link.
            eventJson.put("market_dy_scheme", DeepLinkStore.deepLink);
            DyPayLogger.reportEvent(DyPayGlobals.current, "out_wallet_cashier_fetch_deeplink_result", eventJson);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPrefetchFailed() {
        try {
            JSONObject json = new JSONObject();
            json.put("result", "0");
            json.put("is_prefetch", "1");
            DyPayLogger.reportEvent(DyPayGlobals.current, "out_wallet_cashier_fetch_deeplink_result", json);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
