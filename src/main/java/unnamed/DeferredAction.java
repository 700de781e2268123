package unnamed;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * An action posted to run later. Kind 18: the timeout of a WeChat payment, which answers it as
 * "timeout" when WeChat has not reported back.
 */
public final class DeferredAction implements Runnable {

    public final Object payload;

    public DeferredAction(int kind, Object payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        PayResultReporter.report("timeout", ((PayReq) payload).transaction);
    }
}
