package unnamed;

/**
 * What started a Douyin launch; value is logged as trigger_from.
 */
public enum TriggerFrom {
    FIRST_LAUNCH("first_launch"),
    LOGIN_OPT("login_opt");

    public final String value;

    TriggerFrom(String value) {
        this.value = value;
    }
}
