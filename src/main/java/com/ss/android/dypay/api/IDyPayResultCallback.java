package com.ss.android.dypay.api;

import java.util.Map;

/**
 * The merchant's pay callback. The map holds String values under "resultCode", "errorMsg" and
 * "extraParams".
 */
public interface IDyPayResultCallback {
    void onResult(Map map);
}
