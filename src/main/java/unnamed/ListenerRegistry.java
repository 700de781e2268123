/*
 * Holds a volatile callback and a copy-on-write listener set that can be iterated safely while
 * other threads change it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile Callback callback;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
