// Stand-in for the WeChat OpenSDK's mini-program launch request and response (wechat-sdk-android).
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXLaunchMiniProgram {

    /**
     * Unlike the SDK's Req, this has no getType or checkArgs.
     */
    public static class Req extends BaseReq {

        public String userName;
        public String path;
        public int miniprogramType;
    }

    public static class Resp extends BaseResp {

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM;
        }
    }
}
