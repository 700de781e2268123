/*
 * Shows the H5 cashier in a WebView with the pay's intent extras added as query parameters. The
 * page reports its outcome through the JavaScript bridge: Bridge hops to the UI thread,
 * deliverResult sets an OK result with the three extras, then finishes. finish() is also the path
 * for every other exit, and it fills in the cancel result only when no result was set. resultSet
 * links those two paths, so a delivered result is never overwritten.
 */
package com.ss.android.dypay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ss.android.dypay.R;
import com.ss.android.dypay.base.DyPayGlobals;
import com.ss.android.dypay.views.DialogButtonListener;
import com.ss.android.dypay.views.PayConfirmDialog;

import org.json.JSONObject;

import unnamed.DyPayLogger;

/**
 * The H5 cashier: loads the cashier page with the pay's extras, asks before leaving it (retain
 * dialog), and returns the page's result (resultCode, errorMsg, extraParams) to the entrance page.
 * Leaving without one returns "1" (cancelled).
 */
public final class DyPayH5Activity extends BaseActivity {
    public static int launchMode;
    public static int pageState;

    /**
     * Set by deliverResult before it calls finish, so finish keeps the page's result instead of
     * writing the cancel answer over it.
     */
    private boolean resultSet;

    @Override
    public int getLayoutId() {
        return R.layout.dypay_activity_h5_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        findViewById(R.id.dy_pay_back_view).setOnClickListener(new DialogButtonListener(2, this));
        WebView webView = findViewById(R.id.dy_pay_webview);
        // JavaScript must be on for the page to reach the "dypay" object below as window.dypay.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(this), "dypay");
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // A missing url extra is parsed as an empty string, so the page is built from an empty URI
        // rather than throwing.
        Uri.Builder page = Uri.parse(url == null ? "" : url).buildUpon();
        // Only extras that are present are appended, so an absent key leaves no empty parameter.
        for (String key : new String[]{"payInfo", "sdk_ext", "scene", "fail_reason", "monitor_reason"}) {
            String value = intent.getStringExtra(key);
            if (value != null) {
                page.appendQueryParameter(key, value);
            }
        }
        if (intent.hasExtra("show_toast")) {
            // Sent only when the extra exists: true becomes "1", false "0".
            page.appendQueryParameter("show_toast", intent.getBooleanExtra("show_toast", true) ? "1" : "0");
        }
        webView.loadUrl(page.build().toString());
        // Mask 6 has bit 2 set (6 & 2 = 2), so no value is logged.
        reportEvent(this, "open", null, 6);
    }

    @Override
    public void onBackPressed() {
        new PayConfirmDialog(this, new PayResultCallback(this)).show();
        // Mask 4 has bit 2 clear (4 & 2 = 0), so the passed value is kept, here null.
        reportEvent(this, "retain_show", null, 4);
    }

    public void deliverResult(String resultCode, String errorMsg, String extraParams) {
        resultSet = true;
        setResult(RESULT_OK, new Intent().putExtra("resultCode", resultCode).putExtra("errorMsg", errorMsg).putExtra("extraParams", extraParams));
        finish();
    }

    @Override
    public void finish() {
        // Reached on any exit without a page result, such as the confirm dialog or the system
        // finishing the page. Setting the flag here keeps a second finish call from resetting it.
        if (!resultSet) {
            resultSet = true;
            setResult(RESULT_CANCELED, new Intent().putExtra("resultCode", "1").putExtra("errorMsg", "").putExtra("extraParams", ""));
        }
        super.finish();
    }

    /** An H5 page event; the mask marks value as left out. */
    public static void reportEvent(DyPayH5Activity activity, String event, String value, int mask) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", event);
            // org.json's put with a null value removes the key, so a masked event carries no
            // "value" at all.
            json.put("value", (mask & 2) != 0 ? null : value);
        } catch (Exception ignored) {
        }
        DyPayLogger.reportEvent(DyPayGlobals.current, "out_wallet_cashier_h5_page", json);
    }

    /** What the cashier page calls: window.dypay.onPayResult(code, msg, extra). */
    static final class Bridge {
        private final DyPayH5Activity page;

        Bridge(DyPayH5Activity page) {
            this.page = page;
        }

        @JavascriptInterface
        public void onPayResult(String resultCode, String errorMsg, String extraParams) {
            // JavaScript interface calls arrive off the UI thread, so the result is posted to it.
            // Null message and extra become "", but a null resultCode is passed on as is.
            page.runOnUiThread(() -> page.deliverResult(resultCode, errorMsg == null ? "" : errorMsg, extraParams == null ? "" : extraParams));
        }
    }
}
