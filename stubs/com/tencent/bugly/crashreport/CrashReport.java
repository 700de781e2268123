// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport, an AAR with native parts): it
// records what it is given and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashReport {

    public static String appId;
    public static boolean debug;
    public static UserStrategy strategy;
    public static Boolean collectPrivacyInfo;
    public static Boolean obtainId;
    public static final Map<String, String> userData = new HashMap<>();
    /** Each posted exception as {category, name, reason, stack, extras}. */
    public static final List<Object[]> exceptions = new ArrayList<>();

    /**
     * Bugly starts capturing crashes here; this stub only stores the three arguments.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }

    public static void setCollectPrivacyInfo(Context context, boolean collect) {
        collectPrivacyInfo = collect;
    }

    @Deprecated
    public static void enableObtainId(Context context, boolean enable) {
        obtainId = enable;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void postException(int category, String errorType, String errorMessage, String stack, Map<String, String> extraInfo) {
        exceptions.add(new Object[]{category, errorType, errorMessage, stack, extraInfo});
    }

    public static class UserStrategy {

        public boolean enableUserInfo;
        public boolean buglyLogUpload;
        public boolean nativeCrashMonitor;
        public boolean anrCrashMonitor;
        public String appChannel;
        public String appVersion;
        public String deviceID;

        public UserStrategy(Context context) {
        }

        public void setEnableUserInfo(boolean enable) {
            enableUserInfo = enable;
        }

        public void setBuglyLogUpload(boolean enable) {
            buglyLogUpload = enable;
        }

        public void setEnableNativeCrashMonitor(boolean enable) {
            nativeCrashMonitor = enable;
        }

        public void setEnableANRCrashMonitor(boolean enable) {
            anrCrashMonitor = enable;
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public void setDeviceID(String id) {
            deviceID = id;
        }
    }
}
