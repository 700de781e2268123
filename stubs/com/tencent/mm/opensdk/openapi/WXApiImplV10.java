// Stand-in for the WeChat OpenSDK's API implementation (wechat-sdk-android). WeChat is a pay and
// sign-in service that cannot run here, so it answers "not installed" and nothing gets paid; only
// test code sets `installed`. Requests are recorded, never carried out. handleIntent turns the result
// intent WeChat sends back (command type and response fields in the extras) into the response object.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXApiImplV10 implements IWXAPI {

    public static boolean installed;
    /** The app ids the API objects were made with and registered under, and the requests sent. */
    public static final List<String> appIds = new ArrayList<>();
    public static final List<BaseReq> sent = new ArrayList<>();

    WXApiImplV10(String appId) {
        appIds.add(appId);
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                resp = new WXLaunchMiniProgram.Resp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return installed;
    }

    @Override
    public boolean registerApp(String appId) {
        appIds.add(appId);
        return installed;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!installed) {
            return false;
        }
        sent.add(req);
        return true;
    }
}
