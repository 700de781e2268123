package com.ss.android.dypay;

/**
 * Style ids are generated with the resources; they are not final constants.
 */
public final class R$style {
    private R$style() {}
    public static int Dy_Pay_Dialog_Without_Layer=0x7f0f00a1;
    public static int Theme_DyPay=0x7f0f010d;
    public static int Theme_DyPay_Translucent=0x7f0f010e;
}
