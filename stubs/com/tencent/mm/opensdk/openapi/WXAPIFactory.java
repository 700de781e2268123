// Stand-in for the WeChat OpenSDK's factory (wechat-sdk-android).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImplV10(appId);
    }
}
