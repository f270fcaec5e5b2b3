package com.drarorex.transparent.shadow.camera;

public final class R {

    public static final class anim {
        public static final int disappear = 2130968576;
        public static final int grow_from_bottom = 2130968577;
        public static final int grow_from_bottomleft_to_topright = 2130968578;
        public static final int grow_from_bottomright_to_topleft = 2130968579;
        public static final int grow_from_top = 2130968580;
        public static final int grow_from_topleft_to_bottomright = 2130968581;
        public static final int grow_from_topright_to_bottomleft = 2130968582;
        public static final int pump_bottom = 2130968583;
        public static final int pump_top = 2130968584;
        public static final int rail = 2130968585;
        public static final int rotate = 2130968586;
        public static final int shrink_from_bottom = 2130968587;
        public static final int shrink_from_bottomleft_to_topright = 2130968588;
        public static final int shrink_from_bottomright_to_topleft = 2130968589;
        public static final int shrink_from_top = 2130968590;
        public static final int shrink_from_topleft_to_bottomright = 2130968591;
        public static final int shrink_from_topright_to_bottomleft = 2130968592;
        public static final int slide_down_dialog = 2130968593;
        public static final int slide_up_dialog = 2130968594;

        public anim() {
        }
    }

    public static final class animator {
        public static final int indicator_animator = 2131034112;
        public static final int indicator_animator_reverse = 2131034113;
        public static final int indicator_no_animator = 2131034114;
        public static final int scale_with_alpha = 2131034115;

        public animator() {
        }
    }

    public static final class array {
        public static final int effect = 2131165184;

        public array() {
        }
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int ci_animator = 2130771974;
        public static final int ci_animator_reverse = 2130771975;
        public static final int ci_drawable = 2130771976;
        public static final int ci_drawable_unselected = 2130771977;
        public static final int ci_height = 2130771972;
        public static final int ci_margin = 2130771973;
        public static final int ci_width = 2130771971;
        public static final int circleCrop = 2130771980;
        public static final int imageAspectRatio = 2130771979;
        public static final int imageAspectRatioAdjust = 2130771978;

        public attr() {
        }
    }

    public static final class color {
        public static final int black = 2131296256;
        public static final int blue = 2131296257;
        public static final int blueGray = 2131296258;
        public static final int bottom_bg = 2131296259;
        public static final int cl_blue_bg = 2131296260;
        public static final int cl_orange = 2131296261;
        public static final int cl_red = 2131296262;
        public static final int colorBlack = 2131296263;
        public static final int colorGray = 2131296264;
        public static final int colorOrange = 2131296265;
        public static final int colorWhite = 2131296266;
        public static final int colorWhite00 = 2131296267;
        public static final int colorWhite80 = 2131296268;
        public static final int color_80000000 = 2131296269;
        public static final int color_gray = 2131296270;
        public static final int color_gray_bg = 2131296271;
        public static final int color_gray_btn = 2131296272;
        public static final int color_pink = 2131296273;
        public static final int color_pink80 = 2131296274;
        public static final int color_pink_dark = 2131296275;
        public static final int dark_black = 2131296276;
        public static final int stroke_blue = 2131296277;
        public static final int white = 2131296278;

        public color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
        public static final int dp10 = 2131230722;
        public static final int dp20 = 2131230723;
        public static final int dp5 = 2131230724;
        public static final int dp50 = 2131230725;
        public static final int dp55 = 2131230726;
        public static final int dp60 = 2131230727;
        public static final int sp17 = 2131230728;
        public static final int sp20 = 2131230729;
        public static final int sp25 = 2131230730;
        public static final int sp30 = 2131230731;

        public dimen() {
        }
    }

