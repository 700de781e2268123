/*
 * Packs many unrelated callbacks into one class: each instance carries a kind number and a
 * payload, and each interface method casts the payload to the type it expects and, where it has
 * several branches, switches on kind. Incoming channel messages either register a host object
 * under an identifier or test an SslError, and are answered with a one-element result list or a
 * three-element error list. The reply method works the other way: it decodes such lists into
 * Outcome objects for a ResultCallback. Other methods match a View against a set of classes, send
 * timed cues to a collector or sink, pass caption packets to a track's outputs, and clear
 * dropped-event rows while stamping the upload time in one SQLite transaction. The last method
 * answers notification calls and starts mini-program launches or payments through IWXAPI. Kind and
 * payload must suit the method being called, because a mismatch only shows up as a
 * ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebStorage;

import com.cyteza.mowo.BuildConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implements seven callback interfaces at once. Which method runs depends on the interface through
 * which the caller holds the instance, so kind and payload must be chosen for that interface.
 */
public final class TaskHandler
        implements MessageHandler,
        ReplySink,
        ViewFilter,
        ItemConsumer,
        MethodCallHandler,
        TransactionBody,
        TimedConsumer
{
    /**
     * Shared input of every method. Its runtime type differs per method and per kind: a delegate,
     * a Class array, a collector or sink, a track, an upload job, a result callback, an activity
     * holder or a main handler. Each method casts it without checking.
     */
    public final Object payload;
    /**
     * Branch selector read by the switches in handleMessage, accept, dispatchAt, reply and
     * onMethodCall; matches and execute ignore it. Values without their own case fall to each
     * switch's default branch.
     */
    public final int kind;

    /**
     * Stores both values as given; nothing is validated until a method casts the payload.
     */
    public TaskHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 4 tests an SslError, kind 12 registers the shared WebStorage, and every other kind
     * registers a new ProxyInstance. In each case obj is the decoded argument list of the incoming
     * message.
     */
    @Override
    public final void handleMessage(Object obj, ReplySink reply) {
        switch (kind) {
            case 4:
                handleSslErrorCheck(obj, reply);
                return;
            case 12:
                handleStorageCreate(obj, reply);
                return;
            default:
                handleDefaultCreate(obj, reply);
                return;
        }
    }

    /**
     * Expects obj as [SslError, SslErrorType] and answers [hasError]. The casts run before the
     * try, so a malformed list throws to the caller instead of becoming an error reply. Example:
     * an SslError carrying SSL_EXPIRED, checked with EXPIRED, answers [true].
     */
    private void handleSslErrorCheck(Object obj, ReplySink reply) {
        List<Object> list = (List) obj;
        SslError sslError = (SslError) list.get(0);
        SslErrorType errorType = (SslErrorType) list.get(1);
        List<Object> result;
        try {
            // Map the channel's error type to the platform's SslError code
            int errorCode = 0;
            switch (errorType) {
                case DATE_INVALID:
                    errorCode = SslError.SSL_DATE_INVALID;
                    break;
                case EXPIRED:
                    errorCode = SslError.SSL_EXPIRED;
                    break;
                case ID_MISMATCH:
                    errorCode = SslError.SSL_IDMISMATCH;
                    break;
                case INVALID:
                    errorCode = SslError.SSL_INVALID;
                    break;
                case NOT_YET_VALID:
                    errorCode = SslError.SSL_NOTYETVALID;
                    break;
                case UNTRUSTED:
                    errorCode = SslError.SSL_UNTRUSTED;
                    break;
                case UNKNOWN:
                    // UNKNOWN has no platform code. The exception is caught below and sent back as
                    // an error list rather than escaping.
                    throw new IllegalArgumentException(errorType + " doesn't represent a native value.");
                default:
                    // Any other enum value reaches hasError with -1.
                    errorCode = -1;
                    break;
            }
            boolean hasError = sslError.hasError(errorCode);
            result = CollectionsKt.listOf(Boolean.valueOf(hasError));
        } catch (Throwable e) {
            if (e instanceof ChannelError) {
                ChannelError channelError = (ChannelError) e;
                result = CollectionsKt.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
            } else {
                result = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)});
            }
        }
        // Reached on both the success path and the failure path, so each call that gets past the
        // casts sends exactly one reply.
        reply.reply(result);
    }

    /**
     * Expects obj as [identifier] and stores the process-wide WebStorage instance under that
     * identifier in the registrar's instance manager, answering [null] on success. The Long cast
     * runs outside the try, so a non-Long argument throws instead of replying.
     */
    private void handleStorageCreate(Object obj, ReplySink reply) {
        StorageApiDelegate delegate = (StorageApiDelegate) payload;
        long identifier = (Long) ((List) obj).get(0);
        List result;
        try {
            ((InstanceManager) delegate.registrar.instanceManager).addInstance(identifier, WebStorage.getInstance());
            // A single-element list holding null signals success with no value.
            result = CollectionsKt.listOf((Object) null);
        } catch (Throwable e) {
            if (e instanceof ChannelError) {
                ChannelError channelError = (ChannelError) e;
                result = CollectionsKt.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
            } else {
                result = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)});
            }
        }
        reply.reply(result);
    }

    /**
     * Follows the same flow as handleStorageCreate, but each call stores a new ProxyInstance built
     * around the delegate, so every identifier gets its own object.
     */
    private void handleDefaultCreate(Object obj, ReplySink reply) {
        ApiDelegate delegate = (ApiDelegate) payload;
        long identifier = (Long) ((List) obj).get(0);
        List result;
        try {
            ((InstanceManager) delegate.registrar.instanceManager).addInstance(identifier, new ProxyInstance(delegate));
            result = CollectionsKt.listOf((Object) null);
        } catch (Throwable e) {
            if (e instanceof ChannelError) {
                ChannelError channelError = (ChannelError) e;
                result = CollectionsKt.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
            } else {
                result = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)});
            }
        }
        reply.reply(result);
    }

    /**
     * Scans the payload array in order and returns true at the first class whose isInstance
     * accepts the view. An empty array or a null view gives false. Example: with {TextView.class},
     * a Button matches because it extends TextView.
     */
    @Override
    public final boolean matches(View view) {
        Class[] clsArr = (Class[]) payload;
        int length = clsArr.length;
        boolean found = false;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Class cls = clsArr[i];
            if (cls.isInstance(view)) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        return found;
    }

    /**
     * Kind 22 records timed cues in a SampleCollector; any other kind forwards them unchanged to a
     * CueSink.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 22:
                SampleCollector collector = (SampleCollector) payload;
                TimedCues timedCues = (TimedCues) obj;
                // The cue list is encoded together with its duration and keyed by the start time.
                EncodedSample sample = new EncodedSample(timedCues.startTime, CueEncoder.encode(timedCues.duration, timedCues.cues));
                // The sample joins the collector's list before the limit check, so samples that
                // are later skipped for writing still stay recorded.
                collector.samples.add(sample);

                long startLimit = collector.startLimit;
                // -9223372036854775807L marks an unset limit
                if (startLimit != -9223372036854775807L) {
                    long endTime = timedCues.endTime;
                    // Samples ending before the limit are not written. Example: with limit 5000,
                    // endTime 4000 returns here, while an endTime of 5000 or more reaches write.
                    if (endTime < startLimit) {
                        return;
                    }
                }
                collector.write(sample);
                return;
            default:
                CueSink sink = (CueSink) payload;
                sink.onCues((TimedCues) obj);
                return;
        }
    }

    /**
     * Kind 21 passes the buffer to CaptionData.consume and any other kind to consumeRaw. Both
     * receive the same time and the track's outputs, so only the decoding path differs.
     */
    @Override
    public final void dispatchAt(long time, PacketBuffer buffer) {
        CaptionTrack track = (CaptionTrack) payload;
        switch (kind) {
            case 21:
                CaptionData.consume(time, buffer, track.outputs);
                return;
            default:
                CaptionData.consumeRaw(time, buffer, track.outputs);
                return;
        }
    }

    /**
     * Runs both statements in one SQLite transaction. If either one throws,
     * setTransactionSuccessful is skipped, endTransaction in the finally block rolls both back,
     * and the exception reaches the caller. A normal return is always null.
     */
    @Override
    public final Object execute() {
        Object result;
        EventStore store = (EventStore) ((UploadJob) payload).store;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        try {
            // Clears every row of log_event_dropped.
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The clock value is a long joined into the SQL text as a plain number. With no WHERE
            // clause, it sets last_metrics_upload_ms on every row of global_log_event_state.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
            // Must come after both statements and before endTransaction; without it, the
            // transaction ends in rollback.
            database.setTransactionSuccessful();
            result = null;
        } finally {
            database.endTransaction();
        }
        return result;
    }

    // A reply list with more than one element carries an error (code, message, details)
    @Override
    public final void reply(Object obj) {
        // Decodes the answer to an outgoing newInstance call and passes the ResultCallback an
        // Outcome. A non-List answer, null included, means the channel could not be reached and
        // becomes a channel-error Failure naming the channel for this kind. A List of size zero or
        // one counts as success with Unit. An error list must hold at least three elements, each a
        // String or null, or the get calls and casts throw. Example: ["e","m","d"] gives
        // Failure(ChannelError(e, m, d)), and [null] gives Outcome(Unit).
        ResultCallback callback = (ResultCallback) payload;
        switch (kind) {
            // Every case repeats the same decoding and differs only in the channel named in the
            // channel-error message.
            case 0: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                // Reached only when obj is not a List.
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PrivateKey.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 1: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificate.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 2: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 3: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslError.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 5: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslErrorHandler.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 6: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.View.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 7: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceError.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 8: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 9: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 10: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 11: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 13: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 14: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            case 16: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
            // Kinds without their own case, including 4, 12, 15 and any value above 16, land here.
            // When the connection fails they are reported under the X509Certificate channel.
            default: {
                if (obj instanceof List) {
                    List<Object> list = (List) obj;
                    if (list.size() > 1) {
                        Failure failure = new Failure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
                        callback.onResult(new Outcome(failure));
                        return;
                    } else {
                        Unit unitValue = Unit.INSTANCE;
                        callback.onResult(new Outcome(unitValue));
                        return;
                    }
                }
                Failure failure = new Failure(new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.", ""));
                callback.onResult(new Outcome(failure));
                return;
            }
        }
    }

    /**
     * Kind 24 answers notification and push calls for an activity. Any other kind handles only the
     * pay method for a MainHandler and answers notImplemented for other method names.
     */
    @Override
    public final void onMethodCall(MethodCallRequest methodCall, MethodResult methodResult) {
        switch (kind) {
            case 24: {
                Activity activity = ((ActivityHolder) payload).activity;
                switch (methodCall.method) {
                    // Calls cancelAll on the helper's manager, then answers null.
                    case "resetBadge": {
                        Context applicationContext = activity.getApplicationContext();
                        new NotificationHelper(applicationContext).manager.cancelAll();
                        methodResult.success(null);
                        return;
                    }
                    case "getClientId": {
                        // Answers whatever PushEventBridge.clientId currently holds, null
                        // included.
                        String clientId = PushEventBridge.clientId;
                        methodResult.success(clientId);
                        return;
                    }
                    case "requestNotificationPermission": {
                        boolean enabled = false;
                        // On Android 13+ the permission is requested first; the answer is then false
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && PermissionUtil.checkSelf(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                            ActivityPermissions.request(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 40465);
                        } else {
                            // Below Android 13, or when the permission is already granted, the
                            // answer is whether notifications are enabled right now.
                            Context applicationContext = activity.getApplicationContext();
                            enabled = new NotificationHelper(applicationContext).manager.areNotificationsEnabled();
                        }
                        methodResult.success(Boolean.valueOf(enabled));
                        return;
                    }
                    case "ready":
                        // The ready flag is set before flushPending runs, so it is already true
                        // while pending items are flushed.
                        PushEventBridge.ready = true;
                        PushEventBridge.flushPending();
                        methodResult.success(null);
                        return;
                    default:
                        break;
                }
                // Unknown method names under kind 24 end here.
                methodResult.notImplemented();
                return;
            }
            default: {
                MainHandler mainHandler = (MainHandler) payload;
                String method = methodCall.method;
                if (!method.equals("pay")) {
                    methodResult.notImplemented();
                    return;
                }
                Object arguments = methodCall.arguments;
                // Non-Map arguments become null, which fails both provider checks below and ends
                // in notImplemented.
                Map map = arguments instanceof Map ? (Map) arguments : null;
                Handler handler = MainHandler.handler;
                Function0 api = mainHandler.api;
                String status = "failed";
                // The wx_lite provider launches a mini program instead of a payment. It reads
                // userName and path from orderInfo and answers a status string at once, without
                // waiting.
                if (Intrinsics.areEqual(map != null ? map.get("provider") : null, "wx_lite")) {
                    Object orderInfo = map.get("orderInfo");
                    Map miniProgramInfo = orderInfo instanceof Map ? (Map) orderInfo : null;
                    Object userNameValue = miniProgramInfo != null ? miniProgramInfo.get("userName") : null;
                    // Each value is converted with toString and trimmed, and a missing key becomes
                    // the empty string. Example: " abc " becomes "abc", while "   " becomes empty
                    // and is rejected below.
                    String userName = (userNameValue == null || (userNameValue.toString()) == null) ? null : StringsKt.trim(userNameValue.toString()).toString();
                    if (userName == null) {
                        userName = "";
                    }
                    Object pathValue = miniProgramInfo != null ? miniProgramInfo.get("path") : null;
                    String path = (pathValue == null || (pathValue.toString()) == null) ? null : StringsKt.trim(pathValue.toString()).toString();
                    if (path == null) {
                        path = "";
                    }
                    // Both fields must be non-empty after trimming. If either is missing, the call
                    // ends with INVALID_MINI_PROGRAM_INFO before the SDK object is fetched.
                    if (userName.length() == 0 || path.length() == 0) {
                        methodResult.error("INVALID_MINI_PROGRAM_INFO", "微信小程序支付参数不完整，请重试", null);
                        return;
                    }
                    try {
                        IWXAPI wxApi = (IWXAPI) api.invoke();
                        if (!wxApi.isWXAppInstalled()) {
                            methodResult.error("WECHAT_NOT_INSTALLED", "请安装微信之后再进行支付！", null);
                            return;
                        }
                        // Registration here uses the build-time WX_APP_ID, not a value from the
                        // arguments.
                        if (!wxApi.registerApp(BuildConfig.WX_APP_ID)) {
                            methodResult.error("WECHAT_REGISTER_FAILED", "微信注册失败，请重试", null);
                            return;
                        }
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = userName;
                        req.path = path;
                        req.miniprogramType = 0;
                        // The answer is "launched" only when sendReq accepts the request and
                        // "failed" otherwise; either way the call completes here.
                        if (wxApi.sendReq(req)) {
                            status = "launched";
                        }
                        methodResult.success(status);
                        return;
                    } catch (Exception e) {
                        // Any exception from the SDK steps is reported as WECHAT_LAUNCH_FAILED
                        // with null details.
                        methodResult.error("WECHAT_LAUNCH_FAILED", "拉起微信小程序失败，请重试", null);
                        return;
                    }
                }
                // Providers other than wx_lite and wxpay are not handled.
                if (!Intrinsics.areEqual(map != null ? map.get("provider") : null, "wxpay")) {
                    methodResult.notImplemented();
                    return;
                }
                // pending is static, so only one wxpay payment can be in flight at a time across
                // all MainHandler instances.
                if (MainHandler.pending != null) {
                    methodResult.error("PAY_IN_PROGRESS", "微信支付正在进行中", null);
                    return;
                }
                Object orderInfo = map.get("orderInfo");
                Map payInfo = orderInfo instanceof Map ? (Map) orderInfo : null;
                List keys = CollectionsKt.listOf(new String[]{"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"});
                // Each of the seven keys must be present, with a string form that is not blank,
                // and the first key that fails ends the call. This also guarantees that payInfo is
                // non-null below, because a null payInfo already fails on appid.
                if (!keys.isEmpty()) {
                    for (Object key : keys) {
                        Object value = payInfo != null ? payInfo.get((String) key) : null;
                        String text = value != null ? value.toString() : null;
                        if (text != null && !StringsKt.isBlank(text)) {
                            continue;
                        }
                        methodResult.error("INVALID_PAY_INFO", "微信支付参数不完整，请重试", null);
                        return;
                    }
                }
                String appId = String.valueOf(payInfo.get("appid"));
                // The order's appid must equal the build-time WX_APP_ID, so an order made for
                // another app id is refused before any SDK call.
                if (!appId.equals(BuildConfig.WX_APP_ID)) {
                    methodResult.error("INVALID_APP_ID", "微信支付应用配置不一致，请联系平台", null);
                    return;
                }
                // The timestamp must parse as a positive long. Example: "12345" passes, and "0"
                // and "-5" fail. "12a" also fails, because toLongOrNull returns null and null is
                // treated as 0.
                Long timestamp = StringsKt.toLongOrNull(String.valueOf(payInfo.get("timestamp")));
                if ((timestamp != null ? timestamp.longValue() : 0L) <= 0) {
                    methodResult.error("INVALID_PAY_INFO", "微信支付时间戳无效，请重试", null);
                    return;
                }
                try {
                    IWXAPI wxApi = (IWXAPI) api.invoke();
                    if (!wxApi.isWXAppInstalled()) {
                        methodResult.error("WECHAT_NOT_INSTALLED", "请安装微信之后再进行支付！", null);
                        return;
                    }
                    // Unlike the wx_lite path, registration uses the appid from the order, which
                    // equals WX_APP_ID at this point.
                    if (!wxApi.registerApp(appId)) {
                        methodResult.error("WECHAT_REGISTER_FAILED", "微信支付注册失败，请重试", null);
                        return;
                    }
                    PayReq payReq = new PayReq();
                    payReq.appId = appId;
                    // Every field is copied as its string form; all seven were already checked to
                    // be non-blank.
                    payReq.partnerId = String.valueOf(payInfo.get("partnerid"));
                    payReq.prepayId = String.valueOf(payInfo.get("prepayid"));
                    payReq.packageValue = String.valueOf(payInfo.get("package"));
                    payReq.nonceStr = String.valueOf(payInfo.get("noncestr"));
                    payReq.timeStamp = String.valueOf(payInfo.get("timestamp"));
                    payReq.sign = String.valueOf(payInfo.get("sign"));
                    // A fresh random transaction id ties this request to the pending record and to
                    // the report sent if the send is refused.
                    String transaction = UUID.randomUUID().toString();
                    payReq.transaction = transaction;
                    // The pending record and the timeout are installed before sendReq, so both
                    // exist by the time the request reaches the SDK. The timeout is posted for
                    // 120000 ms later, which is two minutes.
                    DeferredAction timeout = new DeferredAction(18, payReq);
                    MainHandler.pending = new PendingPayment(mainHandler, methodResult, transaction, timeout);
                    handler.postDelayed(timeout, 120000L);
                    // After a successful send, the method returns without answering methodResult;
                    // the result object stays inside MainHandler.pending.
                    if (wxApi.sendReq(payReq)) {
                        return;
                    }
                    // A refused send is reported through PayResultReporter with status "failed"
                    // and this transaction id, not through methodResult.
                    PayResultReporter.report(status, payReq.transaction);
                } catch (Exception e) {
                    // When MainHandler.pending belongs to this mainHandler, the failure is
                    // reported through PayResultReporter with a null transaction. Failures before
                    // any record exists, such as from invoke, isWXAppInstalled or registerApp,
                    // answer WECHAT_LAUNCH_FAILED directly.
                    PendingPayment pending = MainHandler.pending;
                    if ((pending != null ? pending.owner : null) == mainHandler) {
                        PayResultReporter.report(status, null);
                        return;
                    }
                    methodResult.error("WECHAT_LAUNCH_FAILED", "拉起微信支付失败，请重试", null);
                    return;
                }
                return;
            }
        }
    }
}
