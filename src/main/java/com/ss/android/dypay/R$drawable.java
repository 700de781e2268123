package com.ss.android.dypay;

/**
 * Ids are generated with the resources; change the resources, not these values.
 */
public final class R$drawable {
    private R$drawable() {}
    public static int dypay_bg_dialog=0x7f07007d;
    public static int dypay_bg_loading_view=0x7f07007e;
    public static int dypay_icon_loading_breathe_default=0x7f07007f;
    public static int dypay_icon_loading_circle=0x7f070080;
    public static int dypay_icon_titlebar_left_arrow=0x7f070081;
}
