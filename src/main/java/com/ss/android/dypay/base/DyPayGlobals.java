package com.ss.android.dypay.base;

import java.util.Map;

/**
 * The session fields of one pay, added to each of its events. current is the last pay that
 * passed the duplicate check.
 */
public final class DyPayGlobals {
    public static volatile DyPayGlobals current;

    public final String clientSessionId;
    public final String merchantId;
    public final String cjAppId;
    public final long baselineTime;
    public final Map eventParams;

    public DyPayGlobals(String clientSessionId, String merchantId, String cjAppId, long baselineTime, Map bizParams, Map eventParams) {
        this.clientSessionId = clientSessionId;
        this.merchantId = merchantId;
        this.cjAppId = cjAppId;
        this.baselineTime = baselineTime;
        this.eventParams = eventParams;
    }
}
