package com.ss.android.dypay;

/**
 * Non-final string ids, read at runtime. Change the string resources rather than these numbers,
 * since they must match the generated table.
 */
public final class R$string {
    private R$string() {}
    public static int dypay_being_loaded=0x7f0e0038;
    public static int dypay_cancel=0x7f0e0039;
    public static int dypay_cancel_pay=0x7f0e003a;
    public static int dypay_close_text=0x7f0e003b;
    public static int dypay_continue=0x7f0e003c;
    public static int dypay_download_with_browser=0x7f0e003d;
    public static int dypay_dy_pay=0x7f0e003e;
    public static int dypay_goto_dy_fail=0x7f0e003f;
    public static int dypay_goto_dy_success=0x7f0e0040;
    public static int dypay_not_repeat_the_order=0x7f0e0041;
    public static int dypay_retain_title=0x7f0e0042;
    public static int dypay_system_error=0x7f0e0043;
}
