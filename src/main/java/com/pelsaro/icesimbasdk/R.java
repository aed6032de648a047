package com.pelsaro.icesimbasdk;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static final int file_paths = 0x7f0e0000;
    }

    public static final class style {
        private style() {}

        public static final int AccountSelectDialog = 0x7f0c0000;
        public static final int AppTheme = 0x7f0c0001;
        public static final int CustomLoadingDialog = 0x7f0c0002;
        public static final int DialogActivityStyle = 0x7f0c0003;
        public static final int DialogLandActivityStyle = 0x7f0c0004;
        public static final int DialogOutAndInStyle = 0x7f0c0005;
        public static final int DialogPayStyle = 0x7f0c0006;
        public static final int MyDialogAnimation = 0x7f0c0007;
        public static final int MyDialogStyle = 0x7f0c0008;
        public static final int MyEditText = 0x7f0c0009;
        public static final int NewRewardDialog = 0x7f0c000a;
        public static final int NoticeBindDialog = 0x7f0c000b;
        public static final int NoticeBindDialogAnimation = 0x7f0c000c;
        public static final int TitleTextStyle = 0x7f0c0019;
        public static final int loginTheme = 0x7f0c0020;
    }

    public static final class string {
        private string() {}

        public static final int bradaria_btn_bind = 0x7f0b0027;
        public static final int bradaria_btn_find_password = 0x7f0b0028;
        public static final int bradaria_btn_gift_exchange = 0x7f0b0029;
        public static final int bradaria_btn_login_normal = 0x7f0b002a;
        public static final int bradaria_btn_login_tourist = 0x7f0b002b;
        public static final int bradaria_btn_modify = 0x7f0b002c;
        public static final int bradaria_btn_notice_known = 0x7f0b002d;
        public static final int bradaria_btn_notice_update = 0x7f0b002e;
        public static final int bradaria_btn_pay_alipay = 0x7f0b002f;
        public static final int bradaria_btn_pay_wechat = 0x7f0b0030;
        public static final int bradaria_btn_register = 0x7f0b0031;
        public static final int bradaria_btn_reset_password = 0x7f0b0032;
        public static final int bradaria_btn_reward_gain = 0x7f0b0033;
        public static final int bradaria_btn_update_cancel = 0x7f0b0034;
        public static final int bradaria_email_allow_word = 0x7f0b0035;
        public static final int bradaria_error_check_order = 0x7f0b0036;
        public static final int bradaria_error_name_password = 0x7f0b0037;
        public static final int bradaria_gain_reward_success = 0x7f0b0038;
        public static final int bradaria_get_verify_code = 0x7f0b0039;
        public static final int bradaria_hint_alipay_pay = 0x7f0b003a;
        public static final int bradaria_hint_click_checkout = 0x7f0b003b;
        public static final int bradaria_hint_login_loading = 0x7f0b003c;
        public static final int bradaria_hint_qpay_pay = 0x7f0b003d;
        public static final int bradaria_hint_qq_login = 0x7f0b003e;
        public static final int bradaria_hint_tourist_login = 0x7f0b003f;
        public static final int bradaria_hint_wechat_login = 0x7f0b0040;
        public static final int bradaria_hint_wechat_pay = 0x7f0b0041;
        public static final int bradaria_input_edittext_email = 0x7f0b0042;
        public static final int bradaria_input_edittext_mail_fast = 0x7f0b0043;
        public static final int bradaria_input_edittext_name = 0x7f0b0044;
        public static final int bradaria_input_edittext_oldpas = 0x7f0b0045;
        public static final int bradaria_input_edittext_pas = 0x7f0b0046;
        public static final int bradaria_input_edittext_phone = 0x7f0b0047;
        public static final int bradaria_input_gift_code = 0x7f0b0048;
        public static final int bradaria_input_login_name = 0x7f0b0049;
        public static final int bradaria_input_login_password = 0x7f0b004a;
        public static final int bradaria_input_modify_nickname = 0x7f0b004b;
        public static final int bradaria_last_login_time = 0x7f0b004c;
        public static final int bradaria_modify_bind_newphone = 0x7f0b004d;
        public static final int bradaria_name_allow_word = 0x7f0b004e;
        public static final int bradaria_network_unavailable = 0x7f0b004f;
        public static final int bradaria_notice_nobindone = 0x7f0b0050;
        public static final int bradaria_notice_nobindthree = 0x7f0b0051;
        public static final int bradaria_notice_nobindtwo = 0x7f0b0052;
        public static final int bradaria_null_name_password = 0x7f0b0053;
        public static final int bradaria_please_waiting_request = 0x7f0b0054;
        public static final int bradaria_prompt_app_not_allow = 0x7f0b0055;
        public static final int bradaria_prompt_bind_success = 0x7f0b0056;
        public static final int bradaria_prompt_email_error = 0x7f0b0057;
        public static final int bradaria_prompt_email_null = 0x7f0b0058;
        public static final int bradaria_prompt_email_used = 0x7f0b0059;
        public static final int bradaria_prompt_get_verifycode_fail = 0x7f0b005a;
        public static final int bradaria_prompt_login_cancel = 0x7f0b005b;
        public static final int bradaria_prompt_login_fail = 0x7f0b005c;
        public static final int bradaria_prompt_login_success = 0x7f0b005d;
        public static final int bradaria_prompt_name_error = 0x7f0b005e;
        public static final int bradaria_prompt_net_not_connect = 0x7f0b005f;
        public static final int bradaria_prompt_nickname_null = 0x7f0b0060;
        public static final int bradaria_prompt_no_qq_app = 0x7f0b0061;
        public static final int bradaria_prompt_no_wechat_app = 0x7f0b0062;
        public static final int bradaria_prompt_not_support_qpay = 0x7f0b0063;
        public static final int bradaria_prompt_password_different = 0x7f0b0064;
        public static final int bradaria_prompt_password_error = 0x7f0b0065;
        public static final int bradaria_prompt_password_null = 0x7f0b0066;
        public static final int bradaria_prompt_phone_error = 0x7f0b0067;
        public static final int bradaria_prompt_phone_illegal = 0x7f0b0068;
        public static final int bradaria_prompt_phone_null = 0x7f0b0069;
        public static final int bradaria_prompt_phone_used = 0x7f0b006a;
        public static final int bradaria_prompt_phone_verifycode = 0x7f0b006b;
        public static final int bradaria_prompt_verifycode_error = 0x7f0b006c;
        public static final int bradaria_prompt_verifycode_null = 0x7f0b006d;
        public static final int bradaria_sdk_not_init = 0x7f0b006e;
        public static final int bradaria_send_mail_success = 0x7f0b006f;
        public static final int bradaria_switch_welcome = 0x7f0b0070;
        public static final int bradaria_text_agreement_1 = 0x7f0b0071;
        public static final int bradaria_text_agreement_2 = 0x7f0b0072;
        public static final int bradaria_text_checkout_account = 0x7f0b0073;
        public static final int bradaria_text_email_bind = 0x7f0b0074;
        public static final int bradaria_text_email_reset = 0x7f0b0075;
        public static final int bradaria_text_forget_pas = 0x7f0b0076;
        public static final int bradaria_text_input_unnecessary = 0x7f0b0077;
        public static final int bradaria_text_login_qq = 0x7f0b0078;
        public static final int bradaria_text_login_wechat = 0x7f0b0079;
        public static final int bradaria_text_new_reward_detail = 0x7f0b007a;
        public static final int bradaria_text_pay_head = 0x7f0b007b;
        public static final int bradaria_text_phone_bind = 0x7f0b007c;
        public static final int bradaria_text_phone_reset = 0x7f0b007d;
        public static final int bradaria_text_tourist_login = 0x7f0b007e;
        public static final int bradaria_text_verify_code = 0x7f0b007f;
        public static final int bradaria_text_version = 0x7f0b0080;
        public static final int bradaria_title_account_bind = 0x7f0b0081;
        public static final int bradaria_title_game_notice = 0x7f0b0082;
        public static final int bradaria_title_gift_exchange = 0x7f0b0083;
        public static final int bradaria_title_login = 0x7f0b0084;
        public static final int bradaria_title_modify_nickname = 0x7f0b0085;
        public static final int bradaria_title_modify_password = 0x7f0b0086;
        public static final int bradaria_title_pay = 0x7f0b0087;
        public static final int bradaria_title_phone_register = 0x7f0b0088;
        public static final int bradaria_title_register_normal = 0x7f0b0089;
        public static final int bradaria_title_reset_password = 0x7f0b008a;
        public static final int bradaria_title_reward = 0x7f0b008b;
        public static final int bradaria_title_user_agreement = 0x7f0b008c;
        public static final int bradaria_unknown_error = 0x7f0b008d;
        public static final int bradaria_user_not_login = 0x7f0b008e;
    }

    public static final class layout {
        private layout() {}

        public static final int bradaria_account_switch_act = 0x7f090001;
        public static final int bradaria_addiction_act = 0x7f090002;
        public static final int bradaria_agreement_act = 0x7f090003;
        public static final int bradaria_bind_act = 0x7f090004;
        public static final int bradaria_bind_phone_frag = 0x7f090005;
        public static final int bradaria_custom_toast = 0x7f090006;
        public static final int bradaria_exit_act = 0x7f090007;
        public static final int bradaria_loading_dialog = 0x7f090008;
        public static final int bradaria_login_act = 0x7f090009;
        public static final int bradaria_modify_bind_newphone = 0x7f09000a;
        public static final int bradaria_modify_bind_oldphone = 0x7f09000b;
        public static final int bradaria_notice_bind = 0x7f09000c;
        public static final int bradaria_pay_act = 0x7f09000d;
        public static final int bradaria_phone_register_act = 0x7f09000e;
        public static final int bradaria_realname_act = 0x7f09000f;
        public static final int bradaria_reset_act = 0x7f090010;
        public static final int bradaria_reset_phone_frag = 0x7f090011;
        public static final int bradaria_select_account_dialog = 0x7f090012;
        public static final int bradaria_select_account_item = 0x7f090013;
        public static final int bradaria_switch_dialog = 0x7f090014;
        public static final int bradaria_title_info = 0x7f090015;
    }

    public static final class id {
        private id() {}

        public static final int agreement = 0x7f070006;
        public static final int agreement_checkbox = 0x7f070007;
        public static final int alipayBtn = 0x7f070008;
        public static final int back = 0x7f070015;
        public static final int btn_addiction_ensure = 0x7f070017;
        public static final int btn_exit_cancel = 0x7f070018;
        public static final int btn_exit_ensure = 0x7f070019;
        public static final int btn_modify_ensure = 0x7f07001a;
        public static final int btn_next_step = 0x7f07001b;
        public static final int btn_phone_binding = 0x7f07001c;
        public static final int btn_phone_register = 0x7f07001d;
        public static final int btn_phone_reset = 0x7f07001e;
        public static final int btn_qq_login = 0x7f07001f;
        public static final int btn_wechat_login = 0x7f070020;
        public static final int close = 0x7f070023;
        public static final int fast_register = 0x7f070025;
        public static final int feedback = 0x7f070026;
        public static final int fl_binding_container = 0x7f070027;
        public static final int fl_reset_container = 0x7f070028;
        public static final int forgetPassword = 0x7f07002a;
        public static final int bradaria_idnumber = 0x7f07002b;
        public static final int bradaria_notice_bindfl = 0x7f07002c;
        public static final int bradaria_notice_nobindone = 0x7f07002d;
        public static final int bradaria_notice_nobindthree = 0x7f07002e;
        public static final int bradaria_notice_nobindtwo = 0x7f07002f;
        public static final int bradaria_realname = 0x7f070030;
        public static final int bradaria_switch_welcome = 0x7f070031;
        public static final int bradaria_toast = 0x7f070032;
        public static final int inputLayout = 0x7f070036;
        public static final int itemName = 0x7f070038;
        public static final int iv_account_checkout = 0x7f070039;
        public static final int iv_account_delete = 0x7f07003a;
        public static final int iv_login_switch_btn = 0x7f07003b;
        public static final int iv_user_head = 0x7f07003c;
        public static final int loading_hint_text = 0x7f07003f;
        public static final int login = 0x7f070040;
        public static final int loginTitle = 0x7f070041;
        public static final int login_name = 0x7f070042;
        public static final int login_password = 0x7f070043;
        public static final int lv_account_select = 0x7f070044;
        public static final int oldphone = 0x7f07004a;
        public static final int otherloginLayout = 0x7f07004b;
        public static final int pay_cost = 0x7f07004c;
        public static final int phone_register = 0x7f07004d;
        public static final int qpayBtn = 0x7f07004e;
        public static final int relativeLayout2 = 0x7f07004f;
        public static final int rl_binding_head = 0x7f070052;
        public static final int rl_reset_head = 0x7f070053;
        public static final int rl_switch_bind = 0x7f070054;
        public static final int rl_switch_checkout = 0x7f070055;
        public static final int rl_switch_modify = 0x7f070056;
        public static final int toast_layout_root = 0x7f07005c;
        public static final int tourist_login = 0x7f07005d;
        public static final int tv_account_name = 0x7f0700d0;
        public static final int tv_binding_switch = 0x7f0700d1;
        public static final int tv_last_login_time = 0x7f0700d2;
        public static final int tv_login_switch_btn = 0x7f0700d3;
        public static final int tv_login_switch_username = 0x7f0700d4;
        public static final int tv_reset_switch = 0x7f0700d5;
        public static final int tv_verification_code_timer = 0x7f0700d6;
        public static final int uet_phone_account = 0x7f0700d7;
        public static final int uet_phone_password = 0x7f0700d8;
        public static final int uet_phone_password_ensure = 0x7f0700d9;
        public static final int version_name = 0x7f0700da;
        public static final int wechatBtn = 0x7f0700db;
        public static final int wv_syxy = 0x7f0700dc;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bradaria_account_switch_bind = 0x7f060006;
        public static final int bradaria_account_switch_checkout = 0x7f060007;
        public static final int bradaria_account_switch_modify = 0x7f060008;
        public static final int bradaria_alipay = 0x7f060009;
        public static final int bradaria_arrow_right = 0x7f06000a;
        public static final int bradaria_back_btn = 0x7f06000b;
        public static final int bradaria_checkbox = 0x7f06000c;
        public static final int bradaria_checked_no = 0x7f06000d;
        public static final int bradaria_checked_ok = 0x7f06000e;
        public static final int bradaria_close_btn = 0x7f06000f;
        public static final int bradaria_edittext_bg = 0x7f060010;
        public static final int bradaria_eye_close = 0x7f060011;
        public static final int bradaria_eye_open = 0x7f060012;
        public static final int bradaria_gain_reward_btn = 0x7f060013;
        public static final int bradaria_input_mail = 0x7f060014;
        public static final int bradaria_input_password = 0x7f060015;
        public static final int bradaria_input_phone = 0x7f060016;
        public static final int bradaria_input_user = 0x7f060017;
        public static final int bradaria_input_verify = 0x7f060018;
        public static final int bradaria_loading_dialog_bg = 0x7f060019;
        public static final int bradaria_login_normal = 0x7f06001a;
        public static final int bradaria_login_phone = 0x7f06001b;
        public static final int bradaria_login_qq = 0x7f06001c;
        public static final int bradaria_login_user_checkout = 0x7f06001d;
        public static final int bradaria_login_wechat = 0x7f06001e;
        public static final int bradaria_new_reward_bg = 0x7f06001f;
        public static final int bradaria_notice_bind_login_bg = 0x7f060020;
        public static final int bradaria_notice_bind_pay_bg = 0x7f060021;
        public static final int bradaria_pay_alipay = 0x7f060022;
        public static final int bradaria_pay_blue_btn = 0x7f060023;
        public static final int bradaria_pay_green_btn = 0x7f060024;
        public static final int bradaria_pay_qpay = 0x7f060025;
        public static final int bradaria_pay_wechat = 0x7f060026;
        public static final int bradaria_qq_login_btn = 0x7f060027;
        public static final int bradaria_select_account_delect = 0x7f060028;
        public static final int bradaria_shape_btn = 0x7f060029;
        public static final int bradaria_switch_btn = 0x7f06002a;
        public static final int bradaria_ui_shape = 0x7f06002b;
        public static final int bradaria_verify_code_btn = 0x7f06002c;
        public static final int bradaria_wechat = 0x7f06002d;
        public static final int bradaria_wechat_login = 0x7f06002e;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bradaria_account_img_height = 0x7f050005;
        public static final int bradaria_account_img_width = 0x7f050006;
        public static final int bradaria_agreement_check_height = 0x7f050007;
        public static final int bradaria_agreement_text_size = 0x7f050008;
        public static final int bradaria_bottom_login_icon_height = 0x7f050009;
        public static final int bradaria_bottom_login_text_size = 0x7f05000a;
        public static final int bradaria_checkout_text_size = 0x7f05000b;
        public static final int bradaria_input_edittext_size = 0x7f05000c;
        public static final int bradaria_input_edtitext_height = 0x7f05000d;
        public static final int bradaria_input_left_icon_padding = 0x7f05000e;
        public static final int bradaria_main_btn_height = 0x7f05000f;
        public static final int bradaria_main_btn_size = 0x7f050010;
        public static final int bradaria_pay_btn_height = 0x7f050011;
        public static final int bradaria_pay_btn_size = 0x7f050012;
        public static final int bradaria_title_close_height = 0x7f050013;
        public static final int bradaria_title_relative_height = 0x7f050014;
        public static final int bradaria_title_size = 0x7f050015;
    }

    public static final class color {
        private color() {}

        public static final int edit_text_color = 0x7f04000d;
        public static final int bradaria_black_userid_text = 0x7f04000e;
        public static final int bradaria_color_btn_no = 0x7f04000f;
        public static final int bradaria_color_btn_ok = 0x7f040010;
        public static final int bradaria_green_btn = 0x7f040011;
        public static final int input_color = 0x7f040012;
        public static final int loading_dialog_bg = 0x7f040013;
        public static final int main_bg_color = 0x7f040014;
        public static final int pay_cost_color = 0x7f040018;
        public static final int pay_price_color = 0x7f040019;
        public static final int pay_product_color = 0x7f04001a;
        public static final int title_color = 0x7f04001f;
        public static final int trans = 0x7f040020;
        public static final int ui_interface = 0x7f040053;
        public static final int ui_titlecolor = 0x7f040054;
        public static final int underline_color = 0x7f040055;
        public static final int version_color = 0x7f040056;
    }

    public static final class anim {
        private anim() {}

        public static final int dialog_center_enlarge_enter = 0x7f010000;
        public static final int dialog_center_shrink_exit = 0x7f010001;
        public static final int dialog_in_anim = 0x7f010002;
        public static final int dialog_out_anim = 0x7f010003;
    }
}
