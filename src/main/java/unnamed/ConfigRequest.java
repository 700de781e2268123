/*
 * Carries the app id, merchant id and extra info of one config fetch; scene defaults to "pay" and
 * can be changed before the fetch sends it.
 */
package unnamed;

/**
 * One merchant config query.
 */
public final class ConfigRequest {
    public final String appId;
    public final String merchantId;
    public final String extraInfo;
    public String scene = "pay";

    public ConfigRequest(String appId, String merchantId, String extraInfo) {
        this.appId = appId;
        this.merchantId = merchantId;
        this.extraInfo = extraInfo;
    }
}
