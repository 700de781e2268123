/*
 * Tracks window-layout listeners per context. Listeners that share a context share one listener
 * group, and only the first listener for a context creates the group and, for an activity, a
 * subscription to layout updates from the window extension. Three maps, all guarded by one lock,
 * map context to group, listener to context, and group to the reflective call that ends the
 * subscription. Removing the last listener from a group drops the group and runs that call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class WindowLayoutRegistry implements LayoutInfoSource {
    public final WindowBackendAdapter adapter;
    /**
     * Maps each listener to the context it was registered with, so unregister can find its group.
     */
    public final LinkedHashMap callbackContexts;
    /**
     * Maps each context to its listener group; an entry exists only while the group has at least
     * one listener.
     */
    public final LinkedHashMap contextRegistrations;
    /**
     * Guards all three maps; each group also has its own lock for its listener set.
     */
    public final ReentrantLock lock;
    /**
     * Maps each group to the call that ends its subscription; groups for non-activity contexts
     * have no entry.
     */
    public final LinkedHashMap unregisterActions;
    public final WindowLayoutComponent windowLayoutComponent;

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent, WindowBackendAdapter windowBackendAdapter) {
        this.windowLayoutComponent = windowLayoutComponent;
        this.adapter = windowBackendAdapter;
        this.lock = new ReentrantLock();
        this.contextRegistrations = new LinkedHashMap<>();
        this.callbackContexts = new LinkedHashMap<>();
        this.unregisterActions = new LinkedHashMap<>();
    }

    @Override
    public final void unregisterLayoutChangeCallback(LayoutListener layoutListener) {
        try {
            LinkedHashMap linkedHashMap = this.contextRegistrations;
            LinkedHashMap listenerContexts = this.callbackContexts;
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // An unknown listener, or one whose context has no group, is ignored.
                Context context = (Context) listenerContexts.get(layoutListener);
                if (context == null) {
                    return;
                }
                WindowListenerGroup windowListenerGroup = (WindowListenerGroup) linkedHashMap.get(context);
                if (windowListenerGroup == null) {
                    return;
                }
                Set set = windowListenerGroup.listeners;
                ReentrantLock groupLock = windowListenerGroup.lock;
                // The group's set is changed under the group's own lock, taken inside the registry
                // lock, so the locks are always acquired registry first, then group.
                groupLock.lock();
                try {
                    set.remove(layoutListener);
                } finally {
                    groupLock.unlock();
                }
                listenerContexts.remove(layoutListener);
                // Only the last removal tears down the group: the context entry is removed and the
                // stored call is invoked reflectively while the registry lock is still held.
                // Exceptions from that invocation are rethrown unwrapped.
                if (set.isEmpty()) {
                    linkedHashMap.remove(context);
                    ReflectiveCall reflectiveCall = (ReflectiveCall) this.unregisterActions.remove(windowListenerGroup);
                    if (reflectiveCall != null) {
                        reflectiveCall.method.invoke(reflectiveCall.target, reflectiveCall.args);
                    }
                }
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void registerLayoutChangeCallback(Context context, WindowConfig windowConfig, LayoutListener layoutListener) {
        try {
            Unit unitValue;
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // A later listener for a known context joins the existing group without a new
                // subscription.
                WindowListenerGroup windowListenerGroup = (WindowListenerGroup) this.contextRegistrations.get(context);
                Map map = this.callbackContexts;
                if (windowListenerGroup != null) {
                    windowListenerGroup.addListener(layoutListener);
                    map.put(layoutListener, context);
                    unitValue = Unit.INSTANCE;
                } else {
                    unitValue = null;
                }
                // The context already has a group; the listener was just added to it.
                if (unitValue != null) {
                    return;
                }
                // Both map entries are added before subscribing, so unregister can find this
                // listener from this point on.
                WindowListenerGroup newGroup = new WindowListenerGroup(context);
                this.contextRegistrations.put(context, newGroup);
                map.put(layoutListener, context);
                newGroup.addListener(layoutListener);
                if (context instanceof Activity) {
                    // For activities, the adapter subscribes the group's accept method to layout
                    // info for that activity and returns the call that unregister later invokes.
                    ReflectiveCall subscription = this.adapter.subscribe(this.windowLayoutComponent, ClassRefs.of(WindowLayoutInfo.class), (Activity) context, new MethodReference(1, newGroup, WindowListenerGroup.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0, 0));
                    this.unregisterActions.put(newGroup, subscription);
                } else {
                    // Other contexts receive one layout with no features immediately, and this
                    // registry sends them no later updates.
                    newGroup.accept(new WindowLayoutInfo(EmptyFeatures.INSTANCE));
                }
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
