// Stand-in for Flutter in_app_purchase_android plug-in internals: the pigeon completion callback (opaque) (library internals).
package unnamed;

public class CallbackAdapter {

    public CallbackAdapter(int kind, CallbackStub stub) {
    }
}
