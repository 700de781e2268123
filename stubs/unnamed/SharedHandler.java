package unnamed;

/** Stand-in for the Flutter localization channel's request handler (the engine's LocalizationChannel). */
public final class SharedHandler implements MethodCallHandler {
    public SharedHandler(int kind, DynamicHolder holder) {
    }

    @Override
    public void onMethodCall(MethodCallRequest call, MethodResult result) {
        result.notImplemented();
    }
}