    public static final class drawable {
        public static final int a04222015_042759 = 2130837504;
        public static final int a04222015_042823 = 2130837505;
        public static final int a04222015_042845 = 2130837506;
        public static final int a04222015_042906 = 2130837507;
        public static final int a04222015_042926 = 2130837508;
        public static final int a04222015_042946 = 2130837509;
        public static final int a04222015_043005 = 2130837510;
        public static final int a04222015_043026 = 2130837511;
        public static final int a04222015_043048 = 2130837512;
        public static final int ads_bodysymbol = 2130837513;
        public static final int apptheme_progress = 2130837514;
        public static final int apptheme_progress2 = 2130837515;
        public static final int apptheme_scrubber = 2130837516;
        public static final int b04222015_043110 = 2130837517;
        public static final int b04222015_043128 = 2130837518;
        public static final int b04222015_043147 = 2130837519;
        public static final int bg = 2130837520;
        public static final int black_radius = 2130837521;
        public static final int black_radius_square = 2130837522;
        public static final int btn_bg = 2130837523;
        public static final int btn_bg_press = 2130837524;
        public static final int btn_bg_stroke = 2130837525;
        public static final int common_full_open_on_phone = 2130837526;
        public static final int common_ic_googleplayservices = 2130837527;
        public static final int custom_disable_dark_bg = 2130837528;
        public static final int custom_enable_dark_bg = 2130837529;
        public static final int custom_enable_dark_gray_bg = 2130837530;
        public static final int custom_press_dark_bg = 2130837531;
        public static final int custom_press_dark_gray_bg = 2130837532;
        public static final int dialog_bg = 2130837533;
        public static final int dialog_popup_bg = 2130837534;
        public static final int exit_bg = 2130837535;
        public static final int ic_christmas = 2130837536;
        public static final int ic_logo = 2130837537;
        public static final int ic_logo2 = 2130837538;
        public static final int ic_sms = 2130837539;
        public static final int icon_balance_white_nomal = 2130837540;
        public static final int icon_balance_white_press = 2130837541;
        public static final int icon_camera_nomal = 2130837542;
        public static final int icon_camera_press = 2130837543;
        public static final int icon_delete_nomal = 2130837544;
        public static final int icon_delete_press = 2130837545;
        public static final int icon_effect_nomal = 2130837546;
        public static final int icon_effect_press = 2130837547;
        public static final int icon_flashlight_nomal = 2130837548;
        public static final int icon_flashlight_press = 2130837549;
        public static final int icon_gallery_nomal = 2130837550;
        public static final int icon_gallery_press = 2130837551;
        public static final int icon_help_nomal = 2130837552;
        public static final int icon_help_press = 2130837553;
        public static final int icon_recycle_nomal = 2130837554;
        public static final int icon_recycle_press = 2130837555;
        public static final int icon_save_nomal = 2130837556;
        public static final int icon_save_press = 2130837557;
        public static final int icon_setting_nomal = 2130837558;
        public static final int icon_setting_press = 2130837559;
        public static final int icon_shadow = 2130837560;
        public static final int icon_switch_cam_nomal = 2130837561;
        public static final int icon_switch_cam_press = 2130837562;
        public static final int icon_timer_press = 2130837563;
        public static final int icon_timmer_normal = 2130837564;
        public static final int img_tut1 = 2130837565;
        public static final int img_tut2 = 2130837566;
        public static final int img_tut3 = 2130837567;
        public static final int seekbar_progress = 2130837568;
        public static final int select_balace_white = 2130837569;
        public static final int select_camera = 2130837570;
        public static final int select_delete = 2130837571;
        public static final int select_effect = 2130837572;
        public static final int select_flashlight = 2130837573;
        public static final int select_gallery = 2130837574;
        public static final int select_help = 2130837575;
        public static final int select_save = 2130837576;
        public static final int select_switch_cam = 2130837577;
        public static final int select_timer = 2130837578;
        public static final int selector_btn_bg = 2130837579;
        public static final int selector_btn_dark_bg = 2130837580;
        public static final int selector_btn_gray_bg = 2130837581;
        public static final int selector_textcolor_btn = 2130837582;
        public static final int stroke_textview = 2130837583;
        public static final int white_radius = 2130837584;

        public drawable() {
        }
    }

