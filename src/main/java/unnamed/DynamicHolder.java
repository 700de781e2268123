/*
 * A multi-purpose holder whose int kind decides what its two untyped slots, first and second,
 * contain and which of its interface methods apply. Each constructor fills the slots for one kind,
 * for example 6 a lock plus a map, 23 a lock object plus a pending list, and 28 a sparse array of
 * motion events plus a priority queue of ids. Each method casts the slots to the types its own
 * kind stored, so calling a method that belongs to another kind throws ClassCastException. Its
 * roles include channel message dispatch, a pending-callback queue, camera session callback
 * fan-out, playback renderer construction, key configuration and enum conversion maps. A static
 * instance of kind 0 is created lazily.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.EditText;

import com.ss.android.dypay.api.IDyPayResultCallback;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DynamicHolder
        implements BinaryMessageReceiver,
        SourceFactory,
        IDyPayResultCallback,
        StreamHandleFactory,
        Flow,
        ResultListener,
        PendingQueue,
        MethodCallHandler, Provider {

    /**
     * Selects the role. Constructors set it, and onMessage and the (Context, int) constructor
     * branch on it.
     */
    public int kind;
    /**
     * Untyped slots whose contents depend on kind; every method casts them to the types its role
     * expects.
     */
    public Object first, second;

    // Lazily created shared instance.
    public static volatile DynamicHolder instance;
    /**
     * When true, runTask hands tasks to the executor in first; when false, it runs them on the
     * calling thread.
     */
    public static boolean enabled = true;
    public static DynamicHolder fallbackInstance;

    /**
     * Preallocates the slots for kinds 6, 8, 9, 16, 23 and 28. Any other kind, including 0 as used
     * by getInstance, gets a cached thread pool in first and a single-thread executor in second.
     */
    public DynamicHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.first = new ReentrantLock();
                this.second = new LinkedHashMap();
                return;
            case 8:
                this.first = new CaptureSessionWrapper();
                this.second = StateFlowKt.MutableStateFlow(InitialValue.INSTANCE);
                return;
            case 9:
                this.first = DefaultKeySelector.INSTANCE;
                this.second = DefaultEquality.INSTANCE;
                return;
            case 16:
                this.first = new HashMap();
                this.second = SessionData.EMPTY;
                return;
            case 23:
                this.first = new Object();
                this.second = new ArrayList();
                return;
            case 28:
                this.first = new LongSparseArray<>();
                this.second = new PriorityQueue<>();
                return;
            default:
                this.first = Executors.newCachedThreadPool();
                this.second = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Kind 11 keeps the application context rather than the context passed in, together with the
     * factory that createContext later asks for a source.
     */
    public DynamicHolder(Context context, HttpSourceFactory userAgent) {
        kind = 11;

        first = context.getApplicationContext();
        second = userAgent;
    }

    /**
     * Iterates over a copy of the key-list map in first, so the loop does not depend on later
     * changes to that map. Any entry with a non-null key reports the case as unsupported and
     * returns, leaving the cached session unchanged. The new session is stored in second only
     * after the loop has checked every entry.
     */
    public static void replaceCachedSession(DynamicHolder dynamicHolder, SessionData rawSession) {
        for (Map.Entry<String, List<String>> e :
                new HashMap<>((HashMap<String, List<String>>) dynamicHolder.first).entrySet()) {
            String key = e.getKey();
            if (key != null) {
                SessionErrors.reportUnsupported();
                return;
            }
            // Compares the new and current sessions restricted to the entry's key list. For
            // example, with keys [a], two sessions that differ only in b compare equal.
            if (!filterByKeys(rawSession, e.getValue())
                    .equals(filterByKeys((SessionData) dynamicHolder.second, e.getValue()))) {
                throw null;
            }
        }

        dynamicHolder.second = rawSession;
    }

    /**
     * Copies the session's values and removes every key not in the list, so the result holds only
     * listed keys that the session has. A null session throws NullPointerException through
     * getClass, and an empty key list yields an empty session.
     */
    public static SessionData filterByKeys(SessionData rawSession, List<String> keys) {
        rawSession.getClass();
        Map values = rawSession.values;
        HashMap result = new HashMap<>(values);
        // The hash set makes each membership test constant time instead of a scan of the list.
        HashSet<String> keysSet = new HashSet<>(keys);
        for (String key : (Set<String>) values.keySet()) {
            if (!keysSet.contains(key)) {
                result.remove(key);
            }
        }

        return new SessionData(result);
    }

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first read see a fully
     * built instance, and the second check inside the lock stops two threads from both creating
     * one.
     */
    public static DynamicHolder getInstance() {
        if (instance == null) {
            synchronized (DynamicHolder.class) {
                if (instance == null) {
                    instance = new DynamicHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Stores the arguments crosswise: context goes to second and keyData to first. flag is not
     * stored.
     */
    public DynamicHolder(Object context, Object keyData, int kind, boolean flag) {
        this.kind = kind;
        this.second = context;
        this.first = keyData;
    }

    /**
     * Expects first to be an int array of track types and second a parallel array of sinks, and
     * returns the sink at the first matching index. For example, types [2, 1] with trackType 1
     * give sinks[1]. An unmatched type logs a warning and gets a fresh discarding sink, so callers
     * always receive a sink.
     */
    public TrackSink findTrackOutput(int trackType) {
        for (int i1 = 0; i1 < ((int[]) this.first).length; i1++) {
            if (trackType == ((int[]) this.first)[i1]) {
                return ((SampleQueueSink[]) this.second)[i1];
            }
        }
        LogUtil.warn("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new DiscardingTrackSink();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collects the upstream flow in first through a ForwardingCollector that shares a fresh
        // ObjectRef and the function in second. The suspended marker is returned unchanged so the
        // caller suspends; otherwise Unit is returned.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        Object obj = ((Flow) this.first).collect(
                new ForwardingCollector(ref, collector, (Function2) this.second), continuation);
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: each call pairs the held application context with a new source from the factory in
     * second.
     */
    @Override
    public ReadSource createContext() {
        return new CompositeReadSource((Context) this.first, ((HttpSourceFactory) this.second).createSource());
    }

    /**
     * Kind 25 builds the flutter/localization channel with the default codec, keeps it in first,
     * and registers a kind-7 SharedHandler that wraps this holder.
     */
    public DynamicHolder(MessageBus messenger) {
        kind = 25;

        SharedHandler handler = new SharedHandler(7, this);
        CallChannel channel = new CallChannel(messenger, "flutter/localization", SharedCodecs.DEFAULT, null);
        this.first = channel;
        channel.setHandler(handler);
    }

    /**
     * Under the lock object in first, delivers each queued entry to its receiver with its flags
     * and a null payload, then completes its callback. After that loop the whole list is emptied.
     */
    @Override
    public void flushPending() {
        synchronized (this.first) {
            ArrayList entries = (ArrayList) this.second;
            int size = entries.size();
            int i = 0;
            while (i < size) {
                PendingEntry entry = (PendingEntry) entries.get(i);
                i++;
                entry.receiver.deliver(entry.flags, null);
                entry.callback.complete();
            }
            ((ArrayList) this.second).clear();
        }
    }

    /**
     * Rejects a null callback through getClass before taking the lock, then appends an entry that
     * flushPending or notifyMatching will later see.
     */
    @Override
    public void enqueue(int flags, PendingCallback callback, PendingReceiver receiver) {
        callback.getClass();
        synchronized (this.first) {
            ((ArrayList) this.second).add(new PendingEntry(flags, callback, receiver));
        }
    }

    /**
     * Completes the given callback once for every queued entry that holds an equal callback,
     * without removing those entries. Two matching entries therefore complete it twice.
     */
    @Override
    public void notifyMatching(PendingCallback callback) {
        synchronized (this.first) {
            ArrayList entries = (ArrayList) this.second;
            int size = entries.size();
            int i = 0;
            while (i < size) {
                PendingEntry service = (PendingEntry) entries.get(i);
                i++;
                if (Intrinsics.areEqual(service.callback, callback)) {
                    callback.complete();
                }
            }
        }
    }

    /**
     * Forwards the error to the listener held in first.
     */
    @Override
    public void onError(Exception exception) {
        ((ResultListener) this.first).onError(exception);
    }

    /**
     * Kind 12 keeps the context and a ContextComponent built from it. Any other kind is rewritten
     * to 11.
     */
    public DynamicHolder(Context context, int kind) {
        this.kind = kind;

        switch (kind) {
            case 12: {
                this.first = context;
                second = new ContextComponent(context, 2, false);
                break;
            }
            default: {
                // Same setup as the (Context, HttpSourceFactory) constructor.
                this.kind = 11;
                this.first = context.getApplicationContext();
                this.second = new HttpSourceFactory(0);
            }
        }
    }

    /**
     * Kind 5 decodes a message with the codec of the ChannelSettings in second and passes it to
     * the handler in first. Other kinds decode a method call with the CallChannel codec. A
     * RuntimeException from the handler is logged with the channel name and still answered: with
     * null for messages, and with an error envelope holding the exception message and stack trace
     * for method calls.
     */
    @Override
    public void onMessage(ByteBuffer buffer, BinaryReply reply) {
        switch (kind) {
            case 5: {
                ChannelSettings channel = (ChannelSettings) this.second;
                try {
                    ((MessageHandler) this.first).handleMessage(
                            ((MessageCodec) channel.codec).decodeMessage(buffer), new SharedHolder(6, this, reply));
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + (String) channel.subject, "Failed to handle message", e);
                    reply.reply(null);
                }
                return;
            }
            default: {
                CallChannel channel = (CallChannel) this.second;
                CallCodec codec = channel.codec;
                // Decoding sits outside the try, so an exception thrown while decoding propagates
                // to the caller instead of becoming an error reply.
                MethodCallRequest call = codec.decodeMethodCall(buffer);
                try {
                    ((MethodCallHandler) this.first).onMethodCall(call, new ReplyAdapter(1, this, reply));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e);
                    reply.reply(codec.encodeErrorEnvelope(e.getMessage(), Log.getStackTraceString(e)));
                }
                return;
            }
        }
    }

    /**
     * Copies the two lists into parallel int and float arrays sized by the first list. The second
     * list needs at least as many elements, or get throws IndexOutOfBoundsException, and a null
     * element throws NullPointerException when unboxed.
     */
    public DynamicHolder(ArrayList<Integer> arrayList, ArrayList<Float> arrayList2) {
        kind = 22;

        int size = arrayList.size();
        first = new int[size];
        second = new float[size];

        for (int i = 0; i < size; i++) {
            ((int[]) first)[i] = arrayList.get(i);
            ((float[]) second)[i] = arrayList2.get(i);
        }
    }

    public DynamicHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 29, a notification big-text style: the expanded text. */
    public CharSequence value;

    /**
     * Sets only the kind; both slots stay null and flag is not stored.
     */
    public DynamicHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Builds a new ContextBoundChain on each call, from the context inside the ContextHolder in
     * first and a fresh object from the provider in second.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.first).context;
        Object o = ((Provider) this.second).get();
        return new ContextBoundChain(context, (ProcessorChain) o);
    }

    /**
     * Kind 7 null-checks both arguments through getClass, so a missing supplier or agent fails at
     * construction rather than in openCamera.
     */
    public DynamicHolder(ManagerSupplier context, CameraAgent cameraAgent) {
        kind = 7;

        context.getClass();
        cameraAgent.getClass();
        this.first = context;
        this.second = cameraAgent;
    }

    /**
     * After biometric authentication, builds the storage cipher from the authenticated Cipher and
     * the storage source. Any exception, including one from a missing crypto object, is logged and
     * sent to onError, and the method returns early. The listener's onSuccess(null) therefore runs
     * only after the cipher has been stored.
     */
    @Override
    public void onSuccess(Object o) {
        BiometricPrompt.AuthenticationResult res = (BiometricPrompt.AuthenticationResult) o;
        ResultListener listener = (ResultListener) this.first;
        try {
            Cipher cipher = res.getCryptoObject().getCipher();
            SecureStorageState storage = (SecureStorageState) this.second;
            storage.storageCipher = storage.cipherFactory.createCipher(storage.source, cipher);
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
        } catch (Exception e) {
            Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e);
            listener.onError(e);
            return;
        }
        listener.onSuccess(null);
    }

    /**
     * Posts a kind-4 PostedTask for the task to the handler in first. When first holds no handler,
     * nothing is posted.
     */
    public void postResult(ResultTask task) {
        synchronized (task) {
        }

        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new PostedTask(4, this, task));
        }
    }

    /**
     * Looks up the enum in the map in first. An unmapped enum goes to Failures.raiseWith with the
     * message prefix, and null is returned only if that call returns.
     */
    public Object convertEnumToProto(Enum enumInstance) throws GeneralSecurityException {
        Object o = ((Map) this.first).get(enumInstance);
        if (o != null) {
            return o;
        }
        Failures.raiseWith(enumInstance, "Unable to convert proto enum: ");
        return null;
    }

    /**
     * Rejects a null camera id, then calls onClosed on each registered app callback in list order,
     * passing the wrapper in first as the session.
     */
    public void notifyClosed(String cameraId) {
        cameraId.getClass();
        for (CameraCaptureSession.StateCallback appCallback :
                (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.second).callbacks) {
            appCallback.onClosed((CaptureSessionWrapper) this.first);
        }
    }

    /**
     * Same fan-out as notifyClosed, but calls onConfigureFailed.
     */
    public void notifyConfigureFailed(String cameraId) {
        cameraId.getClass();
        for (CameraCaptureSession.StateCallback appCallback :
                (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.second).callbacks) {
            appCallback.onConfigureFailed((CaptureSessionWrapper) this.first);
        }
    }

    /**
     * Wraps the handle from the factory in first, together with the list in second, in a kind-19
     * SharedHolder. The default variant below does the same.
     */
    @Override
    public StreamHandle createStreamHandle(StreamContext context, StreamRequest request) {
        return new SharedHolder(((StreamHandleFactory) this.first).createStreamHandle(context, request), (List) this.second, 19, false);
    }

    @Override
    public StreamHandle createDefaultStreamHandle() {
        return new SharedHolder(((StreamHandleFactory) this.first).createDefaultStreamHandle(), (List) this.second, 19, false);
    }

    /**
     * Same fan-out as notifyClosed, but calls onConfigured.
     */
    public void notifyConfigured(String cameraId) {
        cameraId.getClass();
        for (CameraCaptureSession.StateCallback appCallback :
                (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.second).callbacks) {
            appCallback.onConfigured((CaptureSessionWrapper) this.first);
        }
    }

    /**
     * Opens the camera inside a trace section named from the camera id. On API 28 and later it
     * uses the agent's executor; on earlier versions it uses the agent's handler. The finally
     * block ends the section even when openCamera throws. Any throwable, including checked camera
     * exceptions, is rethrown unchanged through rethrow.
     */
    public void openCamera(String cameraId, CameraDevice.StateCallback appCallback) {
        try {
            CameraAgent cameraAgent = (CameraAgent) this.second;
            CameraManager manager = (CameraManager) ((ManagerSupplier) this.first).get();
            String methodName = TraceNames.forCamera(cameraId) + "#openCamera";
            try {
                Trace.beginSection(methodName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    manager.getClass();
                    Executor stageExecutor = (Executor) cameraAgent.executor.getValue();
                    stageExecutor.getClass();
                    manager.openCamera(cameraId, stageExecutor, appCallback);
                } else {
                    manager.openCamera(cameraId, appCallback, cameraAgent.handler());
                }
            } finally {
                Trace.endSection();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns renderers in a fixed order: video, audio, text, two metadata renderers, motion, then
     * image. handler must be non-null because its looper is read. The video builder gets a 5000 ms
     * joining time and a limit of 50 dropped frames.
     */
    public PlaybackRenderer[] buildRenderers(Handler handler, RendererListener videoListener,
            RendererListener audioListener, RendererListener textListener, RendererListener metadataListener) {
        ArrayList list = new ArrayList<>();
        Context context = (Context) this.first;
        VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
        ContextComponent codecSelector = (ContextComponent) (videoBuilder.codecSelector = (ContextComponent) this.second);
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.handler = handler;
        videoBuilder.listener = videoListener;
        videoBuilder.maxDroppedFrames = 50;
        boolean built = videoBuilder.built;
        // A builder may be built only once. The handler and listener must be both set or both
        // null, or check fails.
        StateChecks.check(!built);
        Handler builderHandler = videoBuilder.handler;
        StateChecks.check(builderHandler == null && videoBuilder.listener == null
                || builderHandler != null && videoBuilder.listener != null);
        videoBuilder.built = true;
        list.add(new VideoRenderer(videoBuilder));
        AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
        StateChecks.check(!sinkBuilder.built);
        sinkBuilder.built = true;
        if ((ProcessorChain) sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = new ProcessorChain(new AudioStep[0]);
        }
        AudioSupport support = (AudioSupport) sinkBuilder.support;
        SharedHolder helper = (SharedHolder) sinkBuilder.helper;
        // When no AudioSupport was supplied, fills in a helper and the default offload mode and
        // builds support from them. When support was supplied, the helper and offload mode must
        // not also be set.
        if (support == null) {
            if (helper == null) {
                sinkBuilder.helper = new SharedHolder(context);
            }
            if ((OffloadMode) sinkBuilder.offloadMode == null) {
                sinkBuilder.offloadMode = OffloadMode.DEFAULT;
            }
            ChannelSettings settings = new ChannelSettings(context);
            DeviceCapabilities capabilities = context != null ? null : (DeviceCapabilities) sinkBuilder.capabilities;
            Context settingsContext = (Context) settings.subject;
            if (settingsContext == null) {
                settings.extra = capabilities;
            }
            SharedHolder settingsHelper = (SharedHolder) (settings.helper = (SharedHolder) sinkBuilder.helper);
            settings.codec = (OffloadMode) sinkBuilder.offloadMode;
            if (settingsHelper == null) {
                settings.helper = new SharedHolder(settingsContext);
            }
            sinkBuilder.support = new AudioSupport(settings);
        } else {
            StateChecks.check(helper == null);
            StateChecks.check((OffloadMode) sinkBuilder.offloadMode == null);
        }
        AudioOutput output = new AudioOutput(sinkBuilder);
        Context rendererContext = (Context) this.first;
        list.add(new AudioRenderer(rendererContext, codecSelector, handler, audioListener, output));
        Looper looper = handler.getLooper();
        list.add(new TextRenderer(textListener, looper));
        Looper looper1 = handler.getLooper();
        list.add(new MetadataRenderer(metadataListener, looper1));
        list.add(new MetadataRenderer(metadataListener, looper1));
        list.add(new MotionRenderer());
        list.add(new ImageRenderer(new ContextComponent(context, 0)));
        return (PlaybackRenderer[]) list.toArray(new PlaybackRenderer[0]);
    }

    /**
     * Keeps the text in second and the mode in first; the third argument is not stored.
     */
    public DynamicHolder(String noContentText, DisplayMode mode, SharedCodecs postInitializationFunction) {
        kind = 2;

        second = noContentText;
        first = mode;
    }

    /**
     * The priority queue yields ids in ascending order, so events stored under smaller ids are
     * discarded first. For example, queue [3, 5, 8] with id 5 removes event 3, polls 5 and leaves
     * 8. The event is removed from the array either way, so an id can be taken only once, and an
     * unknown id returns null.
     */
    public MotionEvent pollMotionEvent(MotionEventId identifier) {
        long key = identifier.id;
        LongSparseArray<MotionEvent> motionEvents = (LongSparseArray<MotionEvent>) this.first;
        PriorityQueue<Long> inflightIds = (PriorityQueue<Long>) this.second;

        // Drop ids older than the requested one.
        while (!inflightIds.isEmpty() && (long) inflightIds.peek() < key) {
            motionEvents.remove(inflightIds.poll());
        }

        if (!inflightIds.isEmpty() && (long) inflightIds.peek() == key) {
            inflightIds.poll();
        }

        MotionEvent res = motionEvents.get(key);
        motionEvents.remove(key);
        return res;
    }

    /**
     * Holds the keyboard bridge in second and starts first as an empty map, which onMethodCall
     * replies with while the bridge has no handler.
     */
    public DynamicHolder(KeyboardBridge channel) {
        this.kind = 24;

        this.second = channel;
        this.first = new HashMap();
    }

    /**
     * Needs first to be an ExecutorService, as set by the default-kind constructor.
     */
    public void runTask(Runnable task) {
        if (enabled) {
            ((ExecutorService) this.first).execute(task);
        } else {
            task.run();
        }
    }

    /**
     * Accepts only 32, 48 or 64 and stores the boxed size in first for buildKeyConfig. For
     * example, 16 throws and leaves first unchanged.
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 32 && keySize != 48 && keySize != 64) {
            throw new InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                            keySize));
        }
        this.first = keySize;
    }

    /**
     * Reverse of convertEnumToProto, using the map in second.
     */
    public Enum convertProtoEnum(Object protoEnumInstance) throws GeneralSecurityException {
        Enum enumInstance = (Enum) ((Map) this.second).get(protoEnumInstance);
        if (enumInstance != null) {
            return enumInstance;
        }
        Failures.raiseWith(protoEnumInstance, "Unable to convert object enum: ");
        return null;
    }

    /**
     * Needs setKeySize to have run and a variant in second. A missing size is reported before a
     * missing variant.
     */
    public KeyParameters buildKeyConfig() {
        Integer keySize = (Integer) this.first;
        if (keySize != null) {
            if ((KeyVariant) this.second != null) {
                return new KeyParameters(keySize, (KeyVariant) this.second);
            } else {
                Failures.raise("Variant is not set");
                return null;
            }
        } else {
            Failures.raise("Key size is not set");
            return null;
        }
    }

    /**
     * Kind 21 with an Animator wraps it in a new AnimatorSet in second and leaves first null. The
     * Animation constructor below instead keeps the Animation in first and leaves second null.
     */
    public DynamicHolder(Animator inAnim) {
        kind = 21;

        this.first = null;
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(inAnim);
        this.second = animSet;
    }

    public DynamicHolder(Animation inAnim) {
        kind = 21;

        this.first = inAnim;
        this.second = null;
    }

    /**
     * With no handler on the bridge, replies with the cached state, which starts as an empty map.
     * Otherwise getKeyboardState refreshes the cache from the first responder's pressed keys,
     * other methods get notImplemented, and an IllegalStateException gets an error reply.
     */
    @Override
    public void onMethodCall(MethodCallRequest call, MethodResult result) {
        KeyboardStateHandler engine = (KeyboardStateHandler) ((KeyboardBridge) this.second).handler;
        if (engine == null) {
            Map<String, Object> unmodifiedEncodedKeyboardState =
                    (Map<String, Object>) this.first;
            ((ReplyAdapter) result).success(unmodifiedEncodedKeyboardState);
            return;
        }

        try {
            switch (call.method) {
                case "getKeyboardState": {
                    // unmodifiableMap returns a read-only view rather than a copy, so the cached
                    // map reflects later changes to the pressed keys.
                    this.first = Collections.unmodifiableMap(
                            ((EmbedderResponder) ((KeyResponder[]) engine.responders)[0]).pressedKeys);
                    break;
                }
                default: {
                    ((ReplyAdapter) result).notImplemented();
                    return;
                }
            }
        } catch (IllegalStateException exception) {
            ((ReplyAdapter) result).error(
                    "error",
                    exception.getMessage(),
                    null
            );
        }

        Map<String, Object> unmodifiedEncodedKeyboardState =
                (Map<String, Object>) this.first;
        ((ReplyAdapter) result).success(unmodifiedEncodedKeyboardState);
    }

    /**
     * Parses resultCode as an int and falls back to 2 when it is missing or not numeric: "abc"
     * gives 2, while "100" gives 100. When errorMsg is missing or empty, fixed messages fill in
     * codes 1 and 100 and every other code keeps an empty message. The result is then handed to a
     * PayResultTask on the activity's UI thread.
     */
    @Override
    public void onResult(Map map) {
        map.getClass();
        Integer code = 2;
        String status = (String) map.get("resultCode");
        if (status != null && (code = StringsKt.toIntOrNull(status)) == null) {
            code = 2;
        }
        String errorMsg = (String) map.get("errorMsg");
        if (errorMsg == null) {
            errorMsg = "";
        }

        if (errorMsg.length() == 0) {
            switch (code) {
                case 0:
                    errorMsg = "";
                    break;
                case 1:
                    errorMsg = "用户取消支付";
                    break;
                case 3:
                    errorMsg = "";
                    break;
                case 100:
                    errorMsg = "未安装抖音或抖音版本过低";
                    break;
                case 103:
                    errorMsg = "";
                    break;
                case 201:
                    errorMsg = "";
                    break;
                case 202:
                    errorMsg = "";
                    break;
            }
        }
        PayService service = (PayService) this.first;
        Activity activity = service.activity;
        ReplyAdapter resp = (ReplyAdapter) this.second;
        activity.runOnUiThread(new PayResultTask(service, resp, code, errorMsg, map));
    }

    /**
     * Pairs the two values with positions 0 and 1; the three-value form below uses 0, 0.5 and 1.
     */
    public DynamicHolder(int x1, int x2) {
        this.kind = 22;
        this.first = new int[]{x1, x2};
        this.second = new float[]{0.0f, 1.0f};
    }

    public DynamicHolder(int x1, int x2, int x3) {
        this.kind = 22;
        this.first = new int[]{x1, x2, x3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Attaches a watcher to the EditText and installs a process-wide editable factory, created
     * once under its lock. The change-watcher class is loaded without initialising it. If that
     * lookup fails, watcherClass stays unset but the factory is still installed.
     */
    public DynamicHolder(EditText editText) {
        this.kind = 14;
        this.first = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.second = watcher;
        editText.addTextChangedListener(watcher);

        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory spannableFactory = new WatcherEditableFactory();
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName(
                                "android.text.DynamicLayout$ChangeWatcher",
                                false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                        // The change watcher class is optional.
                    }
                    WatcherEditableFactory.instance = spannableFactory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
