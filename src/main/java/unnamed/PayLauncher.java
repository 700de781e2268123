/*
 * Starts an external payment in one of the target apps, or opens an H5 cashier page instead, and
 * reports the outcome to a stored result callback before finishing the entrance activity.
 * launchPayIntent builds and starts the app intent according to the configured call type, then
 * restarts a poll task that watches the target packages. fillIntentExtras adds the deep-link URL,
 * two cross-process result receivers and session event params to that intent. onPayResult either
 * relaunches for a login option or ends through finishWithResult, while retryPay, reopenCashier
 * and handleUninstalled handle the H5 fallback. Most methods require payState.payInfoData to be
 * set first, and several share static state in DeepLinkStore and LoginOptResolver.
 */
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.ss.android.dypay.activity.BaseActivity;
import com.ss.android.dypay.activity.DyPayEntranceActivity;
import com.ss.android.dypay.activity.DyPayH5Activity;
import com.ss.android.dypay.activity.PayResultCallback;
import com.ss.android.dypay.activity.StartActivityErrorLogger;
import com.ss.android.dypay.activity.receiver.CloseResultReceiver;
import com.ss.android.dypay.activity.receiver.ForwardResultReceiver;
import com.ss.android.dypay.base.DyPayGlobals;
import com.ss.android.dypay.bean.OrderInfo;
import com.ss.android.dypay.core.PayGuardTask;
import com.ss.android.dypay.miniapplog.DeepLinkStore;
import com.ss.android.dypay.utils.AwemeAvailability;
import com.ss.android.dypay.utils.CountdownTimerHelper;
import com.ss.android.dypay.utils.DeepLinkPrefetchCallback;
import com.ss.android.dypay.utils.DialogActionLambda;
import com.ss.android.dypay.utils.DyActivityResultMonitor;
import com.ss.android.dypay.utils.EventDispatcher;
import com.ss.android.dypay.views.CashierActionLambda;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayLauncher {
    /**
     * Package names handed to each new poll task created in launchPayIntent.
     */
    public static final Set<String> TARGET_PACKAGES = SetsKt.setOf(new String[]{"com.ss.android.ugc.aweme",
            "com.ss.android.ugc.aweme.lite", "com.ss.android.ugc.live"});

    /**
     * Extra failure details that reopenCashier serializes as the H5 fail_reason. It is read once
     * into a local there, so a concurrent replacement of this map cannot change it partway
     * through.
     */
    public volatile Map<String, Object> failReasonMap;
    /**
     * Holds the status poller, the source activity reference, the result monitor and the cached
     * Instrumentation used by onActivityStarted and launchPayIntent.
     */
    public PayHostHolder hostHolder;
    public long timestamp;
    /**
     * Current poll task. launchPayIntent pauses it and drops its queued callbacks before replacing
     * it, so at most one task is scheduled from here.
     */
    public EventDispatcher pollTask;
    /**
     * Loading view with its timeout timer. It may be null, and each call site checks for that.
     */
    public LoadingController loginWaiter;
    /**
     * Counts retryPay calls. The first call re-queries the config and any later call falls back to
     * the H5 cashier.
     */
    public int retryCount;
    public boolean autoLoginEnabled;
    /**
     * When set, reopenCashier passes show_toast=false. launchPayIntent clears it on each launch.
     */
    public boolean suppressToast;
    /**
     * Page info recorded for an unexpected page. A non-blank value is merged into the H5 fail
     * reason, and launchPayIntent resets it on each launch.
     */
    public String unexpectedPage;
    /**
     * Monitor details sent to the H5 page as monitor_reason. Like failReasonMap, it is read into a
     * local before use.
     */
    public volatile Map<String, ? extends Object> monitorInfo;
    public final DyPayEntranceActivity activity;
    public final PayState payState;
    public boolean loginOptAvailable;
    public LoginOptResolver loginOptHolder;
    public boolean callbackRegistered;

    public PayLauncher(DyPayEntranceActivity activity, PayState payState) {
        this.activity = activity;
        this.payState = payState;
    }

    /**
     * Points the intent at a deep-link URL chosen by app availability and adds the callback
     * receivers and event extras. It throws if payInfoData is unset. The payInfo string is
     * appended after "?payInfo=" as it stands.
     */
    public static final void fillIntentExtras(PayLauncher launcher, Intent intent) {
        String baseUrl;
        PayState dyPayState = launcher.payState;
        PayInfoData payInfoData = dyPayState.payInfoData;
        if (payInfoData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payInfoData");
            throw null;
        }

        String queryParam = "?payInfo=".concat(payInfoData.payInfo);
        // The choice is made on the ordinal of the availability returned by
        // resolveAppAvailability, so reordering that enum's constants would change which URL is
        // used.
        int appState = launcher.resolveAppAvailability().ordinal();

        baseUrl = switch (appState) {
            case 1 -> "ttcjpay://dypay/awemelite" + queryParam;
            case 2 -> "dypay8663://dypay/cashier" + queryParam;
            default -> {
                // Scheme depends on the stored pay scene
                String scheme = switch (DeepLinkStore.payScene == null ? "dypay://aweme" : DeepLinkStore.payScene) {
                    case "sign_and_pay" -> "ttcjpay://dypay/sign";
                    case "" -> "ttcjpay://dypay/cashier";
                    default -> "dypay://aweme";
                };
                yield scheme + queryParam;
            }
        };

        intent.setData(Uri.parse(baseUrl));

        // Handle callback for hiding loading screen
        CloseResultReceiver closeCallback = new CloseResultReceiver(null);
        // The weak reference keeps a receiver held by another process from keeping this launcher
        // and its activity alive.
        closeCallback.launcherRef = new WeakReference<>(launcher);
        // Writing the subclass to a Parcel and reading it back through ResultReceiver.CREATOR
        // produces a plain ResultReceiver that wraps the same binder. The receiving app can
        // unparcel it without the subclass, and its send() still reaches this receiver's
        // onReceiveResult.
        Parcel closeParcel = Parcel.obtain();
        closeCallback.writeToParcel(closeParcel, 0);
        // The position must be rewound to 0 before createFromParcel, or the read would start after
        // the written data.
        closeParcel.setDataPosition(0);
        ResultReceiver closeReceiverCopy = ResultReceiver.CREATOR.createFromParcel(closeParcel);
        closeParcel.recycle();
        intent.putExtra("hide_loading_callback", closeReceiverCopy);

        // Handle callback for forwarding result
        ForwardResultReceiver forwardCallback = new ForwardResultReceiver(null);
        forwardCallback.launcherRef = new WeakReference<>(launcher);
        Parcel forwardParcel = Parcel.obtain();
        forwardCallback.writeToParcel(forwardParcel, 0);
        forwardParcel.setDataPosition(0);
        ResultReceiver forwardReceiverCopy = ResultReceiver.CREATOR.createFromParcel(forwardParcel);
        forwardParcel.recycle();
        intent.putExtra("open_dy_callback", forwardReceiverCopy);

        // Extras for Login Options
        CashierConfig loginOptConfig = dyPayState.config();
        // "1" only when a config exists and its loginOptMode is 1. A null config gives "0".
        intent.putExtra("support_login_opt", loginOptConfig != null && loginOptConfig.loginOptMode == 1 ? "1" : "0");

        Bundle extraBundle = new Bundle();
        CashierConfig bizTagConfig = dyPayState.config();
        String bizTag = bizTagConfig != null ? bizTagConfig.bizTag() : null;

        // bizTag may be null when no config is loaded, and a null string is stored as is.
        extraBundle.putString("cj_biz_tag", bizTag);
        intent.putExtras(extraBundle);

        // Session event extras are added only when a global session exists.
        if (DyPayGlobals.current != null) {
            Bundle eventBundle = new Bundle();
            eventBundle.putString("clientSessionId", DyPayGlobals.current.clientSessionId);
            eventBundle.putString("cjAppId", DyPayGlobals.current.cjAppId);
            eventBundle.putString("cjSource", "outer_pay");
            eventBundle.putString("merchantId", DyPayGlobals.current.merchantId);
            eventBundle.putLong("baselineTime", DyPayGlobals.current.baselineTime);

            Bundle innerParams = new Bundle();

            // Copies eventParams into a Bundle by runtime type. Null values are skipped. Any other
            // type, such as a List, is stored as a string naming its class rather than failing.
            for (Map.Entry entry : (Set<Map.Entry>) DyPayGlobals.current.eventParams.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value == null) continue;

                if (value instanceof Boolean) {
                    innerParams.putBoolean(key, (Boolean) value);
                } else if (value instanceof String) {
                    innerParams.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    innerParams.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    innerParams.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    innerParams.putDouble(key, (Double) value);
                } else if (value instanceof Float) {
                    innerParams.putFloat(key, (Float) value);
                } else {
                    innerParams.putString(key, "Type not supported: " + value.getClass().getName());
                }
            }
            eventBundle.putBundle("eventParams", innerParams);
            intent.putExtras(eventBundle);
        }
    }

    /**
     * Handles the case where the target app cannot be used. In mode 1, which is also the mode when
     * parts is null, it opens the H5 cashier with request code 3000 and logs open_h5. In any other
     * mode it finishes with result code "2" and reports an uninstalled event. A JSONException
     * raised while building the post body is rethrown unchecked through sneakyThrow.
     */
    public static final void handleUninstalled(PayLauncher launcher, ConfigSource source, H5Config parts) {
        try {
            DyPayEntranceActivity hostActivity = launcher.activity;
            int mode = parts != null ? parts.mode : 1;
            String sdkExt = "";
            if (mode == 1) {
                // One-time MIUI detection
                if (!DeepLinkStore.miuiChecked) {
                    try {
                        DeepLinkStore.isMiui = Class.forName("miui.os.Build").getName().length() > 0;
                    } catch (Exception e) {
                    }
                    DeepLinkStore.miuiChecked = true;
                }
                if (DeepLinkStore.isMiui) {
                    JSONObject praiseBody = new JSONObject();
                    praiseBody.put("app_id", "YOUR_APP_ID");
                    praiseBody.put("source", "caijing");
                    praiseBody.put("package_name", "com.ss.android.ugc.aweme");
                    Charset charset = Charsets.UTF_8;
                    byte[] tokenPart1 = "YOUR_TOKEN_PART_1".getBytes(charset);
                    byte[] tokenPart2 = "YOUR_TOKEN_PART_2".getBytes(charset);
                    byte[] tokenPart3 = "YOUR_TOKEN_PART_3".getBytes(charset);
                    byte[] tokenPart4 = "YOUR_TOKEN_PART_4".getBytes(charset);
                    // The four byte pieces are joined in order and decoded as UTF-8 into the token
                    // field.
                    byte[] token = ArraysKt.plus(
                            ArraysKt.plus(ArraysKt.plus(tokenPart1, tokenPart2), tokenPart3),
                            tokenPart4);
                    praiseBody.put("token", new String(token, charset));
                    praiseBody.put("source_package_name", hostActivity.getPackageName());
                    String body = praiseBody.toString();
                    DeepLinkPrefetchCallback callback = new DeepLinkPrefetchCallback();
                    // The post runs on its own thread and does not block the H5 launch below.
                    new Thread(new HttpPostTask("https://praisewindow.example/zebra/praise/url", body, callback, 4)).start();
                }

                String h5Url;
                if (parts != null) {
                    h5Url = parts.url;
                } else {
                    h5Url = null;
                }
                // Both a null URL and a blank URL fall back to the built-in cashier page.
                if ((h5Url != null && StringsKt.isBlank(h5Url)) || h5Url == null) {
                    h5Url = "https://cashier.example/cashdesk/h5-ssr/open-v0.html?hide_title_bar=1&disable_bounce=1&trans_status_bar=1";
                }

                PayInfoData payInfoData = launcher.payState.payInfoData;
                if (payInfoData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payInfoData");
                    throw null;
                }
                String payInfo = payInfoData.payInfo;
                String processedPayInfo = DeepLinkStore.processPayInfo(payInfo);
                try {
                    // A payInfo string that is not valid JSON leaves sdkExt at its initial empty
                    // value.
                    String parsedExt = new JSONObject(payInfo).optString("sdk_ext");
                    sdkExt = parsedExt;
                } catch (JSONException e) {
                }

                Intent h5Intent = new Intent(hostActivity, DyPayH5Activity.class);
                h5Intent.putExtra("url", h5Url);
                h5Intent.putExtra("payInfo", processedPayInfo);
                h5Intent.putExtra("sdk_ext", sdkExt);
                ActivityHelper.startForResult(hostActivity, h5Intent, 3000, null,
                        StartActivityErrorLogger.DEFAULT_MODE, null);

                JSONObject eventParameters = new JSONObject();
                String requestName = source.value;
                try {
                    eventParameters.put("config_source", requestName);
                } catch (Exception e) {
                }
                try {
                    eventParameters.put("from_source", "uninstall");
                } catch (Exception e) {
                }
                // Flags 10 set bits 2 and 8, so the stage is empty and extraParams is dropped
                // while eventParameters is kept.
                trackMiddlePage(launcher, "open_h5", eventParameters, null, 10);
                return;
            }
            launcher.finishWithResult(String.valueOf(2), "\u672a\u5b89\u88c5\u6296\u97f3", "");
            JSONObject eventParameters = new JSONObject();
            DyPayLogger.reportEvent(DyPayGlobals.current, "out_wallet_cashier_uninstalled", eventParameters);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Called after the external activity starts. It logs the event with flags 14, which drops both
     * JSON params and empties the stage, then restarts the status poller's countdown.
     */
    public static final void onActivityStarted(PayLauncher launcher, TriggerFrom trigger) {
        trackMiddlePage(launcher, "start_activity_success", null, null, 14);

        if (launcher.hostHolder != null) {
            // The trigger's value is passed to the new countdown as its id.
            String sid = trigger.value;

            TimerEventSender poller = (TimerEventSender) launcher.hostHolder.statusPoller;

            if (poller != null) {
                CountdownTimerHelper oldTimer = (CountdownTimerHelper) poller.timer;

                // The old countdown is cancelled first so two timers never tick for the same
                // poller.
                if (oldTimer != null) oldTimer.cancel();

                // The state and tick count are reset so the new countdown starts from zero.
                poller.state = "CALLING";
                poller.tickCount = 0;

                CountdownTimerHelper timer = new CountdownTimerHelper(poller, sid, poller.totalMillis,
                        poller.intervalMillis);
                poller.timer = timer;
                timer.start();
            }
        }

        // Suppresses the transition animation on the entrance activity.
        ActivityHelper.disableTransition(launcher.activity);
    }

    /**
     * Bit 2 clears the stage, bit 4 drops params and bit 8 drops extraParams. For example, flags
     * 10 keep params, while flags 14 drop both JSON objects.
     */
    public static void trackMiddlePage(PayLauncher launcher, String label, JSONObject params, JSONObject extraParams, int flags) {
        String stage = (flags & 2) != 0 ? "" : "dy_start_success";
        params = (flags & 4) != 0 ? null : params;
        extraParams = (flags & 8) != 0 ? null : extraParams;

        DyPayLogger.logPage("middle_page", label, stage, params, extraParams, 32);
    }

    /**
     * Retries once through the config query, showing the loading view first. From the second call
     * onward it reopens the H5 cashier with an UNKNOWN source and dismisses the loading view.
     */
    public final void retryPay() {
        int retries = ++this.retryCount;

        if (retries <= 1) {
            LoadingController wrapper = this.loginWaiter;
            if (wrapper != null) {
                wrapper.show();
            }
            // With the pre-increment, the first call sees retries == 1 and takes this branch, and
            // the second call sees 2 and falls back to H5.
            this.queryWithCache("try_continue_pay", new RetrySuccessAction(this, 1), new RetryFailureAction(this, 1));
        } else {
            ConfigSource source = ConfigSource.UNKNOWN;
            CashierConfig config = this.payState.config();
            this.reopenCashier(source, config != null ? config.h5Fallback : null);
            LoadingController invoker = this.loginWaiter;
            if (invoker != null) {
                invoker.dismiss();
            }
        }
    }

    /**
     * A null intent is only logged and nothing finishes. A missing resultCode is treated as "2".
     */
    public final void onPayResult(Intent intent) {
        String errorMsg;
        String errorMsgExtra;
        if (intent != null) {
            String code = intent.getStringExtra("resultCode");
            if (code == null) {
                code = String.valueOf(2);
            }

            // The switch compares hash codes before equals. "201".hashCode() is 49587 and
            // "202".hashCode() is 49588, so these two codes relaunch with a login option and every
            // other code finishes.
            int hash = code.hashCode();

            if (hash != 49587) {
                if (hash == 49588) {
                    if (code.equals("202")) {
                        // The static loginOpt set here is what resolveAppAvailability reads to
                        // redirect the relaunch to the matching app.
                        LoginOptResolver.loginOpt = LoginOption.AWEME_HOTSOON_LOGIN_OPT;
                        this.launchPayIntent(TriggerFrom.LOGIN_OPT, AwemeAvailability.AWEME_HOTSOON_AVAILABLE);
                        return;
                    }
                }
            } else if (code.equals("201")) {
                LoginOptResolver.loginOpt = LoginOption.AWEME_LITE_LOGIN_OPT;
                this.launchPayIntent(TriggerFrom.LOGIN_OPT, AwemeAvailability.AWEME_LITE_AVAILABLE);
                return;
            }

            errorMsgExtra = intent.getStringExtra("errorMsg");
            // Missing errorMsg and extraParams become "unknown" and "" so the result map never
            // carries nulls.
            errorMsg = errorMsgExtra == null ? "unknown" : errorMsgExtra;
            String params = intent.getStringExtra("extraParams");

            if (params == null) {
                params = "";
            }

            this.finishWithResult(code, errorMsg, params);
        } else {
            DyPayLogger.log("onActivityPayResult_intent_null");
        }
    }

    /**
     * Opens the H5 cashier in the try_continue_pay scene with request code 3000 in continue-pay
     * mode. It passes the fail reason and monitor details as JSON strings and logs open_h5 with
     * from_source=cancel.
     */
    public final void reopenCashier(ConfigSource source, H5Config detail) {
        String h5Url;
        if (detail != null) {
            h5Url = detail.url;
        } else {
            h5Url = null;
        }
        if ((h5Url != null && StringsKt.isBlank(h5Url)) || h5Url == null) {
            h5Url = "https://cashier.example/cashdesk/h5-ssr/open-v0.html?hide_title_bar=1&disable_bounce=1&trans_status_bar=1";
        }

        Map<String, Object> failMap;
        String unexpectedPage = this.unexpectedPage;
        // A blank unexpectedPage counts as absent. A non-blank one is added to a copy of
        // failReasonMap, so the shared map itself is never modified here.
        if (unexpectedPage != null) {
            String trimmed = StringsKt.isBlank(unexpectedPage) ? null : unexpectedPage;
            if (trimmed != null) {
                Map<String, Object> existing = this.failReasonMap;
                if (existing != null) {
                    failMap = new LinkedHashMap(existing);
                } else {
                    failMap = new LinkedHashMap();
                }
                failMap.put("unexpected_page_info", trimmed);
            } else {
                failMap = this.failReasonMap;
            }
        } else {
            failMap = this.failReasonMap;
        }

        DyPayEntranceActivity hostActivity = this.activity;
        PayState state = this.payState;
        PayInfoData payInfoData = state.payInfoData;
        if (payInfoData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payInfoData");
            throw null;
        }
        String payInfo = payInfoData.payInfo;
        boolean showToast = !suppressToast;
        Map<String, ? extends Object> monitorInfo = this.monitorInfo;
        String processedPayInfo = DeepLinkStore.processPayInfo(payInfo);
        String sdkExt;
        // Invalid payInfo JSON gives an empty sdk_ext.
        try {
            JSONObject payInfoJson = new JSONObject(payInfo);
            sdkExt = payInfoJson.optString("sdk_ext");
        } catch (JSONException unused) {
            sdkExt = "";
        }

        Intent h5Intent = new Intent(hostActivity, DyPayH5Activity.class);
        h5Intent.putExtra("url", h5Url);
        h5Intent.putExtra("payInfo", processedPayInfo);
        h5Intent.putExtra("scene", "try_continue_pay");
        h5Intent.putExtra("show_toast", showToast);
        // The fail_reason and monitor_reason extras are only added when their maps exist.
        if (failMap != null) {
            String failSerialized = ActivityHelper.toJson(failMap).toString();
            failSerialized.getClass();
            h5Intent.putExtra("fail_reason", failSerialized);
        }
        if (monitorInfo != null) {
            String monitorSerialized = ActivityHelper.toJson(monitorInfo).toString();
            monitorSerialized.getClass();
            h5Intent.putExtra("monitor_reason", monitorSerialized);
        }
        h5Intent.putExtra("sdk_ext", sdkExt);

        ActivityHelper.startForResult(hostActivity, h5Intent, 3000, null, StartActivityErrorLogger.CONTINUE_PAY_MODE, null);

        JSONObject eventParameters = new JSONObject();
        String requestName = source.value;
        try {
            eventParameters.put("config_source", requestName);
        } catch (Exception e) {
        }
        try {
            eventParameters.put("from_source", "cancel");
        } catch (Exception e) {
        }
        trackMiddlePage(this, "open_h5", eventParameters, null, 10);
    }

    /**
     * Shows the loading view, reports the launch, optionally attaches a result monitor on API 34
     * and above, builds the launch intent by call type, starts it for a result and restarts the
     * package poll task.
     */
    public final void launchPayIntent(TriggerFrom from, AwemeAvailability appStatus) {
        // Loading indicator, only while the entrance activity is alive
        LoadingController loader = this.loginWaiter;
        if (loader != null) {

            DyPayEntranceActivity entranceActivity;
            Intent entranceIntent;

            boolean activityAlive = false;
            if (loader.activityRef instanceof WeakReference ref) {
                entranceActivity = (DyPayEntranceActivity) ref.get();
                activityAlive = (entranceActivity != null);
            }

            // Loading stays on unless a live entrance activity's intent carries showLoading=false.
            // A cleared reference leaves it on.
            boolean showLoading = true;
            if (activityAlive && loader.activityRef instanceof WeakReference ref2) {
                entranceActivity = (DyPayEntranceActivity) ref2.get();

                if (entranceActivity != null && (entranceIntent = entranceActivity.getIntent()) != null) {
                    showLoading = entranceIntent.getBooleanExtra("showLoading", true);
                }
            }

            if (showLoading) {

                // Any previous timeout timer is cancelled so only the newest one can fire.
                if (loader.timeoutTimer instanceof LoadingTimeoutTimer existingJob) {
                    existingJob.cancel();
                }

                LoadingTimeoutTimer timer = new LoadingTimeoutTimer(loader, loader.timeoutMillis());
                loader.timeoutTimer = timer;
                timer.start();

                // Login-opt relaunches do not show the loading view again
                if (from != TriggerFrom.LOGIN_OPT) {
                    loader.show();
                }
            }
        }

        JSONObject logParams = new JSONObject();
        String trigger = from.value;
        try {
            logParams.put("trigger_from", trigger);
        } catch (Exception e) {
        }
        DyPayLogger.reportEvent(DyPayGlobals.current, "out_wallet_cashier_out_to_in", logParams);

        // Each new launch clears toast suppression, so reopenCashier shows the toast again unless
        // something sets it later.
        this.suppressToast = false;

        // The monitor is only attached when the config enables monitorResult, a host holder
        // exists, its source activity is still alive and no monitor has been created yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CashierConfig pluginInfo = this.payState.config();

            if (pluginInfo != null && pluginInfo.launchOptions.monitorResult) {
                PayHostHolder hostHolder = this.hostHolder;
                if (hostHolder != null) {
                    CashierActionLambda handler = new CashierActionLambda(2, this, from);

                    WeakReference sourceActivityRef = (WeakReference) hostHolder.activityRef;
                    DyPayEntranceActivity sourceActivity = sourceActivityRef != null ? (DyPayEntranceActivity) sourceActivityRef.get() : null;

                    if (sourceActivity != null && (DyActivityResultMonitor) hostHolder.resultMonitor == null) {
                        hostHolder.resultMonitor = new DyActivityResultMonitor(new DelegatingCallback(12, handler));

                        // Reads the activity's private Instrumentation to attach the result monitor
                        if ((Instrumentation) hostHolder.instrumentation == null) {
                            Instrumentation extractedInstrument = null;
                            try {
                                Field instrumentationFlag = Activity.class.getDeclaredField("mInstrumentation");
                                instrumentationFlag.setAccessible(true);

                                Object fieldValue = instrumentationFlag.get(sourceActivity);
                                extractedInstrument = (Instrumentation) (fieldValue instanceof Instrumentation ? fieldValue : null);
                            } catch (Throwable e) {
                            }
                            hostHolder.instrumentation = extractedInstrument;
                        }

                        Instrumentation workingInstrument = (Instrumentation) hostHolder.instrumentation;

                        if (workingInstrument != null) {
                            workingInstrument.addMonitor((DyActivityResultMonitor) hostHolder.resultMonitor);
                        }
                    }
                }
            }
        }

        String callStyle;
        Intent intent;
        int mode;
        CashierConfig pluginInfo = this.payState.config();
        LauncherCallback sub = new LauncherCallback(this, 0);

        // A null config counts as call-type mode, with type "1". Deep-link mode 2 applies only
        // when callType is outside "1"–"3" and useDeepLink is set. Otherwise mode 3 builds a bare
        // VIEW intent.
        boolean dpayAvailable = pluginInfo != null && pluginInfo.launchOptions.useDeepLink;
        boolean useCallType;
        if (pluginInfo != null) {
            LaunchOptions launchOptions = pluginInfo.launchOptions;
            useCallType = ArraysKt.contains(new String[]{"1", "2", "3"}, launchOptions.callType);
        } else {
            useCallType = true;
        }

        if (useCallType) {
            intent = DeepLinkStore.buildPayIntent(appStatus, sub);
            String typeMarker = pluginInfo != null ? pluginInfo.launchOptions.callType : "1";

            // Each branch yields the intent to start and a style marker. SEND gives "2", a chooser
            // gives "3" and the plain intent gives "0".
            Pair kvPair = switch (typeMarker) {
                // Type "1" chooses by device maker. For example, a device matching the second
                // maker group gets a chooser and the recorded style "1_3".
                case "1" -> {
                    // Launch style chosen by device maker
                    if (DeepLinkStore.isOppoRom() || DeepLinkStore.manufacturerContains("oppo")
                            || (DeepLinkStore.brandContains("oneplus") || DeepLinkStore.manufacturerContains("oneplus"))) {
                        intent.setAction("android.intent.action.SEND");
                        yield new Pair(intent, "2");
                    } else if (DeepLinkStore.manufacturerContains("xiaomi") || DeepLinkStore.manufacturerContains("redmi")
                            || (DeepLinkStore.brandContains("huawei") || DeepLinkStore.manufacturerContains("huawei"))
                            || (DeepLinkStore.brandContains("samsung") || DeepLinkStore.manufacturerContains("samsung"))
                            || (DeepLinkStore.brandContains("realme") || DeepLinkStore.manufacturerContains("realme"))) {
                        yield new Pair(Intent.createChooser(intent, ""), "3");
                    } else {
                        yield new Pair(intent, "0");
                    }
                }
                case "2" -> {
                    intent.setAction("android.intent.action.SEND");
                    yield new Pair(intent, typeMarker);
                }
                case "3" -> {
                    yield new Pair(Intent.createChooser(intent, ""), typeMarker);
                }
                default -> new Pair(intent, "0");
            };

            callStyle = (String) kvPair.getSecond();
            intent = (Intent) kvPair.getFirst();

            // The recorded style joins the configured type and the chosen style, for example "2_2"
            // or "3_3".
            callStyle = typeMarker + "_" + callStyle;

            if (DyPayGlobals.current != null) {
                DyPayGlobals.current.eventParams.put("opt_call_type", callStyle);
            }
            mode = 1;
        } else if (dpayAvailable) {
            intent = DeepLinkStore.buildPayIntent(appStatus, sub);
            mode = 2;
        } else {
            Intent legacyIntent = new Intent("android.intent.action.VIEW");
            sub.accept(legacyIntent);
            intent = legacyIntent;
            mode = 3;
        }

        if (DyPayGlobals.current != null) {
            // Records which of the three modes built the intent: 1 for call type, 2 for deep link
            // and 3 for legacy.
            DyPayGlobals.current.eventParams.put("intent_type", Integer.valueOf(mode));
        }

        DyPayEntranceActivity standardIntentLauncher = this.activity;
        // The same dispatch item backs all three callbacks passed to startForResult, told apart by
        // index 0, error callback 5 and index 1.
        LaunchResultHandler dispatchItem = new LaunchResultHandler(this, from, 0);

        ActivityHelper.startForResult(standardIntentLauncher, intent, DyPayEntranceActivity.DOUYIN_REQUEST_CODE,
                new DialogActionLambda(dispatchItem, 0),
                new ErrorCallback(5, dispatchItem),
                new DialogActionLambda(dispatchItem, 1)
        );

        // Restart the poll task watching the target packages
        EventDispatcher workTask = this.pollTask;
        if (workTask != null) {
            // The old task is paused and its handler is cleared, so no queued check from an
            // earlier launch runs against the new state.
            workTask.paused = true;
            workTask.mainHandler.removeCallbacksAndMessages(null);
        }
        this.pollTask = null;
        // Clears any unexpected-page record from a previous launch so it cannot reach a later fail
        // reason.
        this.unexpectedPage = null;

        Context appContext = this.activity.getApplicationContext();
        appContext.getClass();

        Set packageFilters = TARGET_PACKAGES;
        LauncherCallback packageMapper = new LauncherCallback(this, 1);

        Context applicationContext = appContext.getApplicationContext();
        // The poll task gets the application context rather than the activity, so it does not hold
        // the activity.
        EventDispatcher newPollTask = new EventDispatcher(Objects.requireNonNull(applicationContext), packageFilters, packageMapper);

        newPollTask.attemptCount = 0;
        newPollTask.paused = false;

        if (!newPollTask.paused) {
            Handler localHandler = newPollTask.mainHandler;
            PayGuardTask implTask = new PayGuardTask(1, newPollTask);
            // The first check is posted 200 ms after launch.
            localHandler.postDelayed(implTask, 200L);
        }

        this.pollTask = newPollTask;
    }

    /**
     * Runs onCached and refreshes in the background when a cached config is still fresh. Otherwise
     * it waits on a fresh fetch, and onFailure is handed the failure path.
     */
    public final void queryWithCache(String scene, Function0 onCached, FailureCallback onFailure) {
        PayInfoData payDetails = this.payState.payInfoData;
        String merchantId;
        String appId;

        if (payDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payInfoData");
            throw null;
        } else {
            OrderInfo merchant = payDetails.merchant;
            appId = merchant.appId;
            merchantId = merchant.merchantId;

            long lastUpdateTime = 0;

            SharedPreferences prefs = ConfigRepository.preferences();
            if (prefs != null) {
                // A missing preferences store or key leaves lastUpdateTime at 0, which makes the
                // cache age the full current time and forces a fetch.
                lastUpdateTime = prefs.getLong(KeyBuilder.join(appId, merchantId, "last_update_time"), 0L);
            }

            // Cached config is reused while younger than its cache lifetime
            CashierConfig cachedConfig = ConfigRepository.cachedConfig(appId, merchantId);
            // Without a cached config the default is 3600 seconds, but the else branch is taken
            // anyway. For example, with cacheSeconds 600 and a last update 300000 ms ago, 300000 <
            // 600000 holds, so onCached runs at once and a refresh follows with no callback.
            int timeout = cachedConfig != null ? cachedConfig.cacheSeconds : 3600;

            long maxAgeMillis = timeout * 1000L;
            long now = System.currentTimeMillis();

            if (cachedConfig != null && now - lastUpdateTime < maxAgeMillis) {
                onCached.invoke();
                this.fetchPayInfo(scene, null);
            } else {
                CashierActionLambda lambda = new CashierActionLambda(3, this, onFailure);
                this.fetchPayInfo(scene, lambda);
            }
        }
    }

    /**
     * Requests the cashier config for this merchant and hands the result to payState through a
     * callback. The callback also wraps the optional lambda, which is null for background
     * refreshes.
     */
    public final void fetchPayInfo(String scene, CashierActionLambda lambda) {
        PayInfoData payInfoData = this.payState.payInfoData;

        if (payInfoData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payInfoData");
            throw null;
        } else {
            OrderInfo basicInfo = payInfoData.merchant;
            ConfigRequest paramsAccessor = new ConfigRequest(basicInfo.appId, basicInfo.merchantId, basicInfo.extraInfo);

            // An empty scene leaves the request's scene unset.
            if (scene.length() > 0) {
                paramsAccessor.scene = scene;
            }

            CashierActionLambda callbackHolder = new CashierActionLambda(1, this.payState, lambda);
            ConfigRepository.fetch(this.activity, paramsAccessor, false, callbackHolder);
        }
    }

    /**
     * Delivers the result map to the stored callback once, then clears it, so a later call only
     * logs that the callback is null. Errors while finishing the activity are swallowed.
     */
    public final void finishWithResult(String resultCode, String errorMsg, String extraParams) {
        BaseActivity anchorActivity = this.activity;
        PayResultCallback callbackItem = DeepLinkStore.resultCallback;

        if (callbackItem != null) {
            Pair[] params = new Pair[]{
                    new Pair("resultCode", resultCode),
                    new Pair("errorMsg", errorMsg),
                    new Pair("extraParams", extraParams)
            };
            callbackItem.onResult(MapsKt.mapOf(params));
        } else {
            DyPayLogger.log("dypay_result_callback_null");
        }

        DeepLinkStore.resultCallback = null;

        try {
            anchorActivity.finish();
            ActivityHelper.disableTransition(anchorActivity);
        } catch (Throwable e) {
        }
    }

    /**
     * Starts from payState.appStatus and throws if it is unset. With a resolver present, it may
     * switch to the lite or the other target app based on the static loginOpt, and, for
     * loginOptMode 2, on which app reports a logged-in user.
     */
    public final AwemeAvailability resolveAppAvailability() {
        AwemeAvailability initState = this.payState.appStatus;
        DyPayEntranceActivity noActivity = null;

        if (initState != null) {
            LoginOptResolver resolver = this.loginOptHolder;
            AwemeAvailability finalNativeStatus = initState;

            if (resolver != null) {
                Reference activityRef = resolver.activityRef;

                // Each redirect applies only while the status is still AWEME_AVAILABLE and the
                // matching app's scheme can be opened. Because of that, at most one of these two
                // checks changes it.
                if (initState == AwemeAvailability.AWEME_AVAILABLE && LoginOptResolver.loginOpt == LoginOption.AWEME_LITE_LOGIN_OPT) {
                    DyPayEntranceActivity workingActivity = noActivity;
                    // The activity is re-read from the weak reference for each check and may be
                    // null once it has been collected.
                    if (activityRef != null) workingActivity = (DyPayEntranceActivity) activityRef.get();
                    if (DeepLinkStore.canOpen(workingActivity, "com.ss.android.ugc.aweme.lite", "ttcjpay://dypay/awemelite", null)) {
                        finalNativeStatus = AwemeAvailability.AWEME_LITE_AVAILABLE;
                    }
                }

                if (finalNativeStatus == AwemeAvailability.AWEME_AVAILABLE && LoginOptResolver.loginOpt == LoginOption.AWEME_HOTSOON_LOGIN_OPT) {
                    DyPayEntranceActivity workingActivity = noActivity;
                    if (activityRef != null) workingActivity = (DyPayEntranceActivity) activityRef.get();
                    if (DeepLinkStore.canOpen(workingActivity, "com.ss.android.ugc.live", "dypay8663://dypay/cashier", null)) {
                        finalNativeStatus = AwemeAvailability.AWEME_HOTSOON_AVAILABLE;
                    }
                }

                Reference stateRef = resolver.stateRef;
                if (stateRef != null) {
                    PayState state = (PayState) stateRef.get();

                    if (state != null) {
                        CashierConfig config = state.config();

                        if (config != null && config.loginOptMode == 2 && finalNativeStatus == AwemeAvailability.AWEME_AVAILABLE) {
                            DyPayEntranceActivity workingActivity2 = noActivity;
                            if (activityRef != null) workingActivity2 = (DyPayEntranceActivity) activityRef.get();
                            if (DeepLinkStore.canOpen(workingActivity2, "com.ss.android.ugc.aweme.lite", "ttcjpay://dypay/awemelite", null)) {

                                // Prefer the lite app when only it has a logged-in user
                                DyPayEntranceActivity contextSnapshot = noActivity;
                                if (activityRef != null) contextSnapshot = (DyPayEntranceActivity) activityRef.get();
                                Object configSetting = DeepLinkStore.queryProvider(contextSnapshot, "com.ss.android.ugc.aweme.cjpay.loginstatus.provider");

                                // The lite app is chosen only when the main provider returns
                                // exactly Boolean.FALSE and the lite provider returns exactly
                                // Boolean.TRUE. Null or any other value leaves the status
                                // unchanged.
                                if (Intrinsics.areEqual(configSetting, Boolean.FALSE)) {
                                    DyPayEntranceActivity targetActivity = noActivity;
                                    if (activityRef != null) targetActivity = (DyPayEntranceActivity) activityRef.get();
                                    configSetting = DeepLinkStore.queryProvider(targetActivity, "com.ss.android.ugc.aweme.lite.cjpay.loginstatus.provider");

                                    if (Intrinsics.areEqual(configSetting, Boolean.TRUE)) {
                                        finalNativeStatus = AwemeAvailability.AWEME_LITE_AVAILABLE;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return finalNativeStatus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appStatus");
        throw null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the compiler erases the cast, this rethrows the original exception unchanged.
        // Callers write throw sneakyThrow(e) so the compiler sees that control ends there.
        throw (T) thrown;
    }
}
