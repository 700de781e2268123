/*
 * Holds the pay SDK's process-wide static state and the Douyin app helpers. availability probes
 * the three apps in a fixed order with canOpen. buildPayIntent maps the chosen status to a package
 * and lets the caller fill in the rest. init creates the log engine and its client; onEventV3
 * reads that engine, filters each event and buffers it for upload. It does nothing until init has
 * run.
 */
package com.ss.android.dypay.miniapplog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ss.android.dypay.activity.PayResultCallback;
import com.ss.android.dypay.base.ToBAppLogImpl;
import com.ss.android.dypay.miniapplog.schedule.AppLogContext;
import com.ss.android.dypay.utils.AwemeAvailability;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import unnamed.AppLogClient;
import unnamed.AppLogConfig;
import unnamed.LauncherCallback;

/**
 * The SDK's static state: the app id, the pending result callback, the app log, and the helpers
 * that find and open the Douyin apps.
 */
public final class DeepLinkStore {
    public static volatile String appId;
    public static volatile String payScene;
    public static volatile String paySource;
    public static volatile String deepLink;
    public static boolean miuiChecked;
    public static boolean isMiui;
    public static volatile PayResultCallback resultCallback;
    public static volatile ToBAppLogImpl appLogImpl;
    public static volatile AppLogClient appLogClient;
    public static volatile AppLogContext engine;
    private static String deviceId;

    private DeepLinkStore() {
    }

    public static void apply(Object target, Function1 fill) {
        fill.invoke(target);
    }

    /** A device id that starts with the epoch millis of its creation. */
    public static synchronized String deviceId() {
        // Created once per process under the class lock. It is not persisted, so a new process
        // gets a new id. toHexString drops leading zeros, so the id's length varies.
        if (deviceId == null) {
            deviceId = System.currentTimeMillis() + Long.toHexString(new SecureRandom().nextLong());
        }
        return deviceId;
    }

    public static String romVersion() {
        return Build.DISPLAY;
    }

    /** MD5 hex of the text. */
    public static String digest(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // "%02x" pads each byte to two lowercase hex digits, giving 32 characters for the
                // 16-byte digest. Any failure yields "" instead.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String processPayInfo(String payInfo) {
        // Null becomes "" so callers never see null.
        return payInfo == null ? "" : payInfo;
    }

    /** Which Douyin app can take the pay, in the order Douyin, Lite, Hotsoon. */
    public static AwemeAvailability availability(Context context) {
        // The first match wins, so with both Douyin and Lite installed the result is
        // AWEME_AVAILABLE.
        if (canOpen(context, "com.ss.android.ugc.aweme", "dypay://aweme", null)) {
            return AwemeAvailability.AWEME_AVAILABLE;
        }
        if (canOpen(context, "com.ss.android.ugc.aweme.lite", "ttcjpay://dypay/awemelite", null)) {
            return AwemeAvailability.AWEME_LITE_AVAILABLE;
        }
        if (canOpen(context, "com.ss.android.ugc.live", "dypay8663://dypay/cashier", null)) {
            return AwemeAvailability.AWEME_HOTSOON_AVAILABLE;
        }
        return AwemeAvailability.UNAVAILABLE;
    }

    public static boolean canOpen(Context context, String pkg, String uri, Object extra) {
        // With no context there is nothing to ask, so the app counts as absent.
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        try {
            // The package is set on the intent, so only that app's activities match the scheme.
            // Any failure of the query counts as not installed.
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /** The login status a Douyin app's provider reports, or null. */
    public static Object queryProvider(Context context, String authority) {
        try {
            Bundle reply = context.getContentResolver().call(Uri.parse("content://" + authority), "login_status", null, null);
            // Gives three outcomes: true, false, or null when there is no reply, no "is_login" key
            // or the call fails.
            return reply != null && reply.containsKey("is_login") ? Boolean.valueOf(reply.getBoolean("is_login")) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static Intent buildPayIntent(AwemeAvailability status, LauncherCallback fill) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lite and Hotsoon map to their own packages. Every other status, UNAVAILABLE and null
        // included, falls back to the main Douyin package.
        String pkg = status == AwemeAvailability.AWEME_LITE_AVAILABLE ? "com.ss.android.ugc.aweme.lite"
                : status == AwemeAvailability.AWEME_HOTSOON_AVAILABLE ? "com.ss.android.ugc.live" : "com.ss.android.ugc.aweme";
        intent.setPackage(pkg);
        // The caller adds the data URI and extras. The package above is already set.
        fill.accept(intent);
        return intent;
    }

    public static boolean isOppoRom() {
        String display = Build.DISPLAY;
        // Locale.ROOT keeps the lowercasing the same under every device locale.
        return display != null && display.toLowerCase(Locale.ROOT).contains("coloros");
    }

    public static boolean manufacturerContains(String text) {
        // The build value is lowercased, so text must be lowercase to ever match.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(text);
    }

    public static boolean brandContains(String text) {
        return Build.BRAND != null && Build.BRAND.toLowerCase(Locale.ROOT).contains(text);
    }

    public static void init(Context context, AppLogConfig config) {
        // The engine is stored before the client is made, and onEventV3 drops events until this
        // has run.
        engine = new AppLogContext(context, config);
        appLogClient = new AppLogClient(engine);
    }

    /** No user id is set through the SDK's entry, so the log's user id stays empty. */
    public static String getUserUniqueId() {
        return "";
    }

    /** Stores the event for upload unless the server's filter drops it. */
    public static void onEventV3(String name, JSONObject params) {
        AppLogContext e = engine;
        // A null filter lets every event through. A filter that rejects the event, or a missing
        // engine, drops it silently.
        if (e == null || (e.eventFilter != null && !e.eventFilter.allows(name, params))) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event", name);
            event.put("params", params);
            // Stamped when the event is recorded, not when it is uploaded.
            event.put("local_time_ms", System.currentTimeMillis());
            e.eventBuffer.add(event);
        } catch (Exception ignored) {
        }
    }
}
