package com.ss.android.dypay;

/**
 * Non-final view ids. Code that looks views up reads these at runtime, so the values must match
 * the generated layout resources.
 */
public final class R$id {
    private R$id() {}
    public static int dy_brand_loading_iv_logo=0x7f08006f;
    public static int dy_brand_loading_message=0x7f080070;
    public static int dy_brand_loading_sub_message=0x7f080071;
    public static int dy_brand_loading_view_root_layout=0x7f080072;
    public static int dy_pay_back_view=0x7f080073;
    public static int dy_pay_dialog_title=0x7f080074;
    public static int dy_pay_iv_loading=0x7f080075;
    public static int dy_pay_loading_view=0x7f080076;
    public static int dy_pay_op_cancel=0x7f080077;
    public static int dy_pay_op_confirm=0x7f080078;
    public static int dy_pay_op_middle_divider=0x7f080079;
    public static int dy_pay_op_top_divider=0x7f08007a;
    public static int dy_pay_titlebar_layout=0x7f08007b;
    public static int dy_pay_webview=0x7f08007c;
    public static int dy_pay_webview_title_bar=0x7f08007d;
    public static int ll_dy_brand_loading=0x7f080095;
}
