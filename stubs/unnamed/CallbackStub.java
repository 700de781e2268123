// Stand-in for Flutter in_app_purchase_android plug-in internals: the empty completion lambda (opaque) (library internals).
package unnamed;

public class CallbackStub {

    public CallbackStub(int kind) {
    }
}
