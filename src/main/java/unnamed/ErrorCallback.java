package unnamed;

/**
 * Logs why the Douyin launch could not start.
 */
public final class ErrorCallback implements UnaryFunction {
    public ErrorCallback(int kind, Object owner) {
    }

    @Override
    public Object invoke(Object message) {
        DyPayLogger.log("start_activity_exception: " + message);
        return UnitValue.INSTANCE;
    }
}
