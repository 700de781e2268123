package unnamed;

/**
 * Serves the method calls of one channel.
 */
public interface MethodCallHandler {

    void onMethodCall(MethodCallRequest call, MethodResult result);
}
