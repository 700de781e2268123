package com.ss.android.dypay;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int dy_pay_activity_add_in_animation = 2130837543;
        public static int dy_pay_activity_fade_in_animation = 2130837544;
        public static int dy_pay_activity_fade_no_animation = 2130837545;
        public static int dy_pay_activity_remove_out_animation = 2130837546;

        private anim() {
        }
    }

    public static final class color {
        public static int dypay_black_161823 = 2131034162;
        public static int dypay_black_161823_opacity_10 = 2131034163;
        public static int dypay_black_161823_opacity_75 = 2131034164;
        public static int dypay_blue_04498D = 2131034165;
        public static int dypay_red_fe2c55 = 2131034166;

        private color() {
        }
    }

    public static final class drawable {
        public static int dypay_bg_dialog = 2131165379;
        public static int dypay_bg_loading_view = 2131165380;
        public static int dypay_icon_loading_breathe_default = 2131165381;
        public static int dypay_icon_loading_circle = 2131165382;
        public static int dypay_icon_titlebar_left_arrow = 2131165383;

        private drawable() {
        }
    }

    public static final class id {
        public static int dy_brand_loading_iv_logo = 2131230911;
        public static int dy_brand_loading_message = 2131230912;
        public static int dy_brand_loading_sub_message = 2131230913;
        public static int dy_brand_loading_view_root_layout = 2131230914;
        public static int dy_pay_back_view = 2131230915;
        public static int dy_pay_dialog_title = 2131230916;
        public static int dy_pay_iv_loading = 2131230917;
        public static int dy_pay_loading_view = 2131230918;
        public static int dy_pay_op_cancel = 2131230919;
        public static int dy_pay_op_confirm = 2131230920;
        public static int dy_pay_op_middle_divider = 2131230921;
        public static int dy_pay_op_top_divider = 2131230922;
        public static int dy_pay_titlebar_layout = 2131230923;
        public static int dy_pay_webview = 2131230924;
        public static int dy_pay_webview_title_bar = 2131230925;
        public static int ll_dy_brand_loading = 2131231053;

        private id() {
        }
    }

    public static final class layout {
        public static int dypay_activity_entrance_layout = 2131427403;
        public static int dypay_activity_h5_layout = 2131427404;
        public static int dypay_dialog_layout = 2131427405;
        public static int dypay_loading_view_layout = 2131427406;
        public static int dypay_view_standard_titlebar_layout = 2131427407;

        private layout() {
        }
    }

    public static final class string {
        public static int dypay_being_loaded = 2131689829;
        public static int dypay_cancel = 2131689830;
        public static int dypay_cancel_pay = 2131689831;
        public static int dypay_close_text = 2131689832;
        public static int dypay_continue = 2131689833;
        public static int dypay_download_with_browser = 2131689834;
        public static int dypay_dy_pay = 2131689835;
        public static int dypay_goto_dy_fail = 2131689836;
        public static int dypay_goto_dy_success = 2131689837;
        public static int dypay_not_repeat_the_order = 2131689838;
        public static int dypay_retain_title = 2131689839;
        public static int dypay_system_error = 2131689840;

        private string() {
        }
    }

    public static final class style {
        public static int Dy_Pay_Dialog_Without_Layer = 2131755178;
        public static int Theme_DyPay = 2131755294;
        public static int Theme_DyPay_Translucent = 2131755295;

        private style() {
        }
    }
}
