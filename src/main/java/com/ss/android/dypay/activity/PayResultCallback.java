/*
 * Passes a payment result map on to the callback stored in a PayLauncher2, reports the result code
 * and error message as an event, and then may flush the app log. The launcher's listener field
 * caches a CashierConfig: when it is null, the config is looked up by the order's app id and
 * merchant id and stored back, so later results reuse it.
 */
package com.ss.android.dypay.activity;

import com.ss.android.dypay.api.IDyPayResultCallback;
import com.ss.android.dypay.base.DyPayGlobals;
import com.ss.android.dypay.base.ToBAppLogImpl;
import com.ss.android.dypay.bean.OrderInfo;
import com.ss.android.dypay.miniapplog.DeepLinkStore;

import java.util.Map;

import org.json.JSONObject;

import unnamed.CashierConfig;
import unnamed.ConfigRepository;
import unnamed.DyPayLogger;
import unnamed.PayLauncher2;

public final class PayResultCallback implements IDyPayResultCallback {
    public final Object state;

    public PayResultCallback(Object obj) {
        state = obj;
    }

    @Override
    public void onResult(Map map) {
        // A null map throws NullPointerException here, before anything is forwarded or logged.
        map.getClass();

        PayLauncher2 payLauncher = (PayLauncher2) state;
        IDyPayResultCallback callback = (IDyPayResultCallback) payLauncher.lock;
        // The forward happens first, so the caller's callback has already run if the reporting
        // below throws.
        if (callback != null) {
            callback.onResult(map);
        }

        DyPayGlobals dyPayGlobals = (DyPayGlobals) payLauncher.dispatcher;
        JSONObject jsonObject = new JSONObject();
        Object result = map.get("resultCode");
        // With org.json, putting a null value removes the key, so a missing resultCode or errorMsg
        // leaves code or msg out of the event.
        try {
            jsonObject.put("code", result);
        } catch (Exception ignored) {
            /* no-op */
        }
        result = map.get("errorMsg");
        try {
            jsonObject.put("msg", result);
        } catch (Exception ignored) {
            /* no-op */
        }
        DyPayLogger.reportEvent(dyPayGlobals, "out_wallet_rd_dy_pay_result_callback", jsonObject);

        CashierConfig config = (CashierConfig) payLauncher.listener;
        if (config == null) {
            config = ConfigRepository.cachedConfig(((OrderInfo) payLauncher.orderInfo).appId, ((OrderInfo) payLauncher.orderInfo).merchantId);
            payLauncher.listener = config;
        }
        // The flush only happens when a config was found and its flushAppLog flag is set.
        if (config != null && config.flushAppLog) {
            ToBAppLogImpl toBAppLogImpl = DeepLinkStore.appLogImpl;
            if (toBAppLogImpl != null) {
                toBAppLogImpl.flush();
            }
        }
    }
}
