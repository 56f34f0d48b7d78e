package com.belmedor.library_nfc;

public final class R {
    private R() {
    }


    public static final class color {
        public static int actionsheet_blue = 2131034139;
        public static int actionsheet_gray = 2131034140;
        public static int actionsheet_red = 2131034141;
        public static int app_color_f6 = 2131034149;
        public static int areapop_touming_color = 2131034150;
        public static int bg_color = 2131034155;
        public static int black = 2131034156;
        public static int co_c6c6c6 = 2131034192;
        public static int colorAccent = 2131034194;
        public static int colorPrimary = 2131034195;
        public static int colorPrimaryDark = 2131034196;
        public static int color_000000 = 2131034198;
        public static int color_00ca85 = 2131034199;
        public static int color_020b1f = 2131034200;
        public static int color_02B8A6 = 2131034201;
        public static int color_040913 = 2131034202;
        public static int color_07cc8b = 2131034203;
        public static int color_08E097 = 2131034204;
        public static int color_090504 = 2131034205;
        public static int color_0ef804 = 2131034206;
        public static int color_1890ff = 2131034207;
        public static int color_1F707070 = 2131034208;
        public static int color_1f1f1f = 2131034209;
        public static int color_212121 = 2131034210;
        public static int color_31707070 = 2131034211;
        public static int color_333333 = 2131034212;
        public static int color_359ee3 = 2131034213;
        public static int color_383838 = 2131034214;
        public static int color_3C3C43 = 2131034215;
        public static int color_3e3e3e = 2131034216;
        public static int color_40ff00 = 2131034217;
        public static int color_454545 = 2131034218;
        public static int color_666666 = 2131034219;
        public static int color_6F7179 = 2131034220;
        public static int color_6ae1b9 = 2131034221;
        public static int color_707070 = 2131034222;
        public static int color_70b605 = 2131034223;
        public static int color_848484 = 2131034224;
        public static int color_888888 = 2131034225;
        public static int color_8e8e93 = 2131034226;
        public static int color_919195 = 2131034227;
        public static int color_979797 = 2131034228;
        public static int color_999999 = 2131034229;
        public static int color_BBBBBB = 2131034230;
        public static int color_F0652E = 2131034231;
        public static int color_aaaaaa = 2131034232;
        public static int color_b1b1b1 = 2131034233;
        public static int color_bg_wait_bus = 2131034234;
        public static int color_c8c8c8 = 2131034235;
        public static int color_d6d6d6 = 2131034236;
        public static int color_dcdcdc = 2131034237;
        public static int color_ebebeb = 2131034238;
        public static int color_eeeeee = 2131034239;
        public static int color_end_marker = 2131034240;
        public static int color_f5f5f5 = 2131034241;
        public static int color_f7901d = 2131034242;
        public static int color_f7f7f7f = 2131034243;
        public static int color_f9f9f9 = 2131034244;
        public static int color_fb8c00 = 2131034245;
        public static int color_ff0000 = 2131034246;
        public static int color_ff1890ff = 2131034247;
        public static int color_ff3300 = 2131034248;
        public static int color_ff7f00 = 2131034249;
        public static int color_orange = 2131034250;
        public static int color_orange_text = 2131034251;
        public static int color_start_marker = 2131034252;
        public static int color_title_bar = 2131034253;
        public static int color_title_text = 2131034254;
        public static int common_color = 2131034256;
        public static int coupon_status_expired = 2131034257;
        public static int coupon_status_used = 2131034258;
        public static int dingzhi_background_content = 2131034301;
        public static int item_text_title_bg = 2131034311;
        public static int last_three_bus_bg_color_common = 2131034313;
        public static int last_three_bus_bg_color_kuansong = 2131034314;
        public static int last_three_bus_bg_color_onstation = 2131034315;
        public static int last_three_bus_bg_color_yongji = 2131034316;
        public static int line_road_speed_1 = 2131034318;
        public static int line_road_speed_2 = 2131034319;
        public static int line_road_speed_3 = 2131034320;
        public static int my_order_status_cancel = 2131034396;
        public static int my_order_status_daiyanpiao = 2131034397;
        public static int my_order_status_finished = 2131034398;
        public static int my_order_status_pinchezhong = 2131034399;
        public static int my_order_status_xingchengzhong = 2131034400;
        public static int software_textColor_selected = 2131034420;
        public static int software_textColor_unselected = 2131034421;
        public static int text_nfc_info_default = 2131034432;
        public static int text_nfc_info_selected = 2131034433;
        public static int title_bar_color = 2131034440;
        public static int title_bar_white_color = 2131034441;
        public static int transparent = 2131034444;
        public static int white = 2131034446;

        private color() {
        }
    }


    public static final class drawable {
        public static int loading = 2131165408;
        public static int progress_refresh_rotate = 2131165456;
        public static int shape_loading_bg = 2131165494;
        public static int shape_toast_bg = 2131165495;

        private drawable() {
        }
    }


    public static final class style {
        public static int loading_dialog = 2131821247;

        private style() {
        }
    }
}
