package com.ss.android.dypay;

/**
 * Fields are not final, so readers get runtime values, not inlined constants.
 */
public final class R$anim {
    private R$anim() {}
    public static int dy_pay_activity_add_in_animation=0x7f01001a;
    public static int dy_pay_activity_fade_in_animation=0x7f01001b;
    public static int dy_pay_activity_fade_no_animation=0x7f01001c;
    public static int dy_pay_activity_remove_out_animation=0x7f01001d;
}
