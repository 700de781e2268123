package unnamed;

import com.ss.android.dypay.bean.OrderInfo;

import org.json.JSONObject;

/**
 * The payInfo JSON the entrance activity was started with, and the merchant order read from it.
 */
public final class PayInfoData {
    public final String payInfo;
    public final OrderInfo merchant = new OrderInfo();

    public PayInfoData(String payInfo) {
        this.payInfo = payInfo == null ? "" : payInfo;
        JSONObject json;
        try {
            json = new JSONObject(this.payInfo);
        } catch (Exception e) {
            json = new JSONObject();
        }
        merchant.appId = json.optString("appid");
        merchant.merchantId = json.optString("partnerid");
        merchant.extraInfo = json.optString("prepayid");
    }
}
