package unnamed;

/** Stands for the Kotlin runtime's string-template helper: like Failures.raiseWith, the value follows the prefix. */
public final class Helpers {
    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
