/*
 * Answers method-channel calls for one of several features, chosen by the kind fixed at
 * construction: opening the app's settings page, reporting device details and identifiers, storing
 * privacy consent, sharing or saving PSD files, and toggling secure window mode. Any other kind
 * manages fonts, media saves and file deletion. Quick requests reply on the calling thread; slower
 * ones hand the result object to a background thread or to the activity's media runner, which
 * reply later. The static FontRegistry maps are shared state: registerFont fills them,
 * unregisterFont removes names, and getRegisteredFonts returns the name map.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.cyteza.mowo.MainActivity;

import uts.sdk.modules.snImgkit.FontUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Handles the calls of several method channels; {@link #kind} selects which one.
 */
public final class ChannelMethodHandler implements MethodCallHandler {

    /**
     * Kind values matched in onMethodCall; any other kind, such as 5, falls into the default
     * branch.
     */
    private static final int KIND_APP_SETTINGS = 0;
    private static final int KIND_DEVICE_INFO = 1;
    private static final int KIND_PRIVACY = 2;
    private static final int KIND_PSD = 3;
    private static final int KIND_SECURE = 4;

    /**
     * Fixed at construction and read on every call to pick the branch.
     */
    public final int kind;
    public final MainActivity activity;

    public ChannelMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCallRequest call, MethodResult result) {
        switch (kind) {
            case KIND_APP_SETTINGS:
                // Opens the system "app details" settings page of this app.
                if (!call.method.equals("open")) {
                    result.notImplemented();
                } else {
                    try {
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        // Any failure here, such as no activity handling the settings intent,
                        // answers false instead of an error.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                        result.success(Boolean.TRUE);
                    } catch (Exception e) {
                        result.success(Boolean.FALSE);
                    }
                }
                return;
            case KIND_DEVICE_INFO: {
                String method = call.method;
                if (method.equals("getLoginDeviceInfo")) {
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // Trimming avoids a stray space when a part is empty: an empty manufacturer
                    // and the model Pixel give Pixel rather than a name with a leading space.
                    String deviceName = StringsKt.trim(manufacturer + " " + model).toString();
                    Pair nameEntry = new Pair("device_name", deviceName);
                    Pair modelEntry = new Pair("device_model", model);
                    // Screens whose smallest width is at least 600 dp count as tablets: 411 gives
                    // phone, 800 gives pad.
                    String deviceType = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600
                            ? "pad" : "phone";
                    Pair[] entries = new Pair[5];
                    entries[0] = nameEntry;
                    entries[1] = modelEntry;
                    entries[2] = new Pair("device_type", deviceType);
                    entries[3] = new Pair("platform", "android");
                    String osVersion = "Android " + Build.VERSION.RELEASE;
                    entries[4] = new Pair("os_version", osVersion);
                    // mapOf keeps the entries in the order given.
                    Map map = MapsKt.mapOf(entries);
                    ((MethodResult) result).success(map);
                } else if (method.equals("getDeviceBrand")) {
                    Pair[] entries = new Pair[2];
                    entries[0] = new Pair("brand", Build.BRAND);
                    entries[1] = new Pair("manufacturer", Build.MANUFACTURER);
                    Map map = MapsKt.mapOf(entries);
                    ((MethodResult) result).success(map);
                } else if (method.equals("getOaid")) {
                    Context applicationContext = activity.getApplicationContext();
                    ReplyCallback callback = new ReplyCallback(result, 0);
                    OaidClient reader = new OaidClient(applicationContext);
                    // The fallback is scheduled on the main looper, whatever thread made the call.
                    Handler handler = new Handler(Looper.getMainLooper());
                    AtomicBoolean finished = new AtomicBoolean(false);
                    // Fallback that answers if the lookup has not finished after 1.5 s.
                    DispatchRunnable timeout = new DispatchRunnable(finished, reader, callback, 10);
                    // Scheduled before the lookup thread starts, so the fallback is in place even
                    // if the lookup never returns.
                    handler.postDelayed(timeout, 1500L);
                    // The lookup task gets the same reader, finished flag and callback as the
                    // fallback, plus the handler and the fallback runnable itself.
                    BackgroundFetchTask task = new BackgroundFetchTask(reader, handler, finished, timeout, callback);
                    Thread thread = new Thread(task, "mwf-oaid");
                    // As a daemon thread it does not keep the virtual machine alive.
                    thread.setDaemon(true);
                    thread.start();
                } else if (CollectionsKt.listOf(new String[]{"getCachedDeviceId", "cacheDeviceId", "getRandomDeviceId",
                        "getAndroidId"}).contains(method)) {
                    // All four identity methods go to one background task together with the call
                    // and the result, so the task can see which method was asked.
                    DispatchRunnable task = new DispatchRunnable(activity, call, result, 14);
                    Thread thread = new Thread(task, "mwf-device-identity");
                    thread.setDaemon(true);
                    thread.start();
                } else {
                    result.notImplemented();
                }
                return;
            }
            case KIND_PRIVACY: {
                String method = call.method;
                if (method.equals("hasAccepted")) {
                    // A missing key reads as not accepted.
                    Boolean accepted = activity.getSharedPreferences("mwf_privacy", Context.MODE_PRIVATE).getBoolean("accepted_v1", false);
                    result.success(accepted);
                } else if (method.equals("accept")) {
                    // Saving consent runs on its own thread, which receives the result object.
                    IndexedTask task = new IndexedTask(11, activity, result);
                    new Thread(task, "mwf-privacy-save").start();
                } else {
                    result.notImplemented();
                }
                return;
            }
            case KIND_PSD: {
                String method = call.method;
                if (method.equals("sharePsd")) {
                    String pathArg = (String) call.argument("path");
                    // A missing path becomes an empty string and is passed on without further
                    // checks.
                    String path = pathArg != null ? pathArg : "";
                    new Thread(new DispatchRunnable(path, activity, result, 15)).start();
                } else if (!method.equals("saveToDownloads")) {
                    result.notImplemented();
                } else {
                    Object arguments = call.arguments;
                    // Arguments that are not a map are read as an empty map, which leads to the
                    // ARGS error below.
                    Map args = arguments instanceof Map ? (Map) arguments : null;
                    if (args == null) {
                        args = MapsKt.emptyMap();
                    }
                    Object pathArg = args.get("path");
                    String path = pathArg != null ? pathArg.toString() : null;
                    if (path == null) {
                        path = "";
                    }
                    Object fileNameArg = args.get("fileName");
                    String fileName = fileNameArg != null ? fileNameArg.toString() : null;
                    if (fileName == null) {
                        fileName = "";
                    }
                    // Both values are required; an empty one answers error code ARGS with no
                    // details and starts no thread.
                    if (path.length() == 0 || fileName.length() == 0) {
                        result.error("ARGS", "\u7f3a\u5c11 PSD \u6587\u4ef6\u53c2\u6570", null);
                    } else {
                        new Thread(new WorkerTask(activity, path, fileName, result, 7)).start();
                    }
                }
                return;
            }
            case KIND_SECURE:
                if (!call.method.equals("setSecure")) {
                    result.notImplemented();
                } else {
                    // Only an argument equal to Boolean.TRUE adds FLAG_SECURE; false, null or any
                    // other value clears it.
                    if (Intrinsics.areEqual(call.arguments, Boolean.TRUE)) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    result.success(Boolean.FALSE);
                }
                return;
            default: {
                // Fonts, poster images, album videos and temporary files.
                String method = call.method;
                Object arguments = call.arguments;
                // Non-map arguments are treated like missing ones.
                Map args = arguments instanceof Map ? (Map) arguments : null;
                Log.d("SN-IMGKIT",
                        "MethodChannel method=" + method + " args=" + String.valueOf(args != null ? args.keySet() : null));
                // Without a map argument only getRegisteredFonts can succeed; it answers with the
                // shared FontRegistry.fontNames map itself.
                if (args == null) {
                    if (method.equals("getRegisteredFonts")) {
                        result.success(FontRegistry.fontNames);
                    } else {
                        result.error("ARGS", "\u7f3a\u5c11\u53c2\u6570", null);
                    }
                    return;
                }
                switch (method) {
                    case "registerFont": {
                        Object identifierArg = args.get("identifier");
                        String identifier = identifierArg != null ? identifierArg.toString() : null;
                        if (identifier == null) {
                            identifier = "";
                        }
                        Object pathArg = args.get("path");
                        String path = pathArg != null ? pathArg.toString() : null;
                        if (path == null) {
                            path = "";
                        }
                        // Starts true and drops to false when the file is missing or any step
                        // below throws.
                        boolean registered = true;
                        try {
                            File file = new File(path);
                            if (!file.exists()) {
                                registered = false;
                            } else {
                                FileInputStream stream = new FileInputStream(file);
                                String fontName;
                                try {
                                    fontName = FontUtils.INSTANCE.getFontName(stream);
                                } catch (Throwable t) {
                                    // On failure the stream is closed, with any close error
                                    // attached to the original one, before that error is rethrown
                                    // to the outer catch, which answers false.
                                    CloseableKt.closeFinally(stream, t);
                                    throw t;
                                }
                                stream.close();
                                // A font whose name cannot be read is stored under the empty name.
                                String name = fontName != null ? fontName : "";
                                // Identifier maps to font name, and font name to file. Registering
                                // the same identifier again replaces its name, and two files with
                                // the same font name leave only the later file.
                                FontRegistry.fontNames.put(identifier, name);
                                FontRegistry.fontFiles.put(name, file);
                            }
                        } catch (Throwable t) {
                            registered = false;
                        }
                        result.success(registered);
                        return;
                    }
                    case "savePosterImage": {
                        // Runs through the activity's media runner, which receives the result
                        // along with the task.
                        activity.runMediaTask(result, new MediaSaveTask(args, activity, result));
                        return;
                    }
                    case "unregisterFont": {
                        Object identifierArg = args.get("identifier");
                        String identifier = identifierArg != null ? identifierArg.toString() : null;
                        if (identifier == null) {
                            identifier = "";
                        }
                        // Answers true only when the identifier was registered; its name is
                        // removed from fontNames.
                        Boolean removed = FontRegistry.fontNames.remove(identifier) != null;
                        result.success(removed);
                        return;
                    }
                    case "saveVideoToAlbum": {
                        Log.i("L2D-ALBUM", "request path=" + args.get("path"));
                        activity.runMediaTask(result, new MediaSaveTask(activity, args, result));
                        return;
                    }
                    case "deleteFile": {
                        Object pathArg = args.get("path");
                        String path = pathArg != null ? pathArg.toString() : null;
                        if (path == null) {
                            path = "";
                        }
                        // Blank paths skip deletion, and the reply is a null success whether or
                        // not a file was removed.
                        if (!StringsKt.isBlank(path)) {
                            new File(path).delete();
                        }
                        result.success(null);
                        return;
                    }
                    default:
                        break;
                }
                // Reached by any method not matched above.
                result.notImplemented();
                return;
            }
        }
    }
}
