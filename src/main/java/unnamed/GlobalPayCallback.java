package unnamed;

import android.util.Log;

import com.ss.android.dypay.api.IDyPayResultCallback;

import java.util.Map;

/**
 * The Douyin pay SDK's global callback: every pay result also passes here, after the callback of the
 * payment itself, which answers the caller. It only logs.
 */
public final class GlobalPayCallback implements IDyPayResultCallback {

    @Override
    public void onResult(Map map) {
        Log.i("DyPay", "pay result " + map);
    }
}
