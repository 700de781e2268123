/*
 * Runs one of three deferred actions chosen by kind, using three untyped arguments captured at
 * construction. Kind 0 handles a platform method call for crash reporting: it answers initialize,
 * reportError and setRoute, and replies notImplemented to any other name. Kind 1 forwards a
 * service-connected event to a connection. Any other kind reads a config holder's state and
 * options and asks a factory to create a result for the chosen operating mode. Exceptions from any
 * branch, checked ones included, are rethrown without wrapping.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PluginMethodHandler implements Function0 {
    public final int kind;
    public final Object argOne;
    public final Object argTwo;
    public final Object argThree;

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    MethodCallRequest request = (MethodCallRequest) this.argOne;
                    Context context = (Context) this.argTwo;
                    MethodResult methodResult = (MethodResult) this.argThree;
                    String defaultRoute = "/";
                    String method = request.method;
                    // Switches on the method name's hash, then confirms the name with equals,
                    // because different names can share a hash; a matching hash with another name
                    // falls through to notImplemented.
                    switch (method.hashCode()) {
                        case -270619340:
                            if (method.equals("reportError")) {
                                // Reports are refused with false until initialize has completed,
                                // because the flag lives in shared static state.
                                if (!CrashReporterState.initialized) {
                                    methodResult.success(Boolean.FALSE);
                                    break;
                                } else {
                                    // Each missing argument is replaced by a default, so
                                    // postException never receives a null string. Source and route
                                    // go into the extra-data map, and name, reason and stack are
                                    // passed directly.
                                    String source = (String) request.argument("source");
                                    if (source == null) {
                                        source = "dart";
                                    }
                                    Pair sourceEntry = new Pair("source", source);
                                    String route = (String) request.argument("route");
                                    if (route == null) {
                                        route = defaultRoute;
                                    }
                                    Map map = MapsKt.mapOf(sourceEntry, new Pair("route", route));
                                    String name = (String) request.argument("name");
                                    if (name == null) {
                                        name = "DartError";
                                    }
                                    String reason = (String) request.argument("reason");
                                    if (reason == null) {
                                        reason = "";
                                    }
                                    String stack = (String) request.argument("stack");
                                    if (stack == null) {
                                        stack = "";
                                    }
                                    // Replies true only after postException returns. If
                                    // postException throws, the reply is skipped and the throwable
                                    // reaches the outer catch.
                                    CrashReport.postException(8, name, reason, stack, map);
                                    methodResult.success(Boolean.TRUE);
                                    break;
                                }
                            }
                            methodResult.notImplemented();
                            break;
                        case 871091088:
                            if (method.equals("initialize")) {
                                // Without the accepted_v1 flag in the mwf_privacy preferences,
                                // initialize replies false and sets nothing up. A later call made
                                // after consent is stored can still succeed.
                                if (!context.getSharedPreferences("mwf_privacy", Context.MODE_PRIVATE).getBoolean("accepted_v1", false)) {
                                    methodResult.success(Boolean.FALSE);
                                    break;
                                } else {
                                    // The static flag makes setup happen once, and repeated
                                    // initialize calls just reply true. The flag is set only at
                                    // the end, so a throw part-way through leaves it false and a
                                    // later call runs the full setup again.
                                    if (!CrashReporterState.initialized) {
                                        CrashReport.setCollectPrivacyInfo(context, false);
                                        CrashReport.enableObtainId(context, false);
                                        final CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
                                        userStrategy.setEnableUserInfo(true);
                                        userStrategy.setBuglyLogUpload(false);
                                        userStrategy.setEnableNativeCrashMonitor(true);
                                        userStrategy.setEnableANRCrashMonitor(true);
                                        String channel = (String) request.argument("channel");
                                        if (channel == null) {
                                            channel = "production";
                                        }
                                        userStrategy.setAppChannel(channel);
                                        // getPackageInfo can throw the checked name-not-found
                                        // exception, which the outer catch rethrows unwrapped.
                                        final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                                        String versionName = packageInfo.versionName;
                                        if (versionName == null) {
                                            versionName = "unknown";
                                        }
                                        userStrategy.setAppVersion(versionName);
                                        SharedPreferences sharedPreferences = context.getSharedPreferences("mwf_privacy", Context.MODE_PRIVATE);
                                        // Reuses one random UUID per install. It is generated on
                                        // the first initialize, saved asynchronously with apply,
                                        // and read back on later runs, so the device id stays the
                                        // same until the preferences are cleared.
                                        String installId = sharedPreferences.getString("bugly_install_id", null);
                                        if (installId == null) {
                                            installId = UUID.randomUUID().toString();
                                            sharedPreferences.edit().putString("bugly_install_id", installId).apply();
                                        }
                                        userStrategy.setDeviceID(installId);
                                        // The third argument is true only when development is
                                        // exactly Boolean.TRUE; a null or non-boolean argument
                                        // counts as false.
                                        CrashReport.initCrashReport(context, "", Intrinsics.areEqual(request.argument("development"), Boolean.TRUE), userStrategy);
                                        // Uses the long version code on API 28 and above and the
                                        // int field below it; for example, a version code of 42
                                        // becomes the string "42".
                                        String buildNumber = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                                ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
                                        CrashReport.putUserData(context, "build_number", buildNumber);
                                        CrashReport.putUserData(context, "framework", "flutter");
                                        CrashReporterState.initialized = true;
                                    }
                                    methodResult.success(Boolean.TRUE);
                                    break;
                                }
                            }
                            methodResult.notImplemented();
                            break;
                        case 1403417351:
                            if (method.equals("setRoute")) {
                                // Before initialisation the route is dropped, but the call still
                                // replies success with null, unlike reportError, which replies
                                // false.
                                if (CrashReporterState.initialized) {
                                    String newRoute = (String) request.argument("route");
                                    if (newRoute == null) {
                                        newRoute = defaultRoute;
                                    }
                                    CrashReport.putUserData(context, "route", newRoute);
                                }
                                methodResult.success(null);
                                break;
                            }
                            methodResult.notImplemented();
                            break;
                        default:
                            methodResult.notImplemented();
                            break;
                    }
                    Unit unitValue = Unit.INSTANCE;
                    return unitValue;
                // Kind 1 replays onServiceConnected with the stored component name and binder.
                case 1:
                    ((ServiceConnection) this.argOne).onServiceConnected((ComponentName) this.argTwo, (IBinder) this.argThree);
                    return Unit.INSTANCE;
                default:
                    ConfigHolder configHolder = (ConfigHolder) this.argOne;
                    ConfigFactory configFactory = (ConfigFactory) this.argTwo;
                    Continuation coroutineContinuation = (Continuation) this.argThree;
                    ConfigValue configValue;
                    // The config is read only when the state reports it available. Otherwise a
                    // null config goes to the factory with mode 0.
                    if (((StateResult) configHolder.state.getValue()).isAvailable()) {
                        configValue = (ConfigValue) configHolder.config.getValue();
                    } else {
                        configValue = null;
                    }
                    int mode;
                    // A missing config gives mode 0, and modes 0 and 1 are kept. Any other value
                    // passes through unchanged; for example, a mode of 3 reaches the factory as 3.
                    if (configValue != null) {
                        mode = configValue.operatingMode;
                        if (mode == 1) {
                            mode = 1;
                        } else if (mode != 0) {
                            if (mode == 0 || mode == 1) {
                                Log.e("", "Custom operating mode " + mode + " conflicts with standard modes");
                                ErrorReporter.report("kotlin.Unit");
                                return null;
                            }
                        } else {
                            mode = 0;
                        }
                    } else {
                        mode = 0;
                    }
                    // Passes false and null in fixed positions, along with the continuation and
                    // both option maps read at call time; the factory's return value becomes
                    // invoke's result.
                    return configFactory.create(mode, configValue, false, coroutineContinuation, null, (Map) configHolder.primaryOptions.getValue(), (Map) configHolder.secondaryOptions.getValue());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The arguments are in the order obj, obj2, obj3, then kind. Each kind expects specific types,
     * and a mismatch fails with ClassCastException only when invoke runs.
     */
    public PluginMethodHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.argOne = obj;
        this.argTwo = obj2;
        this.argThree = obj3;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
