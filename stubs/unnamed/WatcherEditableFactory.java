/*
 * Inherits plain newEditable, without watcher-span wrapping.
 */
package unnamed;

import android.text.Editable;

/** Stand-in for androidx.emoji2's editable factory. */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;
}
