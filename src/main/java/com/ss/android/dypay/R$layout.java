package com.ss.android.dypay;

/**
 * Layout ids are generated with the resources; change the layouts, not these values.
 */
public final class R$layout {
    private R$layout() {}
    public static int dypay_activity_entrance_layout=0x7f0b0022;
    public static int dypay_activity_h5_layout=0x7f0b0023;
    public static int dypay_dialog_layout=0x7f0b0024;
    public static int dypay_loading_view_layout=0x7f0b0025;
    public static int dypay_view_standard_titlebar_layout=0x7f0b0026;
}
