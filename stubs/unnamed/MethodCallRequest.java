package unnamed;

import java.util.Map;

/**
 * Stand-in for the Flutter embedding's MethodCall.
 * A method call that arrives on a channel: the method name and its arguments (a Map for named ones).
 */
public final class MethodCallRequest {

    public final String method;
    public final Object arguments;

    public MethodCallRequest(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments hold no such key. */
    public Object argument(String key) {
        if (arguments instanceof Map) {
            return ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}
