package unnamed;

/**
 * What the entrance activity hands the launcher: itself (weakly), the API 34 start monitor and the
 * Instrumentation it is added to, the status countdown and the listener for Douyin's codes.
 */
public final class PayHostHolder {
    public Object activityRef;
    public Object resultMonitor;
    public Object instrumentation;
    public Object statusPoller;
    public Object resultListener;
}