    public static final class id {
        public static final int adView = 2131492893;
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int id_balance = 2131492882;
        public static final int id_bodysymbol = 2131492890;
        public static final int id_countdown_time = 2131492868;
        public static final int id_effect = 2131492885;
        public static final int id_exit_cancel = 2131492891;
        public static final int id_exit_ok = 2131492892;
        public static final int id_flash = 2131492883;
        public static final int id_framelayout = 2131492867;
        public static final int id_gallery = 2131492887;
        public static final int id_help = 2131492888;
        public static final int id_horizontal_tv_item = 2131492877;
        public static final int id_itemlist_icon = 2131492879;
        public static final int id_itemlist_title = 2131492880;
        public static final int id_open_album = 2131492896;
        public static final int id_rate_app = 2131492899;
        public static final int id_save = 2131492886;
        public static final int id_seekbar = 2131492869;
        public static final int id_splash_help = 2131492897;
        public static final int id_splash_privacy = 2131492898;
        public static final int id_start_app = 2131492895;
        public static final int id_switch_camera = 2131492881;
        public static final int id_take_photo = 2131492870;
        public static final int id_timer = 2131492884;
        public static final int id_timer_dialog_title = 2131492900;
        public static final int id_timer_listview = 2131492901;
        public static final int id_title_dialog = 2131492889;
        public static final int id_tut_group = 2131492902;
        public static final int id_tut_msg = 2131492904;
        public static final int id_tut_scrollview = 2131492903;
        public static final int id_tutorial_next = 2131492874;
        public static final int id_tutorial_skip = 2131492873;
        public static final int id_tutorial_skip_ll = 2131492872;
        public static final int img_horizontal_listview_item = 2131492876;
        public static final int indicator = 2131492875;
        public static final int layout_bottom = 2131492894;
        public static final int listview = 2131492878;
        public static final int none = 2131492866;
        public static final int viewpager = 2131492871;

        public id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;

        public integer() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int dialog_tutorial = 2130903041;
        public static final int horizontal_listview_item = 2130903042;
        public static final int horizontal_listview_popup = 2130903043;
        public static final int item_listview = 2130903044;
        public static final int layout_element_setting = 2130903045;
        public static final int layout_exit = 2130903046;
        public static final int layout_splash_screen = 2130903047;
        public static final int layout_timer_dialog = 2130903048;
        public static final int layout_tutorial = 2130903049;

        public layout() {
        }
    }

