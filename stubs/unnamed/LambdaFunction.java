// Stand-in for a Kotlin lambda of the futures bridge (kind 1: completes the completer) (library internals).
package unnamed;

public class LambdaFunction implements UnaryFunction {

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
            return UnitValue.INSTANCE;
        }
        return ((UnaryFunction) captured).invoke(input);
    }
}
