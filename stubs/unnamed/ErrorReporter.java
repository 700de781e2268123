// Stand-in for Kotlin's require() failure (library internals): throws with the message.
package unnamed;

public final class ErrorReporter {

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
