package com.ss.android.dypay;

/**
 * Non-final ids, read at runtime rather than inlined at compile time.
 */
public final class R$color {
    private R$color() {}
    public static int dypay_black_161823=0x7f05003e;
    public static int dypay_black_161823_opacity_10=0x7f05003f;
    public static int dypay_black_161823_opacity_75=0x7f050040;
    public static int dypay_blue_04498D=0x7f050041;
    public static int dypay_red_fe2c55=0x7f050042;
}
