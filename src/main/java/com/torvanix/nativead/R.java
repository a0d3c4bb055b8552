package com.torvanix.nativead;

public final class R {
    public static final class drawable {
        public static final int torvanix_plugin_banner_ad_bg = 0x7f020124;
        public static final int torvanix_plugin_banner_cta_bg = 0x7f020125;
        public static final int torvanix_plugin_banner_icon_close = 0x7f020126;
        public static final int torvanix_plugin_splash_ad_bg = 0x7f020127;
        public static final int torvanix_plugin_splash_ad_logo = 0x7f020128;
        public static final int torvanix_plugin_splash_btn = 0x7f020129;
        public static final int torvanix_plugin_splash_btn_bg = 0x7f02012a;
        public static final int torvanix_plugin_splash_default_bg = 0x7f02012b;
        public static final int torvanix_plugin_splash_skip_bg = 0x7f02012c;
        public static final int torvanix_plugin_splash_star = 0x7f02012d;
        public static final int torvanix_plugin_splash_star_gray = 0x7f02012e;
    }

    public static final class layout {
        public static final int torvanix_plugin_banner_320x50 = 0x7f040068;
        public static final int torvanix_plugin_banner_640x150 = 0x7f040069;
        public static final int torvanix_plugin_banner_auto = 0x7f04006a;
        public static final int torvanix_plugin_splash_ad_layout = 0x7f04006b;
        public static final int torvanix_plugin_splash_view_layout = 0x7f04006c;
    }

    public static final class id {
        public static final int torvanix_plugin_320_banner_cta = 0x7f0a0189;
        public static final int torvanix_plugin_320_banner_icon = 0x7f0a0188;
        public static final int torvanix_plugin_320_banner_title = 0x7f0a018a;
        public static final int torvanix_plugin_320_banner_desc = 0x7f0a018b;
        public static final int torvanix_plugin_320_banner_adchoice_icon = 0x7f0a018c;
        public static final int torvanix_plugin_320_banner_adfrom_view = 0x7f0a018d;
        public static final int torvanix_plugin_640_banner_cta = 0x7f0a018f;
        public static final int torvanix_plugin_640_image_area = 0x7f0a018e;
        public static final int torvanix_plugin_640_banner_title = 0x7f0a0190;
        public static final int torvanix_plugin_640_banner_desc = 0x7f0a0191;
        public static final int torvanix_plugin_640_banner_from = 0x7f0a0192;
        public static final int torvanix_plugin_640_banner_adchoice_icon = 0x7f0a0193;
        public static final int torvanix_plugin_640_banner_adfrom_view = 0x7f0a0194;
        public static final int torvanix_plugin_auto_banner_icon = 0x7f0a0195;
        public static final int torvanix_plugin_auto_banner_cta = 0x7f0a0196;
        public static final int torvanix_plugin_auto_banner_title = 0x7f0a0197;
        public static final int torvanix_plugin_auto_banner_desc = 0x7f0a0198;
        public static final int torvanix_plugin_auto_banner_adchoice_icon = 0x7f0a0199;
        public static final int torvanix_plugin_auto_banner_adfrom_view = 0x7f0a019a;
        public static final int torvanix_plugin_splash_bg = 0x7f0a019b;
        public static final int torvanix_plugin_splash_ad_title = 0x7f0a019c;
        public static final int torvanix_plugin_rating_view = 0x7f0a019d;
        public static final int torvanix_plugin_splash_ad_install_btn = 0x7f0a019e;
        public static final int torvanix_plugin_splash_desc = 0x7f0a019f;
        public static final int torvanix_plugin_splash_ad_content_image_area = 0x7f0a01a0;
        public static final int torvanix_plugin_splash_self_ad_logo = 0x7f0a01a1;
        public static final int torvanix_plugin_splash_ad_from = 0x7f0a01a2;
        public static final int torvanix_plugin_splash_ad_logo = 0x7f0a01a3;
        public static final int torvanix_plugin_splash_right_area = 0x7f0a01a4;
        public static final int torvanix_plugin_splash_native = 0x7f0a01a5;
        public static final int torvanix_plugin_splash_skip = 0x7f0a01a6;
    }

    public static final class string {
        public static final int torvanix_plugin_splash_skip_text = 0x7f08005b;
    }
}
