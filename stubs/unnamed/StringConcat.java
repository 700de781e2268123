package unnamed;

/**
 * Stand-in for Kotlin's string-template concatenation.
 * Joins strings; null parts read as "null".
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
