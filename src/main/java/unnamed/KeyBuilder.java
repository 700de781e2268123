package unnamed;

public final class KeyBuilder {
    private KeyBuilder() {
    }

    /** Joins the parts with "_", e.g. the prefs key of one merchant's config field. */
    public static String join(String first, String second, String third) {
        return first + "_" + second + "_" + third;
    }
}
