package unnamed;

/**
 * Init config of the mini app log. The base URL is a setting (defaultBaseUrl), so another server
 * can take the uploads.
 */
public final class AppLogConfig {
    public static volatile String defaultBaseUrl = "https://applog.example";

    public int aid;
    public String channel = "outer_pay";
    public String baseUrl = defaultBaseUrl;

    public AppLogConfig(int aid, int flags) {
        this.aid = aid;
    }
}