    public static final class string {
        public static final int accept = 2131099735;
        public static final int action_settings = 2131099678;
        public static final int app_name = 2131099679;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099736;
        public static final int auth_google_play_services_client_google_display_name = 2131099737;
        public static final int balance = 2131099680;
        public static final int balance_des = 2131099681;
        public static final int banner_ad_unit_id = 2131099682;
        public static final int capturing = 2131099683;
        public static final int capturing_timer = 2131099684;
        public static final int common_android_wear_notification_needs_update_text = 2131099648;
        public static final int common_android_wear_update_text = 2131099649;
        public static final int common_android_wear_update_title = 2131099650;
        public static final int common_google_play_services_api_unavailable_text = 2131099651;
        public static final int common_google_play_services_enable_button = 2131099652;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099654;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099655;
        public static final int common_google_play_services_install_button = 2131099656;
        public static final int common_google_play_services_install_text_phone = 2131099657;
        public static final int common_google_play_services_install_text_tablet = 2131099658;
        public static final int common_google_play_services_install_title = 2131099659;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099661;
        public static final int common_google_play_services_needs_enabling_title = 2131099662;
        public static final int common_google_play_services_network_error_text = 2131099663;
        public static final int common_google_play_services_network_error_title = 2131099664;
        public static final int common_google_play_services_notification_needs_update_title = 2131099665;
        public static final int common_google_play_services_notification_ticker = 2131099666;
        public static final int common_google_play_services_sign_in_failed_text = 2131099667;
        public static final int common_google_play_services_sign_in_failed_title = 2131099668;
        public static final int common_google_play_services_unknown_issue = 2131099669;
        public static final int common_google_play_services_unsupported_text = 2131099670;
        public static final int common_google_play_services_unsupported_title = 2131099671;
        public static final int common_google_play_services_update_button = 2131099672;
        public static final int common_google_play_services_update_text = 2131099673;
        public static final int common_google_play_services_update_title = 2131099674;
        public static final int common_google_play_services_updating_text = 2131099675;
        public static final int common_google_play_services_updating_title = 2131099676;
        public static final int common_open_on_phone = 2131099677;
        public static final int create_calendar_message = 2131099738;
        public static final int create_calendar_title = 2131099739;
        public static final int decline = 2131099740;
        public static final int delete_des = 2131099685;
        public static final int detail_Christmas = 2131099686;
        public static final int detail_sms_everyday = 2131099687;
        public static final int effect = 2131099688;
        public static final int effect_des = 2131099689;
        public static final int exit = 2131099690;
        public static final int flash = 2131099691;
        public static final int flash_des = 2131099692;
        public static final int gallery = 2131099693;
        public static final int gallery_des = 2131099694;
        public static final int go_app = 2131099695;
        public static final int hello_world = 2131099696;
        public static final int help = 2131099697;
        public static final int help_des = 2131099698;
        public static final int instruction = 2131099699;
        public static final int interstitial_ad_unit_id = 2131099700;
        public static final int mode = 2131099701;
        public static final int my_album = 2131099702;
        public static final int next = 2131099703;
        public static final int privacy = 2131099704;
        public static final int rate = 2131099705;
        public static final int save = 2131099706;
        public static final int save_des = 2131099707;
        public static final int seekbar = 2131099708;
        public static final int seekbar_des = 2131099709;
        public static final int skip = 2131099710;
        public static final int store_picture_message = 2131099741;
        public static final int store_picture_title = 2131099742;
        public static final int switch_cam = 2131099711;
        public static final int switch_cam_des = 2131099712;
        public static final int takephoto = 2131099713;
        public static final int takephoto_con = 2131099714;
        public static final int takephoto_con_des = 2131099715;
        public static final int takephoto_des = 2131099716;
        public static final int timer = 2131099717;
        public static final int timer_des = 2131099718;
        public static final int title_christmas = 2131099719;
        public static final int title_sms_everyday = 2131099720;
        public static final int toast_balance_lock = 2131099721;
        public static final int toast_balance_lock_fail = 2131099722;
        public static final int toast_balance_unlock = 2131099723;
        public static final int toast_flash_light_fail = 2131099724;
        public static final int toast_gallery_empty = 2131099725;
        public static final int toast_switch_camera_cancer = 2131099726;
        public static final int toast_switch_camera_fail = 2131099727;
        public static final int toast_take_photo = 2131099728;
        public static final int txt_fail_connect_camera = 2131099729;
        public static final int txt_install_now = 2131099730;
        public static final int txt_title_tutorial = 2131099731;
        public static final int txt_tut1 = 2131099732;
        public static final int txt_tut2 = 2131099733;
        public static final int txt_tut3 = 2131099734;

        public string() {
        }
    }

    public static final class style {
        public static final int Animations = 2131427328;
        public static final int Animations_PopDownMenu = 2131427329;
        public static final int Animations_PopDownMenu_Center = 2131427330;
        public static final int Animations_PopDownMenu_Left = 2131427331;
        public static final int Animations_PopDownMenu_Reflect = 2131427332;
        public static final int Animations_PopDownMenu_Right = 2131427333;
        public static final int Animations_PopUpMenu = 2131427334;
        public static final int Animations_PopUpMenu_Center = 2131427335;
        public static final int Animations_PopUpMenu_Left = 2131427336;
        public static final int Animations_PopUpMenu_Reflect = 2131427337;
        public static final int Animations_PopUpMenu_Right = 2131427338;
        public static final int DialogAnimation = 2131427339;
        public static final int Theme_IAPTheme = 2131427340;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CircleIndicator = {R.attr.ci_width, R.attr.ci_height, R.attr.ci_margin, R.attr.ci_animator, R.attr.ci_animator_reverse, R.attr.ci_drawable, R.attr.ci_drawable_unselected};
        public static final int CircleIndicator_ci_animator = 3;
        public static final int CircleIndicator_ci_animator_reverse = 4;
        public static final int CircleIndicator_ci_drawable = 5;
        public static final int CircleIndicator_ci_drawable_unselected = 6;
        public static final int CircleIndicator_ci_height = 1;
        public static final int CircleIndicator_ci_margin = 2;
        public static final int CircleIndicator_ci_width = 0;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public styleable() {
        }
    }

    public R() {
    }
}
