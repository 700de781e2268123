/*
 * Copies five string entries of the pay map (appid, partnerid, prepayid, pre_entrustweb_id,
 * payscore_apply_token) into the OrderInfo it is invoked with, and returns Unit.
 */
package unnamed;

import com.ss.android.dypay.bean.OrderInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the order bean from the merchant's pay map.
 */
public final class ParamsFiller implements Function1 {
    private final Map params;

    public ParamsFiller(int kind, Map params) {
        this.params = params;
    }

    @Override
    public Object invoke(Object target) {
        OrderInfo order = (OrderInfo) target;
        order.appId = text("appid");
        order.merchantId = text("partnerid");
        order.extraInfo = text("prepayid");
        order.entrustWebId = text("pre_entrustweb_id");
        order.applyToken = text("payscore_apply_token");
        return Unit.INSTANCE;
    }

    private String text(String key) {
        Object value = params.get(key);
        // A key that is absent or mapped to null gives "", so no field of the order is left null.
        return value == null ? "" : value.toString();
    }
}
