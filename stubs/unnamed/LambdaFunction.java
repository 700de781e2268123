// Stand-in for a Kotlin lambda of the futures bridge (kind 1: completes the completer) (library internals).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LambdaFunction implements Function1 {

    public final int kind;
    public final Object captured;

    public LambdaFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object input) {
        if (kind == 1) {
            ((Completion) captured).set(null);
            return Unit.INSTANCE;
        }
        return ((Function1) captured).invoke(input);
    }
}
