/*
 * Each bind call creates its own connection, records it in a shared pending list and asks the
 * system to bind. Once the service connects, the binder call reads the id, the callback gets the
 * id or the exception, and the connection is unbound. A failed or throwing bindService unbinds at
 * once and reports an OaidException. unbindPending gives up on every lookup still waiting, and the
 * pending list ensures each connection is unbound at most once, whichever path gets there first.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a vendor OAID service, reads the id through its binder once connected, and unbinds.
 */
public final class ServiceBinder {

    private static final List<ServiceConnection> pending = new ArrayList<>();

    public static void bind(final Context context, Intent intent, final OaidCallback callback, final OaidBinderCall call) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    callback.onOaid(call.readOaid(binder));
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    // In finally, so the connection is released whether the read succeeded or
                    // threw.
                    unbind(context, this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // Recorded before binding, so unbindPending can reach the connection even while the bind
        // is in flight.
        synchronized (pending) {
            pending.add(connection);
        }
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            bound = false;
        }
        if (!bound) {
            unbind(context, connection);
            callback.onError(new OaidException("Service binding failed: " + intent.getAction()));
        }
    }

    /** Unbinds every connection still waiting for its service. */
    public static void unbindPending(Context context) {
        List<ServiceConnection> connections;
        synchronized (pending) {
            connections = new ArrayList<>(pending);
        }
        for (ServiceConnection connection : connections) {
            unbind(context, connection);
        }
    }

    private static void unbind(Context context, ServiceConnection connection) {
        synchronized (pending) {
            // Not found means the connection was already unbound, either by the connected path or
            // by unbindPending, so a second call does nothing.
            if (!pending.remove(connection)) {
                return;
            }
        }
        try {
            context.unbindService(connection);
        } catch (RuntimeException ignored) {
            // Not bound (any more).
        }
    }
}
