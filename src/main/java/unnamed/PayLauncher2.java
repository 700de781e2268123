/*
 * Serves two roles, chosen by constructor. Built from an Activity, a parameter map and a result
 * callback, it parses the map into an order and prefetches config. startPayment then logs an
 * entrance event and throttles repeat launches per app and merchant under a shared lock. It either
 * reports a blocked duplicate through the result callback or builds a signed caller-info JSON and
 * starts the entrance activity with it. Built from a Thread, the same fields hold two task deques,
 * the owning thread and a listener set: submit queues a task and drains the queue on that thread,
 * and finish dispatches pending listener results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Display;
import android.view.WindowManager;

import com.ss.android.dypay.activity.DyPayEntranceActivity;
import com.ss.android.dypay.activity.PayResultCallback;
import com.ss.android.dypay.api.IDyPayResultCallback;
import com.ss.android.dypay.base.ActivityStacks;
import com.ss.android.dypay.base.DyPayGlobals;
import com.ss.android.dypay.bean.OrderInfo;
import com.ss.android.dypay.core.PayGuardTask;
import com.ss.android.dypay.miniapplog.DeepLinkStore;
import com.ss.android.dypay.utils.OrderThrottle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class PayLauncher2 {
    /**
     * The caller Activity in the launcher role, or the deque of running tasks in the queue role.
     */
    public final Object activity;
    /**
     * The raw payment parameter map, or the deque of tasks queued but not yet moved to the running
     * deque.
     */
    public final Object params;
    /**
     * The DyPayGlobals that startPayment creates, or the dispatch loop that the queue constructor
     * may create.
     */
    public Object dispatcher;
    /**
     * Monitor guarding finished. The launcher role stores the result callback here, the queue role
     * a new Object.
     */
    public final Object lock;
    /**
     * A PayResultCallback wrapping this in the launcher role, or the PendingCall set in the queue
     * role.
     */
    public final Object listeners;
    /**
     * Set by finish so register adds nothing afterwards. The launcher role stores the showLoading
     * flag here and passes it on to the entrance activity.
     */
    public boolean finished;
    /**
     * The OrderInfo parsed from params, or the owning Thread that assertThread compares against.
     */
    public final Object orderInfo;
    /**
     * Enables assertThread. In the launcher role it also makes startPayment add the mchid, token,
     * source and version fields.
     */
    public boolean checkThread;
    /**
     * The cached CashierConfig in the launcher role, or the QueueListener that receives results in
     * the queue role.
     */
    public Object listener;

    /**
     * An empty map gives a default OrderInfo; otherwise DeepLinkStore.apply fills the order from
     * the map. When an activity is present, config for the order's appId and merchantId is
     * requested here, ahead of the cached lookups in startPayment.
     */
    public PayLauncher2(Activity activity, Map map, IDyPayResultCallback iDyPayResultCallback, boolean showLoading, boolean checkThread) {
        super();
        this.activity = activity;
        this.params = map;
        this.lock = iDyPayResultCallback;
        this.finished = showLoading;
        this.checkThread = checkThread;
        OrderInfo order;
        if (map.isEmpty()) {
            order = new OrderInfo();
        } else {
            order = new OrderInfo();
            DeepLinkStore.apply(order, new ParamsFiller(3, map));
        }
        this.orderInfo = order;
        if (activity != null) {
            ConfigRepository.fetch(activity, new ConfigRequest(order.appId, order.merchantId, order.extraInfo), true, null);
        }
        this.listeners = new PayResultCallback(this);
    }

    /**
     * Checking finished and adding under lock means no PendingCall is added once finish has set
     * the flag. obj.getClass() fails fast on null.
     */
    public void register(Object obj) {
        obj.getClass();
        Object lockObj = this.lock;
        synchronized (lockObj) {
            if (!this.finished) {
                ((CopyOnWriteArraySet) this.listeners).add(new PendingCall(obj));
            }
        }
    }

    /**
     * Copies params in insertion order, replaces sign with its UTF-8 URL-encoded form and adds the
     * device id as outer_did. Returns the JSON text, or "" if toString gives null.
     */
    public String buildSignedQuery() throws UnsupportedEncodingException {
        Map source = (Map) this.params;
        Map signedParams = new LinkedHashMap(source);
        String encodedSign = URLEncoder.encode((String) source.get("sign"), "UTF-8");
        signedParams.put("sign", encodedSign);
        signedParams.put("outer_did", DeepLinkStore.deviceId());
        JSONObject jsonObject = ActivityHelper.toJson(signedParams);
        String ret = jsonObject.toString();
        return ret == null ? "" : ret;
    }

    /**
     * Builds logParams describing the caller, creates this launch's DyPayGlobals, logs the
     * entrance and applies the throttle, then either reports a duplicate or starts the entrance
     * activity. Package name, label and rotation lookups fall back to "" or 0, so a failed lookup
     * does not stop the launch.
     */
    public void startPayment() {
        Map logParams = new LinkedHashMap();
        Map params = (Map) this.params;
        String partnerId = (String) params.get("partnerid");
        if (partnerId == null) {
            partnerId = "";
        }
        String appId = (String) params.get("appid");
        if (appId == null) {
            appId = "";
        }
        Context context = (Activity) this.activity;
        String pkgName = "";
        if (context != null) {
            String pkg = context.getPackageName();
            if (pkg != null) {
                pkgName = pkg;
            }
        }

        logParams.put("outer_pkg_name", pkgName);
        Context appContext = (Activity) this.activity;
        String appName = "";
        if (appContext != null) {
            try {
                PackageManager packageManager = appContext.getPackageManager();
                if (packageManager != null) {
                    String name = appContext.getPackageName();
                    if (name == null) {
                        name = "";
                    }

                    // A package that cannot be found throws, and the catch leaves the name as "".
                    name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(name, PackageManager.GET_META_DATA)).toString();
                    if (name == null) {
                        name = "";
                    }

                    appName = name;
                }
            } catch (Exception ex) {
                appName = "";
            }
        }

        logParams.put("outer_app_name", appName);
        String prepayId = (String) params.get("prepayid");
        logParams.put("prepay_id", prepayId == null ? "" : prepayId);
        String autoMateX = (String) params.get("is_auto_mate_x");
        logParams.put("is_auto_mate_x", autoMateX == null ? "" : autoMateX);
        logParams.put("outer_sdk_version", "1.1.0.6");
        logParams.put("outer_did", DeepLinkStore.deviceId());
        int rotation = 0;
        try {
            Activity act = (Activity) this.activity;
            if (act != null) {
                WindowManager windowManager = act.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        rotation = display.getRotation();
                    }
                }
            }
        } catch (Exception ex) {
            rotation = 0;
        }

        // The Display rotation constant, or 0 when there is no activity, window manager or
        // display, or the lookup throws.
        logParams.put("window_rotation", rotation);
        // A shallow copy, so DyPayGlobals holds its own map apart from this.params.
        Map nParams = new LinkedHashMap();
        for (Object k : ((Map) this.params).entrySet()) {
            nParams.put(((Map.Entry) k).getKey(), ((Map.Entry) k).getValue());
        }

        OrderInfo order = (OrderInfo) this.orderInfo;
        // The order id comes from the first non-empty of the three order refs. Empty means none.
        String orderId = order.extraInfo.length() > 0 ? order.extraInfo : (order.entrustWebId.length() > 0 ? order.entrustWebId : (order.applyToken.length() > 0 ? order.applyToken : ""));
        if (orderId.length() == 0) {
            orderId = null;
        }

        // Without an order ref, the trade number is the current millis followed by a random value
        // from 0 to 9999; millis 123456 and random 42 give "12345642".
        String tradeNo = orderId != null ? orderId : "" + System.currentTimeMillis() + new SecureRandom().nextInt(10000);
        DyPayGlobals dyPayGlobals = new DyPayGlobals(tradeNo, partnerId, appId, System.currentTimeMillis(), nParams, logParams);
        // The blocked path later reads this back to get its baselineTime.
        this.dispatcher = dyPayGlobals;
        if (this.activity != null) {
            Map extras = dyPayGlobals.eventParams;
            CashierConfig config = (CashierConfig) this.listener;
            if (config == null) {
                config = ConfigRepository.cachedConfig(order.appId, order.merchantId);
                this.listener = config;
            }
            // login_opt is the config's loginOptMode, or 1 when nothing is cached; the config is
            // fetched once and kept in listener.
            extras.put("login_opt", config == null ? 1 : config.loginOptMode);
        }
        DyPayLogger.init((Activity) this.activity);
        JSONObject jObj = new JSONObject();
        String romVersion = DeepLinkStore.romVersion();
        try {
            jObj.put("rom_version", romVersion);
        } catch (Exception ex) {
        }

        DyPayLogger.reportEvent(dyPayGlobals, "out_wallet_cashier_client_entrance_in", jObj);
        // Every launch shown here locks OrderThrottle.LOCK around its read, check and write of
        // lastPassTime, so two launches cannot both pass on the same stale time.
        OrderThrottle throttle = OrderThrottle.LOCK;
        OrderInfo throttleOrder = (OrderInfo) this.orderInfo;
        boolean blocked;
        synchronized (throttle) {

            try {
                SharedPreferences prefs = ConfigRepository.preferences();
                int quotaSeconds = 0;
                CashierConfig config = ConfigRepository.cachedConfig(throttleOrder.appId, throttleOrder.merchantId);
                if (config != null) {
                    Quota quota = config.quota;
                    if (quota != null) {
                        quotaSeconds = quota.seconds;
                    }
                }

                // The config quota is in seconds. A missing, zero or negative quota falls back to
                // 1000 ms; quota 3 gives 3000 ms, while quota 0 gives 0, then null, then 1000.
                Long quotaMillis = quotaSeconds * 1000L;
                quotaMillis = quotaMillis <= 0 ? null : quotaMillis;
                long requestInterval = quotaMillis == null ? 1000L : quotaMillis;
                // The key is appId and merchantId joined with no separator.
                String key = throttleOrder.appId + throttleOrder.merchantId;
                // elapsedRealtime counts from boot and ignores wall-clock changes. A key seen for
                // the first time has a last time of 0, so elapsed is the full uptime and the
                // launch passes unless uptime is below the interval.
                long nowMs = SystemClock.elapsedRealtime();
                Long lastCallTime = OrderThrottle.lastPassTime.get(key);
                long elapsed = nowMs - (lastCallTime == null ? 0L : lastCallTime);
                boolean requestIsTooFrequent = elapsed < requestInterval;
                boolean checkPayPage = false;
                // Uses an exact class match, so subclasses of DyPayEntranceActivity do not count
                // as the pay page.
                for (Object pg : (Stack) ActivityStacks.ACTIVITY_STACK_HOLDER.getValue()) {
                    if (((Activity) pg).getClass().equals(DyPayEntranceActivity.class)) {
                        checkPayPage = true;
                        break;
                    }
                }

                // The pay page still being open widens the duplicate window to 8 seconds
                if (requestIsTooFrequent || checkPayPage && elapsed < 8000L) {
                    // For example, with an interval of 1000 ms, elapsed 5000 ms and the pay page
                    // open, the launch is not too frequent but is under 8000, so it is blocked.
                    blocked = true;
                } else {
                    // Only a passing launch records its time, so blocked retries do not push the
                    // window forward.
                    OrderThrottle.lastPassTime.put(key, Long.valueOf(nowMs));
                    blocked = false;
                }
            } catch (Throwable th) {
                // Any failure inside the check is unwrapped and otherwise ignored, and the launch
                // is let through.
                Throwable err = ErrorUtils.unwrap(new Failure(th));
                if (err != null) {
                    err.getStackTrace();
                }

                blocked = false;
            }
        }

        // Logs the gap since the last passing launch, runs PayGuardTask on the UI thread and
        // reports result code 103 with an error message through the result callback.
        // DyPayGlobals.current is left unchanged.
        if (blocked) {
            DyPayGlobals globals = (DyPayGlobals) this.dispatcher;
            JSONObject jsonobj = new JSONObject();
            DyPayGlobals current = DyPayGlobals.current;
            // This call's baselineTime minus that of the last launch that passed (current). It stays null when
            // no launch has passed yet.
            Long deviation = null;
            if (current != null) {
                long t = current.baselineTime;
                if (globals != null) {
                    // For example, a current baseline of 10000 and this launch's 10600 give 600.
                    deviation = Long.valueOf(globals.baselineTime - t);
                }
            }

            try {
                jsonobj.put("invoke_duration", deviation);
            } catch (Exception e) {
            }

            DyPayLogger.reportEvent(globals, "out_wallet_cashier_client_duplicated_block", jsonobj);
            Activity act = (Activity) this.activity;
            if (act != null) {
                act.runOnUiThread(new PayGuardTask(0, act));
            }

            ((PayResultCallback) this.listeners).onResult(MapsKt.mapOf(new Pair[]{new Pair("resultCode", String.valueOf(103)), new Pair("errorMsg", "重复订单，取消唤起"), new Pair("extraParams", "")}));
        } else {
            PayResultCallback resultCallback = (PayResultCallback) this.listeners;
            // The result callback and this launch's globals go into static fields and replace
            // those of any earlier launch; later blocked launches measure their gap from
            // DyPayGlobals.current.
            DeepLinkStore.resultCallback = resultCallback;
            DyPayGlobals.current = (DyPayGlobals) this.dispatcher;
            DyPayLogger.trackPage("a24331.b28747.c0.d0");
            JSONObject sdkExtJson = new JSONObject();
            Context callerContext = (Activity) this.activity;
            String did = DeepLinkStore.deviceId();
            String didForInitTime = DeepLinkStore.deviceId();
            // Uses the first 13 characters of the device id, or "" when it is shorter.
            String didInitTime = didForInitTime.length() >= 13 ? didForInitTime.substring(0, 13) : "";
            String timestamp = String.valueOf(System.currentTimeMillis());
            String packageName;
            if (callerContext == null || (packageName = callerContext.getPackageName()) == null) {
                packageName = "";
            }

            String appName1 = "";
            if (callerContext != null) {
                try {
                    PackageManager manager = callerContext.getPackageManager();
                    if (manager != null) {
                        String packageName1 = callerContext.getPackageName();
                        if (packageName1 == null) {
                            packageName1 = "";
                        }

                        String label = manager.getApplicationLabel(manager.getApplicationInfo(packageName1, PackageManager.GET_META_DATA)).toString();
                        if (label != null) {
                            appName1 = label;
                        }
                    }
                } catch (Exception e) {
                    appName1 = "";
                }
            }

            // The sign digests the device id, the 13-character prefix, the timestamp, the package
            // name and the label, concatenated with no separators and followed by the salt. The
            // same values go into caller_info next to the sign.
            StringBuilder signSource = new StringBuilder().append(did).append(didInitTime).append(timestamp).append(packageName).append(appName1);
            String salt = "YOUR_RISK_INFO_SALT";
            String sign = DeepLinkStore.digest(signSource.append(salt).toString());
            JSONObject jsonObj = new JSONObject();
            // Each put has its own catch, so one failed field does not drop the others.
            try {
                jsonObj.put("outer_did", did);
            } catch (Exception e) {
            }

            try {
                jsonObj.put("outer_did_init_time", didInitTime);
            } catch (Exception e) {
            }

            try {
                jsonObj.put("timestamp", timestamp);
            } catch (Exception e) {
            }

            try {
                jsonObj.put("package_name", packageName);
            } catch (Exception e) {
            }

            try {
                jsonObj.put("app_name", appName1);
            } catch (Exception e) {
            }

            try {
                jsonObj.put("sign", sign);
            } catch (Exception e) {
            }

            try {
                sdkExtJson.put("caller_info", jsonObj);
            } catch (Exception e) {
            }

            // caller_info travels as a JSON string under sdk_ext inside payInfo.
            String sdkExt = sdkExtJson.toString();
            sdkExt.getClass();
            // Extra fields go into this copy and never reach this.params.
            Map pParams = new LinkedHashMap(((Map) this.params));
            if (this.checkThread) {
                // If buildSignedQuery throws, mchid is already set but token, pay_source and both
                // version fields are skipped.
                try {
                    String mchId = (String) pParams.get("partnerid");
                    pParams.put("mchid", mchId == null ? "" : mchId);
                    pParams.put("token", this.buildSignedQuery());
                    pParams.put("pay_source", "outer_bdpay");
                    pParams.put("dypay_version", "5");
                    pParams.put("version", "5");
                } catch (Exception e) {
                }
            }

            String pkg;
            if (callerContext == null || (pkg = callerContext.getPackageName()) == null) {
                pkg = "";
            }
            pParams.put("pkgName", pkg);
            String appName2 = "";
            if (callerContext != null) {
                try {
                    PackageManager packageManager = callerContext.getPackageManager();
                    if (packageManager != null) {
                        String packageName1 = callerContext.getPackageName();
                        if (packageName1 == null) {
                            packageName1 = "";
                        }

                        String label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName1, PackageManager.GET_META_DATA)).toString();
                        if (label != null) {
                            appName2 = label;
                        }
                    }
                } catch (Exception e) {
                    appName2 = "";
                }
            }

            pParams.put("appName", appName2);
            // The SDK-wide appId from DeepLinkStore, or "" when unset; it replaces any appId key
            // copied from params.
            String sdkAppId = DeepLinkStore.appId;
            if (sdkAppId == null) {
                sdkAppId = "";
            }

            pParams.put("appId", sdkAppId);
            pParams.put("sdk_ext", sdkExt);
            JSONObject json = ActivityHelper.toJson(pParams);
            String ret = json.toString();
            ret.getClass();
            // Null unless the checkThread block ran through or params already carried pay_source.
            DeepLinkStore.paySource = (String) pParams.get("pay_source");
            boolean shouldLoading = this.finished;
            Activity activity = (Activity) this.activity;
            // With no activity, nothing is launched, yet the throttle time and static fields set
            // above stay recorded.
            if (activity == null) {
                DyPayLogger.log("传入的activity为null");
                return;
            }

            long st = System.currentTimeMillis();
            Intent intent = new Intent(activity, DyPayEntranceActivity.class);
            // Extras carry the payInfo JSON, the showLoading flag and the launch time in millis.
            intent.putExtra("payInfo", ret);
            intent.putExtra("showLoading", shouldLoading);
            intent.putExtra("startTime", st);
            activity.startActivity(intent);
            ActivityHelper.applyTransition(activity);
        }
    }

    /**
     * Moves tasks from the queued deque (params) into the running deque (activity). If the running
     * deque was empty, it runs them in order on this thread. A task that submits more work
     * re-enters here, finds the deque non-empty and only appends, so nested work runs after the
     * current task instead of recursing.
     */
    public void drainQueue() {
        ArrayDeque queued;
        DispatchLoop dispatchLoop = (DispatchLoop) this.dispatcher;
        ArrayDeque queue = (ArrayDeque) this.activity;
        this.assertThread();
        queued = (ArrayDeque) this.params;
        if (queued.isEmpty()) {
            return;
        }

        // When a QueueListener exists, a message with code 1 is sent to the front of the handler
        // queue unless one is already waiting, so at most one is pending.
        if (this.listener != null) {
            dispatchLoop.getClass();
            Handler handler = dispatchLoop.handler;
            if (!handler.hasMessages(1)) {
                DispatchMessage dispatchMessage = DispatchLoop.obtain();
                Message message = handler.obtainMessage(1);
                dispatchMessage.message = message;
                handler.sendMessageAtFrontOfQueue(message);
                dispatchMessage.send();
            }
        }
        // Must be read before addAll, or the outermost call could not be told apart from a nested
        // one.
        boolean isEmpty = queue.isEmpty();
        queue.addAll(queued);
        queued.clear();
        // Only the outermost call runs the queue; nested calls just append to it
        if (isEmpty) {
            while (!queue.isEmpty()) {
                Runnable runnable = (Runnable) queue.peekFirst();
                runnable.run();
                // Removing only after run keeps the deque non-empty while the task runs, which is
                // what makes nested calls append.
                queue.removeFirst();
            }
        }
    }

    /**
     * Gives the task a copy of the listener set as it stands now, so a later register or finish
     * does not change the set the task holds.
     */
    public void enqueue(int code, Task task) {
        this.assertThread();
        CopyOnWriteArraySet set = new CopyOnWriteArraySet(((CopyOnWriteArraySet) this.listeners));
        ArrayDeque queued = (ArrayDeque) this.params;
        queued.add(new PendingTask(code, 5, set, task));
    }

    /**
     * Sets finished under lock so register stops adding, then marks every PendingCall done. When a
     * QueueListener exists, each call still pending has pending cleared before its source value is
     * dispatched, so the loop delivers it at most once. The set is cleared at the end.
     */
    public void finish() {
        Object obj = this.lock;
        this.assertThread();
        synchronized (obj) {
            this.finished = true;
        }
        for (Object pCall : ((CopyOnWriteArraySet) this.listeners)) {
            QueueListener rListener = (QueueListener) this.listener;
            ((PendingCall) pCall).done = true;
            if (rListener != null && ((PendingCall) pCall).pending) {
                ((PendingCall) pCall).pending = false;
                Object result = ((PendingCall) pCall).source.provide();
                rListener.dispatch(((PendingCall) pCall).code, result);
            }
        }
        ((CopyOnWriteArraySet) this.listeners).clear();
    }

    /**
     * The task runs at once unless a drain is already running on this thread; in that case it runs
     * after the current task.
     */
    public void submit(int code, Task task) {
        this.enqueue(code, task);
        this.drainQueue();
    }

    /**
     * Does nothing unless checkThread is set; otherwise StateChecks.check receives whether the
     * caller is the Thread stored in orderInfo.
     */
    public void assertThread() {
        if (!this.checkThread) {
            return;
        }
        StateChecks.check(Thread.currentThread() == ((Thread) this.orderInfo));
    }

    public PayLauncher2(Thread thread) {
        // An empty listener set with no looper or listener, so no dispatcher is created and
        // drainQueue posts no messages; thread checks are on.
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    /**
     * A dispatcher is created only when looper, factory and listener are all non-null, with a
     * DispatchCallback that refers back to this.
     */
    public PayLauncher2(CopyOnWriteArraySet listeners, Looper looper, Thread thread, DispatcherFactory dispatcherFactory, QueueListener listener, boolean checkThread) {
        super();
        this.orderInfo = thread;
        this.listeners = listeners;
        this.listener = listener;
        this.lock = new Object();
        this.activity = new ArrayDeque();
        this.params = new ArrayDeque();
        Object dispatcher = null;
        if (looper != null) {
            if (dispatcherFactory != null) {
                if (listener != null) {
                    dispatcher = dispatcherFactory.create(looper, new DispatchCallback(0, this));
                }
            }
        }
        this.dispatcher = dispatcher;
        this.checkThread = checkThread;
    }
}
