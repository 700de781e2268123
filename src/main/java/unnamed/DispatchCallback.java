/*
 * Handler callback that drains PayLauncher2's queue on message 1 and reports every message,
 * whatever its code, as handled, so the handler does no further processing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 of PayLauncher2's queue mode drains its queue.
 */
public final class DispatchCallback implements Handler.Callback {
    private final PayLauncher2 owner;

    public DispatchCallback(int kind, PayLauncher2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.drainQueue();
        }
        return true;
    }
}
