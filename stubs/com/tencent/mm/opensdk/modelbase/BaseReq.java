// Stand-in for the WeChat OpenSDK's request base (wechat-sdk-android): a request with a transaction id.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
