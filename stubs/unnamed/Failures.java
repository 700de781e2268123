package unnamed;

import java.security.GeneralSecurityException;

/** Stand-in for a failure helper of the Kotlin/Tink runtime: raise throws. */
public final class Failures {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void raiseWith(Object value, String prefix) throws GeneralSecurityException {
        throw new GeneralSecurityException(prefix + value);
    }

    public static void nullElement(String message) {
        throw new NullPointerException(message);
    }
}
