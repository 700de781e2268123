package unnamed;

/**
 * Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler.
 * Serves the method calls of one channel.
 */
public interface MethodCallHandler {

    void onMethodCall(MethodCallRequest call, MethodResult result);
}
