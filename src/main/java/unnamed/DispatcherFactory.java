/*
 * Makes a dispatcher for the given looper that routes its messages to the callback.
 */
package unnamed;

import android.os.Looper;

public interface DispatcherFactory {
    Object create(Looper looper, DispatchCallback callback);
}
