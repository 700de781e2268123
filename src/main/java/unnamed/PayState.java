package unnamed;

import com.ss.android.dypay.utils.AwemeAvailability;

/**
 * State of one pay in the entrance activity: the payInfo, which Douyin app can take it and the
 * merchant config.
 */
public final class PayState implements PaySuccessHandler {
    public PayInfoData payInfoData;
    public AwemeAvailability appStatus;
    private CashierConfig config;

    public CashierConfig config() {
        if (config == null && payInfoData != null) {
            config = ConfigRepository.cachedConfig(payInfoData.merchant.appId, payInfoData.merchant.merchantId);
        }
        return config;
    }

    /** Takes up the config that was just fetched. */
    @Override
    public void onSuccess() {
        config = null;
        config();
    }
}
