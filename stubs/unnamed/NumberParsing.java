package unnamed;

/** Stand-in for Kotlin's String.toIntOrNull. */
public final class NumberParsing {
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
