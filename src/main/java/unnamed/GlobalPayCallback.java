package unnamed;

import android.util.Log;

import com.ss.android.dypay.api.IDyPayResultCallback;

import java.util.Map;

/**
 * The global callback the Douyin pay channel registers with the SDK once; the SDK keeps it and calls
 * none, since each payment answers through its own callback. It only logs what it is given.
 */
public final class GlobalPayCallback implements IDyPayResultCallback {

    @Override
    public void onResult(Map map) {
        Log.i("DyPay", "pay result " + map);
    }
}
