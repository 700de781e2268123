package com.ss.android.dypay.bean;

/**
 * The merchant order of one pay: app id, merchant id and the three order refs (prepay id,
 * pre-entrust web id, pay-score apply token).
 */
public final class OrderInfo {
    public String merchantId = "";
    public String appId = "";
    public String extraInfo = "";
    public String entrustWebId = "";
    public String applyToken = "";
}
