package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for Kotlin's kotlin.io.CloseableKt (closeFinally).
 * Closes a resource at the end of a use block without hiding the block's own exception.
 */
public final class Closeables {

    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
