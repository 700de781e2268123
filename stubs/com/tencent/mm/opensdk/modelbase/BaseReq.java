// Stand-in for the WeChat OpenSDK's request base (wechat-sdk-android): a typed request with a transaction id.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
