/*
 * Packs one deferred action into a Runnable. The kind field picks the action, and target, payload
 * and callback hold its three inputs, which run casts to whatever types that branch needs. Some
 * constructors fix the kind: 9 for a TaskQueue job, 11 for a BatchQueue job and 5 for event
 * scheduling. The others take the kind as a parameter, so the caller must pair each kind with
 * inputs of matching types, or run fails with ClassCastException. The branches cover audio
 * release, messaging, fragment transitions, queued jobs, device id and file sharing calls, emoji
 * font loading, playback tracking, view state and WebView callbacks.
 */
package unnamed;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.cyteza.mowo.MainActivity;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Runs one of several captured actions, selected by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 20 each have their own case in run; any other value, negative ones included,
     * falls to the WebView requestLoading branch.
     */
    public final int kind;
    /**
     * The type of target, and likewise of payload and callback, depends on kind; for example, kind
     * 1 expects an AudioTrack, a Handler and a ReleaseNotifier.
     */
    public final Object target;
    public final Object payload;
    public final Object callback;

    /**
     * Builds a kind 9 action that runs job on queue's handler and reports the outcome through
     * completion.
     */
    public DispatchRunnable(TaskQueue queue, Job job, Completion completion) {
        kind = 9;
        target = queue;
        payload = job;
        callback = completion;
    }

    @Override
    public final void run() {
        // i is the loop index in case 4; value holds the found registration in case 4 and the
        // method call result in case 14.
        int i = 0;
        Object value = null;
        switch (kind) {
            case 0:
                {
                    Throwable error = (Throwable) target;
                    ResultHandler handler = (ResultHandler) payload;
                    List items = (List) callback;
                    // A non-null error wins, and items go to onSuccess only when error is null,
                    // even if items itself is null.
                    if (error != null) {
                        handler.listener.onError(error);
                    } else {
                        handler.listener.onSuccess(items);
                    }
                    return;
                }
            case 1:
                {
                    AudioTrack audioTrack = (AudioTrack) target;
                    Handler handler = (Handler) payload;
                    ReleaseNotifier notifier = (ReleaseNotifier) callback;
                    // The finally block runs whether flush or release throws, so the notifier post
                    // and the pending count update happen in every case.
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        // The notifier runs on the handler's thread and is posted only while that
                        // looper thread is still alive.
                        if (handler.getLooper().getThread().isAlive()) {
                            handler.post(new ActionRunnable(6, notifier));
                        }
                        // Shut the shared release executor down once no release is pending.
                        synchronized (AudioOutput.releaseLock) {
                            // The count is pre-decremented under the lock, so only the release
                            // that brings it to zero shuts the executor down. With two releases
                            // pending, the first to finish leaves 1 and keeps the executor, and
                            // the second reaches 0 and clears it.
                            if (--AudioOutput.pendingReleaseCount == 0) {
                                ExecutorService executor = AudioOutput.releaseExecutor;
                                // getClass serves as a null check on the shared executor before
                                // shutdown.
                                executor.getClass();
                                executor.shutdown();
                                AudioOutput.releaseExecutor = null;
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Cases 2 and 3 differ only in the call: deliver for a Message, deliverUpdate
                    // for an Update, both keyed by SessionKeys.keyOf of the session.
                    Messenger messenger = (Messenger) target;
                    Session session = (Session) payload;
                    Message message = (Message) callback;
                    messenger.deliver(SessionKeys.keyOf(session), message);
                    return;
                }
            case 3:
                {
                    Messenger messenger = (Messenger) target;
                    Session session = (Session) payload;
                    Update update = (Update) callback;
                    messenger.deliverUpdate(SessionKeys.keyOf(session), update);
                    return;
                }
            case 4:
                {
                    // Finds the first registration whose key equals key, using a null-tolerant
                    // comparison, and passes data to its handler. No match, or a match with a null
                    // handler, does nothing.
                    ArrayList registrations = (ArrayList) target;
                    Payload data = (Payload) payload;
                    String key = (String) callback;
                    // An IllegalArgumentException from the search or the handler is caught and
                    // ends the action without reporting it.
                    try {
                        int size = registrations.size();
                        while (i < size) {
                            Object item = registrations.get(i);
                            i++;
                            // Only the first matching registration is used; later entries with the
                            // same key are never reached.
                            if (Intrinsics.areEqual(((Registration) item).getKey(), key)) {
                                value = item;
                                break;
                            }
                        }
                        Registration registration = (Registration) value;
                        if (registration != null) {
                            SessionHandler sessionHandler = registration.getHandler();
                            if (sessionHandler != null) {
                                sessionHandler.handle(data);
                                return;
                            }
                        }
                        return;
                    } catch (IllegalArgumentException e) {}
                    return;
                }
            case 5:
                {
                    // Looks up the backend by the transport's backend name. An unknown name only
                    // logs a warning. Otherwise the backend decorates the event, and a PersistTask
                    // for the decorated event runs through scheduler.guard.runCritical.
                    EventScheduler scheduler = (EventScheduler) target;
                    TransportTarget transport = (TransportTarget) payload;
                    String backendName = transport.backendName;
                    EventRecord event = (EventRecord) callback;
                    scheduler.getClass();
                    Logger logger = EventScheduler.LOG;
                    try {
                        Backend backend = scheduler.backends.lookup(backendName);
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            new IllegalArgumentException(message);
                        } else {
                            EventRecord decorated = ((DefaultBackend) backend).decorate(event);
                            scheduler.guard.runCritical(new PersistTask(scheduler, transport, decorated, 0));
                        }
                    } catch (Exception e) {
                        // Any Exception from the lookup, the decoration or the guarded run is
                        // logged with its message instead of leaving run.
                        logger.warning("Error scheduling event " + e.getMessage());
                    }
                    return;
                }
            case 6:
                {
                    // The container is null-checked first; the view transition is ended before
                    // animationInfo is passed to animationInfo.c.a.c.
                    ViewGroup container = (ViewGroup) target;
                    View view = (View) payload;
                    androidx.fragment.app.c animationInfo = (androidx.fragment.app.c) callback;
                    container.getClass();
                    container.endViewTransition(view);
                    animationInfo.c.a.c(animationInfo);
                    return;
                }
            case 7:
                {
                    androidx.fragment.app.e0 firstOperation = (androidx.fragment.app.e0) target;
                    androidx.fragment.app.e0 lastOperation = (androidx.fragment.app.e0) payload;
                    androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) callback;
                    androidx.fragment.app.n firstFragment = firstOperation.c;
                    androidx.fragment.app.n lastFragment = lastOperation.c;
                    boolean isPop = transitionInfo.o;
                    TransitionBackend transitionBackend = TransitionSupport.PLATFORM;
                    firstFragment.getClass();
                    lastFragment.getClass();
                    // When transitionInfo.o is true, the enter transition callback is read from
                    // the last operation's fragment; otherwise it is read from the first
                    // operation's fragment.
                    if (isPop) {
                        lastFragment.getEnterTransitionCallback();
                    } else {
                        firstFragment.getEnterTransitionCallback();
                    }
                    return;
                }
            case 8:
                {
                    TaskQueue queue = (TaskQueue) target;
                    Runnable whenClosed = (Runnable) payload;
                    Runnable otherwise = (Runnable) callback;
                    // Exactly one of the two runnables runs, chosen by the queue's closed flag as
                    // read at this moment.
                    if (queue.closed) {
                        whenClosed.run();
                    } else {
                        otherwise.run();
                    }
                    return;
                }
            case 9:
                {
                    TaskQueue queue = (TaskQueue) target;
                    Job job = (Job) payload;
                    Completion completion = (Completion) callback;
                    // Success sets completion to null; a RuntimeException from the handler fails
                    // completion instead. An Error still propagates out of run and leaves
                    // completion unset.
                    try {
                        queue.handler.process(job);
                        completion.set(null);
                    } catch (RuntimeException e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 10:
                {
                    AtomicBoolean timedOut = (AtomicBoolean) target;
                    OaidClient oaidClient = (OaidClient) payload;
                    ResultCallback resultCallback = (ResultCallback) callback;
                    // compareAndSet lets only the first caller act. If timedOut is already true,
                    // nothing happens. Otherwise the branch marks the timeout, logs, cleans up the
                    // client on a new thread and reports null to resultCallback.
                    if (timedOut.compareAndSet(false, true)) {
                        Log.d("MWF-DeviceId",
                                "OAID \u83b7\u53d6\u8d85\u65f6\uff081500ms\uff09\uff0c\u7ee7\u7eed\u964d\u7ea7");
                        Thread thread = new Thread(new TaskRunnable(7, oaidClient), "mwf-oaid-cleanup");
                        // As a daemon, the cleanup thread does not keep the JVM running on its
                        // own.
                        thread.setDaemon(true);
                        thread.start();
                        resultCallback.onResult(null);
                    }
                    return;
                }
            case 11:
                {
                    BatchQueue queue = (BatchQueue) target;
                    Job job = (Job) payload;
                    Completion completion = (Completion) callback;
                    // Same outcome handling as kind 9, applied to a BatchQueue's handler.
                    try {
                        queue.handler.process(job);
                        completion.set(null);
                    } catch (RuntimeException e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 12:
                {
                    BatchQueue queue = (BatchQueue) target;
                    Runnable whenClosed = (Runnable) payload;
                    Runnable otherwise = (Runnable) callback;
                    // Same closed-flag choice as kind 8, applied to a BatchQueue.
                    if (queue.closed) {
                        whenClosed.run();
                    } else {
                        otherwise.run();
                    }
                    return;
                }
            case 13:
                {
                    // Builds the emoji config from the loader's context, gives executor to its
                    // FontLoader, then starts loading with a callback that wraps the executor.
                    EmojiLoader loader = (EmojiLoader) target;
                    LoadCallback loadCallback = (LoadCallback) payload;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) callback;
                    // A null config, or any throwable from creation, the cast or the load call,
                    // reports onFailed and shuts the executor down.
                    try {
                        EmojiConfig config = EmojiConfigFactory.create(loader.context);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        // The cast assumes config.loader is a FontLoader; any other type throws
                        // ClassCastException, which the catch handles.
                        FontLoader fontLoader = (FontLoader) config.loader;
                        // The executor is assigned while holding the font loader's own lock.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = executor;
                        }
                        config.loader.load(new ExecutorReleasingCallback(loadCallback, executor));
                    } catch (Throwable e) {
                        // The executor is shut down only on this failure path; on success,
                        // shutdown is left to the wrapping callback.
                        loadCallback.onFailed(e);
                        executor.shutdown();
                    }
                    return;
                }
            case 14:
                {
                    // Serves a device id method call and then answers on the UI thread through a
                    // kind 13 ResultRunnable with value.
                    MainActivity activity = (MainActivity) target;
                    MethodCallRequest call = (MethodCallRequest) payload;
                    MethodResult methodResult = (MethodResult) callback;
                    String fallback = "";
                    DeviceIdStore store = DeviceIdStore.INSTANCE;
                    try {
                        File noBackupFilesDir = activity.getApplicationContext().getNoBackupFilesDir();
                        String method = call.method;
                        int hashCode = method.hashCode();
                        // The method name is matched by hash and then by equals. getAndroidId
                        // reads Settings.Secure.ANDROID_ID, cacheDeviceId writes to the store and
                        // leaves value null, and getCachedDeviceId reads the cached id. Every
                        // other name, including one that only shares a hash, resolves the id
                        // through store.resolve.
                        if (hashCode != -1354098103) {
                            if (hashCode != -1103537229) {
                                if (hashCode == 1122095412 && method.equals("getAndroidId")) {
                                    value = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                                            Settings.Secure.ANDROID_ID);
                                } else {
                                    noBackupFilesDir.getClass();
                                    value = store.resolve(noBackupFilesDir);
                                }
                            } else if (method.equals("cacheDeviceId")) {
                                noBackupFilesDir.getClass();
                                String uuid = (String) call.argument("uuid");
                                // A missing uuid or source argument is replaced by an empty string
                                // before it is written.
                                String uuidOrEmpty = uuid == null ? "" : uuid;
                                String source = (String) call.argument("source");
                                store.writeCache(noBackupFilesDir, uuidOrEmpty, source != null ? source : fallback);
                            } else {
                                noBackupFilesDir.getClass();
                                value = store.resolve(noBackupFilesDir);
                            }
                        } else if (method.equals("getCachedDeviceId")) {
                            noBackupFilesDir.getClass();
                            value = store.readCached(noBackupFilesDir);
                        } else {
                            noBackupFilesDir.getClass();
                            value = store.resolve(noBackupFilesDir);
                        }
                    } catch (Exception e) {}
                    activity.runOnUiThread(new ResultRunnable(13, methodResult, (Serializable) value));
                    return;
                }
            case 15:
                {
                    // Shares a PSD file by path. The path must name an existing regular file whose
                    // extension is psd in any letter case. Anything else throws
                    // IllegalArgumentException, which, like every throwable here, is reported
                    // through ErrorRunnable on the UI thread.
                    String path = (String) target;
                    MainActivity activity = (MainActivity) payload;
                    MethodResult methodResult = (MethodResult) callback;
                    try {
                        File file = new File(path);
                        if (file.isFile()) {
                            String name = file.getName();
                            // The text after the last dot is the extension, empty when
                            // there is none: "a.PSD" and ".psd" pass, while "psd" does not.
                            int lastIndexOf = name.lastIndexOf('.', name.length() - 1);
                            if ((lastIndexOf != -1 ? name.substring(lastIndexOf + 1, name.length()) : "")
                                    .equalsIgnoreCase("psd")) {
                                // Copy into the cache share folder unless an equally sized copy is already there.
                                File shareDir = new File(activity.getCacheDir(), "psd_share");
                                // The result of mkdirs is not checked, so a folder that already
                                // exists is fine.
                                shareDir.mkdirs();
                                File copy = new File(shareDir, file.getName());
                                // Only the length is compared: a copy of the same length is reused
                                // as is, without comparing contents.
                                if (!copy.exists() || copy.length() != file.length()) {
                                    FileUtils.copy(file, copy);
                                }
                                // The authority is the package name followed by
                                // .psd_share_provider, and FileProvider needs a provider declared
                                // under exactly that authority.
                                Uri uri = FileProvider.getUriForFile(activity,
                                        activity.getPackageName() + ".psd_share_provider", copy);
                                activity.runOnUiThread(new ShareRunnable(activity, methodResult, uri, file, 8));
                                return;
                            }
                        }
                        // Reached only when the path is not a file or its extension is not psd,
                        // because the success path returns above.
                        throw new IllegalArgumentException("PSD \u6587\u4ef6\u4e0d\u5b58\u5728");
                    } catch (Throwable e) {
                        activity.runOnUiThread(new ErrorRunnable(methodResult, e, 0));
                    }
                    return;
                }
            case 16:
                {
                    // Refreshes the analytics queue tracker from the source's period queue. A copy
                    // of the queue is stored. For a non-empty queue, the first period becomes the
                    // playing period and readingPeriodId becomes the reading period.
                    PlaybackQueueListener listener = (PlaybackQueueListener) target;
                    QueueSource source = (QueueSource) payload;
                    PeriodId readingPeriodId = (PeriodId) callback;
                    PlaybackAnalytics analytics = listener.analytics;
                    PeriodList queue = source.getQueue();
                    PeriodQueueTracker tracker = analytics.queueTracker;
                    PlayerHandle player = analytics.player;
                    player.getClass();
                    tracker.getClass();
                    tracker.queue = ImmutableList.copyOf(queue);
                    if (!queue.isEmpty()) {
                        tracker.playingPeriod = (PeriodId) queue.get(0);
                        // The null check runs only for a non-empty queue; with an empty queue, a
                        // null readingPeriodId passes unchecked.
                        readingPeriodId.getClass();
                        tracker.readingPeriod = readingPeriodId;
                    }
                    // The current period is worked out only when none is set yet, from the player,
                    // the new queue, the playing period and tracker.period.
                    if ((PeriodId) tracker.currentPeriod == null) {
                        tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player,
                                (ImmutableList) tracker.queue, (PeriodId) tracker.playingPeriod,
                                (PeriodInfo) tracker.period);
                    }
                    // Timelines are updated on every call; the cast assumes the player is a
                    // PlayerImpl.
                    tracker.updateTimelines(((PlayerImpl) player).getCurrentTimeline());
                    return;
                }
            case 17:
                PAGView.a((PAGView) target, (String) payload, (PAGFile.LoadListener) callback);
                return;
            case 18:
                {
                    // Sets the title on the view state held by event.holder. When the item has a
                    // snapshot, it is cached under the item's id in the registry and the
                    // controller is marked dirty. The controller is refreshed in every case.
                    StateEvent event = (StateEvent) target;
                    String title = (String) payload;
                    StateItem item = (StateItem) callback;
                    ViewState state = (ViewState) event.holder.value;
                    StateController controller = state.controller;
                    state.title = title;
                    Snapshot snapshot = item.getSnapshot();
                    if (snapshot != null) {
                        Registry registry = controller.registry;
                        int id = item.getId();
                        registry.cache.entries.put(id, snapshot);
                        controller.dirty = true;
                    }
                    controller.refresh();
                    return;
                }
            case 19:
                ((EntryProcessor) target).process((EntryContext) payload, (Map.Entry) callback);
                return;
            case 20:
                {
                    // Sends client, webView and request on the pigeon channel for
                    // WebViewClient.onReceivedClientCertRequest, with replies going to a
                    // ReplyHandler around a kind 12 KindCallback. If the client is not in the
                    // instance manager, nothing is sent.
                    WebViewClientImpl client = (WebViewClientImpl) target;
                    WebView webView = (WebView) payload;
                    ClientCertRequest request = (ClientCertRequest) callback;
                    WebViewClientApi api = client.api;
                    KindCallback replyCallback = new KindCallback(12);
                    // These getClass calls are null checks, so a null api, webView, request or
                    // registrar throws NullPointerException before the instance lookup.
                    api.getClass();
                    webView.getClass();
                    request.getClass();
                    ProxyRegistrar registrar = api.registrar;
                    registrar.getClass();
                    if (!((InstanceManager) registrar.instanceManager).containsInstance(client)) {
                        new ChannelError("missing-instance-error",
                                "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                                "");
                    } else {
                        MessageBus messenger = (MessageBus) registrar.messenger;
                        MessageCodec codec = registrar.getCodec();
                        new PigeonChannel(messenger,
                                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                                codec, null).send(CollectionsKt.listOf(client, webView, request), new ReplyHandler(6, replyCallback));
                    }
                    return;
                }
            // Every kind not matched above lands here and sends requestLoading the same way as
            // case 20, but with a WebResourceRequest. An unlisted kind with other input types
            // fails at these casts.
            default:
                {
                    WebViewClientImpl client = (WebViewClientImpl) target;
                    WebView webView = (WebView) payload;
                    WebResourceRequest request = (WebResourceRequest) callback;
                    WebViewClientApi api = client.api;
                    KindCallback replyCallback = new KindCallback(12);
                    api.getClass();
                    webView.getClass();
                    request.getClass();
                    ProxyRegistrar registrar = api.registrar;
                    registrar.getClass();
                    if (!((InstanceManager) registrar.instanceManager).containsInstance(client)) {
                        new ChannelError("missing-instance-error",
                                "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                                "");
                    } else {
                        MessageBus messenger = (MessageBus) registrar.messenger;
                        MessageCodec codec = registrar.getCodec();
                        new PigeonChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec, null)
                                .send(CollectionsKt.listOf(client, webView, request), new ReplyHandler(7, replyCallback));
                    }
                    return;
                }
        }
    }

    /**
     * Builds a kind 5 event-scheduling action for the given scheduler, transport and event.
     */
    public DispatchRunnable(EventScheduler scheduler, TransportTarget transport, Failures scheduleCallback, EventRecord event) {
        kind = 5;
        target = scheduler;
        payload = transport;
        callback = event;
    }

    /**
     * The caller chooses the kind, which should be 2 with a Message or 3 with an Update to match
     * the casts in run.
     */
    public DispatchRunnable(Messenger messenger, SessionKeys keys, Session session, Object message, int kind) {
        this.kind = kind;
        target = messenger;
        payload = session;
        callback = message;
    }

    /**
     * Builds a kind 11 action that runs job on the BatchQueue's handler and reports through
     * completion.
     */
    public DispatchRunnable(BatchQueue queue, Job job, Completion completion) {
        kind = 11;
        target = queue;
        payload = job;
        callback = completion;
    }

    /**
     * General form: the inputs passed in must match the casts made by the branch that kind
     * selects.
     */
    public DispatchRunnable(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }
}
