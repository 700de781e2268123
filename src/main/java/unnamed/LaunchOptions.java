package unnamed;

/**
 * How the Douyin intent is built: callType "1", "2" or "3" picks the launch style, useDeepLink the
 * package intent, monitorResult the API 34 start monitor.
 */
public final class LaunchOptions {
    public boolean monitorResult;
    public boolean useDeepLink;
    public String callType = "1";
}
