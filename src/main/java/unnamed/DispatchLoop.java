/*
 * Wraps a Handler; obtain returns a new DispatchMessage on each call, with no pooling.
 */
package unnamed;

import android.os.Handler;

public final class DispatchLoop {
    public final Handler handler;

    public DispatchLoop(Handler handler) {
        this.handler = handler;
    }

    public static DispatchMessage obtain() {
        return new DispatchMessage();
    }
}
