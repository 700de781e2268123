package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs why the Douyin launch could not start.
 */
public final class ErrorCallback implements Function1 {
    public ErrorCallback(int kind, Object owner) {
    }

    @Override
    public Object invoke(Object message) {
        DyPayLogger.log("start_activity_exception: " + message);
        return Unit.INSTANCE;
    }
}
