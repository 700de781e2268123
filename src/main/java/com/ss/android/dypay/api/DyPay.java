package com.ss.android.dypay.api;

import android.app.Activity;
import android.content.Context;

import com.ss.android.dypay.miniapplog.DeepLinkStore;
import com.ss.android.dypay.utils.AwemeAvailability;

import java.util.Map;

import unnamed.DyPayLogger;
import unnamed.PayLauncher2;

/**
 * Public entry of the Douyin pay SDK: init with the app id, the availability check and pay.
 */
public final class DyPay {
    public static final Api Companion = new Api();

    private final Activity activity;

    public DyPay(Activity activity) {
        this.activity = activity;
    }

    /** Starts one payment; the result reaches {@code callback} once. */
    public void pay(Map<String, String> params, IDyPayResultCallback callback, boolean showLoading) {
        new PayLauncher2(activity, params, callback, showLoading, false).startPayment();
    }

    /** The SDK-wide calls, reached as DyPay.Companion (the field). */
    public static final class Api {
        /** The host's global callback, kept for it; the SDK itself reads none. */
        public static volatile IDyPayResultCallback globalCallback;

        private Api() {
        }

        public void setDyPayCallback(IDyPayResultCallback callback) {
            globalCallback = callback;
        }

        /** Keeps the app id (sent as payInfo.appId) and starts the SDK's event log. */
        public void init(Context context, String appId) {
            DeepLinkStore.appId = appId;
            DyPayLogger.init(context);
        }

        /** True when one of the Douyin apps is installed and resolves its pay scheme. */
        public boolean isDypayAppUsable(Activity activity) {
            return DeepLinkStore.availability(activity) != AwemeAvailability.UNAVAILABLE;
        }
    }
}
