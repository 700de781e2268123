package unnamed;

/**
 * Stand-in for the Flutter embedding's MethodChannel.Result.
 * The answer to one method call: exactly one of these is called, once.
 */
public interface MethodResult {

    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
