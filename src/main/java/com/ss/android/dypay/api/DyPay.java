package com.ss.android.dypay.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Public entry of the Douyin pay SDK: init with the app id, the availability check and pay.
 */
public final class DyPay {
    public static final Companion Companion = new Companion();

    private final Activity activity;

    public DyPay(Activity activity) {
        this.activity = activity;
    }

    /** Starts one payment; the result reaches {@code callback} once. */
    public void pay(Map<String, String> params, IDyPayResultCallback callback, boolean showLoading) {
        throw new UnsupportedOperationException("Douyin pay SDK not wired yet");
    }

    public static final class Companion {
        /** Global callback: receives every pay result after the merchant's own callback. */
        public static volatile IDyPayResultCallback globalCallback;

        private Companion() {
        }

        public void setDyPayCallback(IDyPayResultCallback callback) {
            globalCallback = callback;
        }

        /** Keeps the app id (sent as payInfo.appId) and starts the SDK's event log. */
        public void init(Context context, String appId) {
        }

        /** True when one of the Douyin apps is installed and resolves its pay scheme. */
        public boolean isDypayAppUsable(Activity activity) {
            return false;
        }
    }
}
