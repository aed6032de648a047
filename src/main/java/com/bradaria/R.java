package com.bradaria;

/** Application resources. This generated class should be treated as read-only. */
public final class R {

  private R() {
  }

  public static final class anim {

    private anim() {
    }

    /**
     * <b>@anim/</b>dialog_center_enlarge_enter.
     */
    public static final int dialog_center_enlarge_enter = 0x7f010000;

    /**
     * <b>@anim/</b>dialog_center_shrink_exit.
     */
    public static final int dialog_center_shrink_exit = 0x7f010001;

    /**
     * <b>@anim/</b>dialog_in_anim.
     */
    public static final int dialog_in_anim = 0x7f010002;

    /**
     * <b>@anim/</b>dialog_out_anim.
     */
    public static final int dialog_out_anim = 0x7f010003;
  }

  public static final class color {

    private color() {
    }

    /**
     * <b>@color/</b>edit_text_color.
     */
    public static final int edit_text_color = 0x7f04000d;

    /**
     * <b>@color/</b>bradaria_black_userid_text.
     */
    public static final int bradaria_black_userid_text = 0x7f04000e;

    /**
     * <b>@color/</b>bradaria_color_btn_no.
     */
    public static final int bradaria_color_btn_no = 0x7f04000f;

    /**
     * <b>@color/</b>bradaria_color_btn_ok.
     */
    public static final int bradaria_color_btn_ok = 0x7f040010;

    /**
     * <b>@color/</b>bradaria_green_btn.
     */
    public static final int bradaria_green_btn = 0x7f040011;

    /**
     * <b>@color/</b>input_color.
     */
    public static final int input_color = 0x7f040012;

    /**
     * <b>@color/</b>loading_dialog_bg.
     */
    public static final int loading_dialog_bg = 0x7f040013;

    /**
     * <b>@color/</b>main_bg_color.
     */
    public static final int main_bg_color = 0x7f040014;

    /**
     * <b>@color/</b>pay_cost_color.
     */
    public static final int pay_cost_color = 0x7f040018;

    /**
     * <b>@color/</b>pay_price_color.
     */
    public static final int pay_price_color = 0x7f040019;

    /**
     * <b>@color/</b>pay_product_color.
     */
    public static final int pay_product_color = 0x7f04001a;

    /**
     * <b>@color/</b>title_color.
     */
    public static final int title_color = 0x7f04001f;

    /**
     * <b>@color/</b>trans.
     */
    public static final int trans = 0x7f040020;

    /**
     * <b>@color/</b>ui_interface.
     */
    public static final int ui_interface = 0x7f040053;

    /**
     * <b>@color/</b>ui_titlecolor.
     */
    public static final int ui_titlecolor = 0x7f040054;

    /**
     * <b>@color/</b>underline_color.
     */
    public static final int underline_color = 0x7f040055;

    /**
     * <b>@color/</b>version_color.
     */
    public static final int version_color = 0x7f040056;
  }

  public static final class dimen {

    private dimen() {
    }

    /**
     * <b>@dimen/</b>bradaria_account_img_height.
     */
    public static final int bradaria_account_img_height = 0x7f050005;

    /**
     * <b>@dimen/</b>bradaria_account_img_width.
     */
    public static final int bradaria_account_img_width = 0x7f050006;

    /**
     * <b>@dimen/</b>bradaria_agreement_check_height.
     */
    public static final int bradaria_agreement_check_height = 0x7f050007;

    /**
     * <b>@dimen/</b>bradaria_agreement_text_size.
     */
    public static final int bradaria_agreement_text_size = 0x7f050008;

    /**
     * <b>@dimen/</b>bradaria_bottom_login_icon_height.
     */
    public static final int bradaria_bottom_login_icon_height = 0x7f050009;

    /**
     * <b>@dimen/</b>bradaria_bottom_login_text_size.
     */
    public static final int bradaria_bottom_login_text_size = 0x7f05000a;

    /**
     * <b>@dimen/</b>bradaria_checkout_text_size.
     */
    public static final int bradaria_checkout_text_size = 0x7f05000b;

    /**
     * <b>@dimen/</b>bradaria_input_edittext_size.
     */
    public static final int bradaria_input_edittext_size = 0x7f05000c;

    /**
     * <b>@dimen/</b>bradaria_input_edtitext_height.
     */
    public static final int bradaria_input_edtitext_height = 0x7f05000d;

    /**
     * <b>@dimen/</b>bradaria_input_left_icon_padding.
     */
    public static final int bradaria_input_left_icon_padding = 0x7f05000e;

    /**
     * <b>@dimen/</b>bradaria_main_btn_height.
     */
    public static final int bradaria_main_btn_height = 0x7f05000f;

    /**
     * <b>@dimen/</b>bradaria_main_btn_size.
     */
    public static final int bradaria_main_btn_size = 0x7f050010;

    /**
     * <b>@dimen/</b>bradaria_pay_btn_height.
     */
    public static final int bradaria_pay_btn_height = 0x7f050011;

    /**
     * <b>@dimen/</b>bradaria_pay_btn_size.
     */
    public static final int bradaria_pay_btn_size = 0x7f050012;

    /**
     * <b>@dimen/</b>bradaria_title_close_height.
     */
    public static final int bradaria_title_close_height = 0x7f050013;

    /**
     * <b>@dimen/</b>bradaria_title_relative_height.
     */
    public static final int bradaria_title_relative_height = 0x7f050014;

    /**
     * <b>@dimen/</b>bradaria_title_size.
     */
    public static final int bradaria_title_size = 0x7f050015;
  }

  public static final class drawable {

    private drawable() {
    }

    /**
     * <b>@drawable/</b>bradaria_account_switch_bind.
     */
    public static final int bradaria_account_switch_bind = 0x7f060006;

    /**
     * <b>@drawable/</b>bradaria_account_switch_checkout.
     */
    public static final int bradaria_account_switch_checkout = 0x7f060007;

    /**
     * <b>@drawable/</b>bradaria_account_switch_modify.
     */
    public static final int bradaria_account_switch_modify = 0x7f060008;

    /**
     * <b>@drawable/</b>bradaria_alipay.
     */
    public static final int bradaria_alipay = 0x7f060009;

    /**
     * <b>@drawable/</b>bradaria_arrow_right.
     */
    public static final int bradaria_arrow_right = 0x7f06000a;

    /**
     * <b>@drawable/</b>bradaria_back_btn.
     */
    public static final int bradaria_back_btn = 0x7f06000b;

    /**
     * <b>@drawable/</b>bradaria_checkbox.
     */
    public static final int bradaria_checkbox = 0x7f06000c;

    /**
     * <b>@drawable/</b>bradaria_checked_no.
     */
    public static final int bradaria_checked_no = 0x7f06000d;

    /**
     * <b>@drawable/</b>bradaria_checked_ok.
     */
    public static final int bradaria_checked_ok = 0x7f06000e;

    /**
     * <b>@drawable/</b>bradaria_close_btn.
     */
    public static final int bradaria_close_btn = 0x7f06000f;

    /**
     * <b>@drawable/</b>bradaria_edittext_bg.
     */
    public static final int bradaria_edittext_bg = 0x7f060010;

    /**
     * <b>@drawable/</b>bradaria_eye_close.
     */
    public static final int bradaria_eye_close = 0x7f060011;

    /**
     * <b>@drawable/</b>bradaria_eye_open.
     */
    public static final int bradaria_eye_open = 0x7f060012;

    /**
     * <b>@drawable/</b>bradaria_gain_reward_btn.
     */
    public static final int bradaria_gain_reward_btn = 0x7f060013;

    /**
     * <b>@drawable/</b>bradaria_input_mail.
     */
    public static final int bradaria_input_mail = 0x7f060014;

    /**
     * <b>@drawable/</b>bradaria_input_password.
     */
    public static final int bradaria_input_password = 0x7f060015;

    /**
     * <b>@drawable/</b>bradaria_input_phone.
     */
    public static final int bradaria_input_phone = 0x7f060016;

    /**
     * <b>@drawable/</b>bradaria_input_user.
     */
    public static final int bradaria_input_user = 0x7f060017;

    /**
     * <b>@drawable/</b>bradaria_input_verify.
     */
    public static final int bradaria_input_verify = 0x7f060018;

    /**
     * <b>@drawable/</b>bradaria_loading_dialog_bg.
     */
    public static final int bradaria_loading_dialog_bg = 0x7f060019;

    /**
     * <b>@drawable/</b>bradaria_login_normal.
     */
    public static final int bradaria_login_normal = 0x7f06001a;

    /**
     * <b>@drawable/</b>bradaria_login_phone.
     */
    public static final int bradaria_login_phone = 0x7f06001b;

    /**
     * <b>@drawable/</b>bradaria_login_qq.
     */
    public static final int bradaria_login_qq = 0x7f06001c;

    /**
     * <b>@drawable/</b>bradaria_login_user_checkout.
     */
    public static final int bradaria_login_user_checkout = 0x7f06001d;

    /**
     * <b>@drawable/</b>bradaria_login_wechat.
     */
    public static final int bradaria_login_wechat = 0x7f06001e;

    /**
     * <b>@drawable/</b>bradaria_new_reward_bg.
     */
    public static final int bradaria_new_reward_bg = 0x7f06001f;

    /**
     * <b>@drawable/</b>bradaria_notice_bind_login_bg.
     */
    public static final int bradaria_notice_bind_login_bg = 0x7f060020;

    /**
     * <b>@drawable/</b>bradaria_notice_bind_pay_bg.
     */
    public static final int bradaria_notice_bind_pay_bg = 0x7f060021;

    /**
     * <b>@drawable/</b>bradaria_pay_alipay.
     */
    public static final int bradaria_pay_alipay = 0x7f060022;

    /**
     * <b>@drawable/</b>bradaria_pay_blue_btn.
     */
    public static final int bradaria_pay_blue_btn = 0x7f060023;

    /**
     * <b>@drawable/</b>bradaria_pay_green_btn.
     */
    public static final int bradaria_pay_green_btn = 0x7f060024;

    /**
     * <b>@drawable/</b>bradaria_pay_qpay.
     */
    public static final int bradaria_pay_qpay = 0x7f060025;

    /**
     * <b>@drawable/</b>bradaria_pay_wechat.
     */
    public static final int bradaria_pay_wechat = 0x7f060026;

    /**
     * <b>@drawable/</b>bradaria_qq_login_btn.
     */
    public static final int bradaria_qq_login_btn = 0x7f060027;

    /**
     * <b>@drawable/</b>bradaria_select_account_delect.
     */
    public static final int bradaria_select_account_delect = 0x7f060028;

    /**
     * <b>@drawable/</b>bradaria_shape_btn.
     */
    public static final int bradaria_shape_btn = 0x7f060029;

    /**
     * <b>@drawable/</b>bradaria_switch_btn.
     */
    public static final int bradaria_switch_btn = 0x7f06002a;

    /**
     * <b>@drawable/</b>bradaria_ui_shape.
     */
    public static final int bradaria_ui_shape = 0x7f06002b;

    /**
     * <b>@drawable/</b>bradaria_verify_code_btn.
     */
    public static final int bradaria_verify_code_btn = 0x7f06002c;

    /**
     * <b>@drawable/</b>bradaria_wechat.
     */
    public static final int bradaria_wechat = 0x7f06002d;

    /**
     * <b>@drawable/</b>bradaria_wechat_login.
     */
    public static final int bradaria_wechat_login = 0x7f06002e;
  }

  public static final class id {

    private id() {
    }

    /**
     * <b>@id/</b>agreement.
     */
    public static final int agreement = 0x7f070006;

    /**
     * <b>@id/</b>agreement_checkbox.
     */
    public static final int agreement_checkbox = 0x7f070007;

    /**
     * <b>@id/</b>alipayBtn.
     */
    public static final int alipayBtn = 0x7f070008;

    /**
     * <b>@id/</b>back.
     */
    public static final int back = 0x7f070015;

    /**
     * <b>@id/</b>btn_addiction_ensure.
     */
    public static final int btn_addiction_ensure = 0x7f070017;

    /**
     * <b>@id/</b>btn_exit_cancel.
     */
    public static final int btn_exit_cancel = 0x7f070018;

    /**
     * <b>@id/</b>btn_exit_ensure.
     */
    public static final int btn_exit_ensure = 0x7f070019;

    /**
     * <b>@id/</b>btn_modify_ensure.
     */
    public static final int btn_modify_ensure = 0x7f07001a;

    /**
     * <b>@id/</b>btn_next_step.
     */
    public static final int btn_next_step = 0x7f07001b;

    /**
     * <b>@id/</b>btn_phone_binding.
     */
    public static final int btn_phone_binding = 0x7f07001c;

    /**
     * <b>@id/</b>btn_phone_register.
     */
    public static final int btn_phone_register = 0x7f07001d;

    /**
     * <b>@id/</b>btn_phone_reset.
     */
    public static final int btn_phone_reset = 0x7f07001e;

    /**
     * <b>@id/</b>btn_qq_login.
     */
    public static final int btn_qq_login = 0x7f07001f;

    /**
     * <b>@id/</b>btn_wechat_login.
     */
    public static final int btn_wechat_login = 0x7f070020;

    /**
     * <b>@id/</b>close.
     */
    public static final int close = 0x7f070023;

    /**
     * <b>@id/</b>fast_register.
     */
    public static final int fast_register = 0x7f070025;

    /**
     * <b>@id/</b>feedback.
     */
    public static final int feedback = 0x7f070026;

    /**
     * <b>@id/</b>fl_binding_container.
     */
    public static final int fl_binding_container = 0x7f070027;

    /**
     * <b>@id/</b>fl_reset_container.
     */
    public static final int fl_reset_container = 0x7f070028;

    /**
     * <b>@id/</b>forgetPassword.
     */
    public static final int forgetPassword = 0x7f07002a;

    /**
     * <b>@id/</b>bradaria_idnumber.
     */
    public static final int bradaria_idnumber = 0x7f07002b;

    /**
     * <b>@id/</b>bradaria_notice_bindfl.
     */
    public static final int bradaria_notice_bindfl = 0x7f07002c;

    /**
     * <b>@id/</b>bradaria_notice_nobindone.
     */
    public static final int bradaria_notice_nobindone = 0x7f07002d;

    /**
     * <b>@id/</b>bradaria_notice_nobindthree.
     */
    public static final int bradaria_notice_nobindthree = 0x7f07002e;

    /**
     * <b>@id/</b>bradaria_notice_nobindtwo.
     */
    public static final int bradaria_notice_nobindtwo = 0x7f07002f;

    /**
     * <b>@id/</b>bradaria_realname.
     */
    public static final int bradaria_realname = 0x7f070030;

    /**
     * <b>@id/</b>bradaria_switch_welcome.
     */
    public static final int bradaria_switch_welcome = 0x7f070031;

    /**
     * <b>@id/</b>bradaria_toast.
     */
    public static final int bradaria_toast = 0x7f070032;

    /**
     * <b>@id/</b>inputLayout.
     */
    public static final int inputLayout = 0x7f070036;

    /**
     * <b>@id/</b>itemName.
     */
    public static final int itemName = 0x7f070038;

    /**
     * <b>@id/</b>iv_account_checkout.
     */
    public static final int iv_account_checkout = 0x7f070039;

    /**
     * <b>@id/</b>iv_account_delete.
     */
    public static final int iv_account_delete = 0x7f07003a;

    /**
     * <b>@id/</b>iv_login_switch_btn.
     */
    public static final int iv_login_switch_btn = 0x7f07003b;

    /**
     * <b>@id/</b>iv_user_head.
     */
    public static final int iv_user_head = 0x7f07003c;

    /**
     * <b>@id/</b>loading_hint_text.
     */
    public static final int loading_hint_text = 0x7f07003f;

    /**
     * <b>@id/</b>login.
     */
    public static final int login = 0x7f070040;

    /**
     * <b>@id/</b>loginTitle.
     */
    public static final int loginTitle = 0x7f070041;

    /**
     * <b>@id/</b>login_name.
     */
    public static final int login_name = 0x7f070042;

    /**
     * <b>@id/</b>login_password.
     */
    public static final int login_password = 0x7f070043;

    /**
     * <b>@id/</b>lv_account_select.
     */
    public static final int lv_account_select = 0x7f070044;

    /**
     * <b>@id/</b>oldphone.
     */
    public static final int oldphone = 0x7f07004a;

    /**
     * <b>@id/</b>otherloginLayout.
     */
    public static final int otherloginLayout = 0x7f07004b;

    /**
     * <b>@id/</b>pay_cost.
     */
    public static final int pay_cost = 0x7f07004c;

    /**
     * <b>@id/</b>phone_register.
     */
    public static final int phone_register = 0x7f07004d;

    /**
     * <b>@id/</b>qpayBtn.
     */
    public static final int qpayBtn = 0x7f07004e;

    /**
     * <b>@id/</b>relativeLayout2.
     */
    public static final int relativeLayout2 = 0x7f07004f;

    /**
     * <b>@id/</b>rl_binding_head.
     */
    public static final int rl_binding_head = 0x7f070052;

    /**
     * <b>@id/</b>rl_reset_head.
     */
    public static final int rl_reset_head = 0x7f070053;

    /**
     * <b>@id/</b>rl_switch_bind.
     */
    public static final int rl_switch_bind = 0x7f070054;

    /**
     * <b>@id/</b>rl_switch_checkout.
     */
    public static final int rl_switch_checkout = 0x7f070055;

    /**
     * <b>@id/</b>rl_switch_modify.
     */
    public static final int rl_switch_modify = 0x7f070056;

    /**
     * <b>@id/</b>toast_layout_root.
     */
    public static final int toast_layout_root = 0x7f07005c;

    /**
     * <b>@id/</b>tourist_login.
     */
    public static final int tourist_login = 0x7f07005d;

    /**
     * <b>@id/</b>tv_account_name.
     */
    public static final int tv_account_name = 0x7f0700d0;

    /**
     * <b>@id/</b>tv_binding_switch.
     */
    public static final int tv_binding_switch = 0x7f0700d1;

    /**
     * <b>@id/</b>tv_last_login_time.
     */
    public static final int tv_last_login_time = 0x7f0700d2;

    /**
     * <b>@id/</b>tv_login_switch_btn.
     */
    public static final int tv_login_switch_btn = 0x7f0700d3;

    /**
     * <b>@id/</b>tv_login_switch_username.
     */
    public static final int tv_login_switch_username = 0x7f0700d4;

    /**
     * <b>@id/</b>tv_reset_switch.
     */
    public static final int tv_reset_switch = 0x7f0700d5;

    /**
     * <b>@id/</b>tv_verification_code_timer.
     */
    public static final int tv_verification_code_timer = 0x7f0700d6;

    /**
     * <b>@id/</b>uet_phone_account.
     */
    public static final int uet_phone_account = 0x7f0700d7;

    /**
     * <b>@id/</b>uet_phone_password.
     */
    public static final int uet_phone_password = 0x7f0700d8;

    /**
     * <b>@id/</b>uet_phone_password_ensure.
     */
    public static final int uet_phone_password_ensure = 0x7f0700d9;

    /**
     * <b>@id/</b>version_name.
     */
    public static final int version_name = 0x7f0700da;

    /**
     * <b>@id/</b>wechatBtn.
     */
    public static final int wechatBtn = 0x7f0700db;

    /**
     * <b>@id/</b>wv_syxy.
     */
    public static final int wv_syxy = 0x7f0700dc;
  }

  public static final class layout {

    private layout() {
    }

    /**
     * <b>@layout/</b>bradaria_account_switch_act.
     */
    public static final int bradaria_account_switch_act = 0x7f090001;

    /**
     * <b>@layout/</b>bradaria_addiction_act.
     */
    public static final int bradaria_addiction_act = 0x7f090002;

    /**
     * <b>@layout/</b>bradaria_agreement_act.
     */
    public static final int bradaria_agreement_act = 0x7f090003;

    /**
     * <b>@layout/</b>bradaria_bind_act.
     */
    public static final int bradaria_bind_act = 0x7f090004;

    /**
     * <b>@layout/</b>bradaria_bind_phone_frag.
     */
    public static final int bradaria_bind_phone_frag = 0x7f090005;

    /**
     * <b>@layout/</b>bradaria_custom_toast.
     */
    public static final int bradaria_custom_toast = 0x7f090006;

    /**
     * <b>@layout/</b>bradaria_exit_act.
     */
    public static final int bradaria_exit_act = 0x7f090007;

    /**
     * <b>@layout/</b>bradaria_loading_dialog.
     */
    public static final int bradaria_loading_dialog = 0x7f090008;

    /**
     * <b>@layout/</b>bradaria_login_act.
     */
    public static final int bradaria_login_act = 0x7f090009;

    /**
     * <b>@layout/</b>bradaria_modify_bind_newphone.
     */
    public static final int bradaria_modify_bind_newphone = 0x7f09000a;

    /**
     * <b>@layout/</b>bradaria_modify_bind_oldphone.
     */
    public static final int bradaria_modify_bind_oldphone = 0x7f09000b;

    /**
     * <b>@layout/</b>bradaria_notice_bind.
     */
    public static final int bradaria_notice_bind = 0x7f09000c;

    /**
     * <b>@layout/</b>bradaria_pay_act.
     */
    public static final int bradaria_pay_act = 0x7f09000d;

    /**
     * <b>@layout/</b>bradaria_phone_register_act.
     */
    public static final int bradaria_phone_register_act = 0x7f09000e;

    /**
     * <b>@layout/</b>bradaria_realname_act.
     */
    public static final int bradaria_realname_act = 0x7f09000f;

    /**
     * <b>@layout/</b>bradaria_reset_act.
     */
    public static final int bradaria_reset_act = 0x7f090010;

    /**
     * <b>@layout/</b>bradaria_reset_phone_frag.
     */
    public static final int bradaria_reset_phone_frag = 0x7f090011;

    /**
     * <b>@layout/</b>bradaria_select_account_dialog.
     */
    public static final int bradaria_select_account_dialog = 0x7f090012;

    /**
     * <b>@layout/</b>bradaria_select_account_item.
     */
    public static final int bradaria_select_account_item = 0x7f090013;

    /**
     * <b>@layout/</b>bradaria_switch_dialog.
     */
    public static final int bradaria_switch_dialog = 0x7f090014;

    /**
     * <b>@layout/</b>bradaria_title_info.
     */
    public static final int bradaria_title_info = 0x7f090015;
  }

  public static final class string {

    private string() {
    }

    /**
     * <b>@string/</b>bradaria_btn_bind.
     */
    public static final int bradaria_btn_bind = 0x7f0b0027;

    /**
     * <b>@string/</b>bradaria_btn_find_password.
     */
    public static final int bradaria_btn_find_password = 0x7f0b0028;

    /**
     * <b>@string/</b>bradaria_btn_gift_exchange.
     */
    public static final int bradaria_btn_gift_exchange = 0x7f0b0029;

    /**
     * <b>@string/</b>bradaria_btn_login_normal.
     */
    public static final int bradaria_btn_login_normal = 0x7f0b002a;

    /**
     * <b>@string/</b>bradaria_btn_login_tourist.
     */
    public static final int bradaria_btn_login_tourist = 0x7f0b002b;

    /**
     * <b>@string/</b>bradaria_btn_modify.
     */
    public static final int bradaria_btn_modify = 0x7f0b002c;

    /**
     * <b>@string/</b>bradaria_btn_notice_known.
     */
    public static final int bradaria_btn_notice_known = 0x7f0b002d;

    /**
     * <b>@string/</b>bradaria_btn_notice_update.
     */
    public static final int bradaria_btn_notice_update = 0x7f0b002e;

    /**
     * <b>@string/</b>bradaria_btn_pay_alipay.
     */
    public static final int bradaria_btn_pay_alipay = 0x7f0b002f;

    /**
     * <b>@string/</b>bradaria_btn_pay_wechat.
     */
    public static final int bradaria_btn_pay_wechat = 0x7f0b0030;

    /**
     * <b>@string/</b>bradaria_btn_register.
     */
    public static final int bradaria_btn_register = 0x7f0b0031;

    /**
     * <b>@string/</b>bradaria_btn_reset_password.
     */
    public static final int bradaria_btn_reset_password = 0x7f0b0032;

    /**
     * <b>@string/</b>bradaria_btn_reward_gain.
     */
    public static final int bradaria_btn_reward_gain = 0x7f0b0033;

    /**
     * <b>@string/</b>bradaria_btn_update_cancel.
     */
    public static final int bradaria_btn_update_cancel = 0x7f0b0034;

    /**
     * <b>@string/</b>bradaria_email_allow_word.
     */
    public static final int bradaria_email_allow_word = 0x7f0b0035;

    /**
     * <b>@string/</b>bradaria_error_check_order.
     */
    public static final int bradaria_error_check_order = 0x7f0b0036;

    /**
     * <b>@string/</b>bradaria_error_name_password.
     */
    public static final int bradaria_error_name_password = 0x7f0b0037;

    /**
     * <b>@string/</b>bradaria_gain_reward_success.
     */
    public static final int bradaria_gain_reward_success = 0x7f0b0038;

    /**
     * <b>@string/</b>bradaria_get_verify_code.
     */
    public static final int bradaria_get_verify_code = 0x7f0b0039;

    /**
     * <b>@string/</b>bradaria_hint_alipay_pay.
     */
    public static final int bradaria_hint_alipay_pay = 0x7f0b003a;

    /**
     * <b>@string/</b>bradaria_hint_click_checkout.
     */
    public static final int bradaria_hint_click_checkout = 0x7f0b003b;

    /**
     * <b>@string/</b>bradaria_hint_login_loading.
     */
    public static final int bradaria_hint_login_loading = 0x7f0b003c;

    /**
     * <b>@string/</b>bradaria_hint_qpay_pay.
     */
    public static final int bradaria_hint_qpay_pay = 0x7f0b003d;

    /**
     * <b>@string/</b>bradaria_hint_qq_login.
     */
    public static final int bradaria_hint_qq_login = 0x7f0b003e;

    /**
     * <b>@string/</b>bradaria_hint_tourist_login.
     */
    public static final int bradaria_hint_tourist_login = 0x7f0b003f;

    /**
     * <b>@string/</b>bradaria_hint_wechat_login.
     */
    public static final int bradaria_hint_wechat_login = 0x7f0b0040;

    /**
     * <b>@string/</b>bradaria_hint_wechat_pay.
     */
    public static final int bradaria_hint_wechat_pay = 0x7f0b0041;

    /**
     * <b>@string/</b>bradaria_input_edittext_email.
     */
    public static final int bradaria_input_edittext_email = 0x7f0b0042;

    /**
     * <b>@string/</b>bradaria_input_edittext_mail_fast.
     */
    public static final int bradaria_input_edittext_mail_fast = 0x7f0b0043;

    /**
     * <b>@string/</b>bradaria_input_edittext_name.
     */
    public static final int bradaria_input_edittext_name = 0x7f0b0044;

    /**
     * <b>@string/</b>bradaria_input_edittext_oldpas.
     */
    public static final int bradaria_input_edittext_oldpas = 0x7f0b0045;

    /**
     * <b>@string/</b>bradaria_input_edittext_pas.
     */
    public static final int bradaria_input_edittext_pas = 0x7f0b0046;

    /**
     * <b>@string/</b>bradaria_input_edittext_phone.
     */
    public static final int bradaria_input_edittext_phone = 0x7f0b0047;

    /**
     * <b>@string/</b>bradaria_input_gift_code.
     */
    public static final int bradaria_input_gift_code = 0x7f0b0048;

    /**
     * <b>@string/</b>bradaria_input_login_name.
     */
    public static final int bradaria_input_login_name = 0x7f0b0049;

    /**
     * <b>@string/</b>bradaria_input_login_password.
     */
    public static final int bradaria_input_login_password = 0x7f0b004a;

    /**
     * <b>@string/</b>bradaria_input_modify_nickname.
     */
    public static final int bradaria_input_modify_nickname = 0x7f0b004b;

    /**
     * <b>@string/</b>bradaria_last_login_time.
     */
    public static final int bradaria_last_login_time = 0x7f0b004c;

    /**
     * <b>@string/</b>bradaria_modify_bind_newphone.
     */
    public static final int bradaria_modify_bind_newphone = 0x7f0b004d;

    /**
     * <b>@string/</b>bradaria_name_allow_word.
     */
    public static final int bradaria_name_allow_word = 0x7f0b004e;

    /**
     * <b>@string/</b>bradaria_network_unavailable.
     */
    public static final int bradaria_network_unavailable = 0x7f0b004f;

    /**
     * <b>@string/</b>bradaria_notice_nobindone.
     */
    public static final int bradaria_notice_nobindone = 0x7f0b0050;

    /**
     * <b>@string/</b>bradaria_notice_nobindthree.
     */
    public static final int bradaria_notice_nobindthree = 0x7f0b0051;

    /**
     * <b>@string/</b>bradaria_notice_nobindtwo.
     */
    public static final int bradaria_notice_nobindtwo = 0x7f0b0052;

    /**
     * <b>@string/</b>bradaria_null_name_password.
     */
    public static final int bradaria_null_name_password = 0x7f0b0053;

    /**
     * <b>@string/</b>bradaria_please_waiting_request.
     */
    public static final int bradaria_please_waiting_request = 0x7f0b0054;

    /**
     * <b>@string/</b>bradaria_prompt_app_not_allow.
     */
    public static final int bradaria_prompt_app_not_allow = 0x7f0b0055;

    /**
     * <b>@string/</b>bradaria_prompt_bind_success.
     */
    public static final int bradaria_prompt_bind_success = 0x7f0b0056;

    /**
     * <b>@string/</b>bradaria_prompt_email_error.
     */
    public static final int bradaria_prompt_email_error = 0x7f0b0057;

    /**
     * <b>@string/</b>bradaria_prompt_email_null.
     */
    public static final int bradaria_prompt_email_null = 0x7f0b0058;

    /**
     * <b>@string/</b>bradaria_prompt_email_used.
     */
    public static final int bradaria_prompt_email_used = 0x7f0b0059;

    /**
     * <b>@string/</b>bradaria_prompt_get_verifycode_fail.
     */
    public static final int bradaria_prompt_get_verifycode_fail = 0x7f0b005a;

    /**
     * <b>@string/</b>bradaria_prompt_login_cancel.
     */
    public static final int bradaria_prompt_login_cancel = 0x7f0b005b;

    /**
     * <b>@string/</b>bradaria_prompt_login_fail.
     */
    public static final int bradaria_prompt_login_fail = 0x7f0b005c;

    /**
     * <b>@string/</b>bradaria_prompt_login_success.
     */
    public static final int bradaria_prompt_login_success = 0x7f0b005d;

    /**
     * <b>@string/</b>bradaria_prompt_name_error.
     */
    public static final int bradaria_prompt_name_error = 0x7f0b005e;

    /**
     * <b>@string/</b>bradaria_prompt_net_not_connect.
     */
    public static final int bradaria_prompt_net_not_connect = 0x7f0b005f;

    /**
     * <b>@string/</b>bradaria_prompt_nickname_null.
     */
    public static final int bradaria_prompt_nickname_null = 0x7f0b0060;

    /**
     * <b>@string/</b>bradaria_prompt_no_qq_app.
     */
    public static final int bradaria_prompt_no_qq_app = 0x7f0b0061;

    /**
     * <b>@string/</b>bradaria_prompt_no_wechat_app.
     */
    public static final int bradaria_prompt_no_wechat_app = 0x7f0b0062;

    /**
     * <b>@string/</b>bradaria_prompt_not_support_qpay.
     */
    public static final int bradaria_prompt_not_support_qpay = 0x7f0b0063;

    /**
     * <b>@string/</b>bradaria_prompt_password_different.
     */
    public static final int bradaria_prompt_password_different = 0x7f0b0064;

    /**
     * <b>@string/</b>bradaria_prompt_password_error.
     */
    public static final int bradaria_prompt_password_error = 0x7f0b0065;

    /**
     * <b>@string/</b>bradaria_prompt_password_null.
     */
    public static final int bradaria_prompt_password_null = 0x7f0b0066;

    /**
     * <b>@string/</b>bradaria_prompt_phone_error.
     */
    public static final int bradaria_prompt_phone_error = 0x7f0b0067;

    /**
     * <b>@string/</b>bradaria_prompt_phone_illegal.
     */
    public static final int bradaria_prompt_phone_illegal = 0x7f0b0068;

    /**
     * <b>@string/</b>bradaria_prompt_phone_null.
     */
    public static final int bradaria_prompt_phone_null = 0x7f0b0069;

    /**
     * <b>@string/</b>bradaria_prompt_phone_used.
     */
    public static final int bradaria_prompt_phone_used = 0x7f0b006a;

    /**
     * <b>@string/</b>bradaria_prompt_phone_verifycode.
     */
    public static final int bradaria_prompt_phone_verifycode = 0x7f0b006b;

    /**
     * <b>@string/</b>bradaria_prompt_verifycode_error.
     */
    public static final int bradaria_prompt_verifycode_error = 0x7f0b006c;

    /**
     * <b>@string/</b>bradaria_prompt_verifycode_null.
     */
    public static final int bradaria_prompt_verifycode_null = 0x7f0b006d;

    /**
     * <b>@string/</b>bradaria_sdk_not_init.
     */
    public static final int bradaria_sdk_not_init = 0x7f0b006e;

    /**
     * <b>@string/</b>bradaria_send_mail_success.
     */
    public static final int bradaria_send_mail_success = 0x7f0b006f;

    /**
     * <b>@string/</b>bradaria_switch_welcome.
     */
    public static final int bradaria_switch_welcome = 0x7f0b0070;

    /**
     * <b>@string/</b>bradaria_text_agreement_1.
     */
    public static final int bradaria_text_agreement_1 = 0x7f0b0071;

    /**
     * <b>@string/</b>bradaria_text_agreement_2.
     */
    public static final int bradaria_text_agreement_2 = 0x7f0b0072;

    /**
     * <b>@string/</b>bradaria_text_checkout_account.
     */
    public static final int bradaria_text_checkout_account = 0x7f0b0073;

    /**
     * <b>@string/</b>bradaria_text_email_bind.
     */
    public static final int bradaria_text_email_bind = 0x7f0b0074;

    /**
     * <b>@string/</b>bradaria_text_email_reset.
     */
    public static final int bradaria_text_email_reset = 0x7f0b0075;

    /**
     * <b>@string/</b>bradaria_text_forget_pas.
     */
    public static final int bradaria_text_forget_pas = 0x7f0b0076;

    /**
     * <b>@string/</b>bradaria_text_input_unnecessary.
     */
    public static final int bradaria_text_input_unnecessary = 0x7f0b0077;

    /**
     * <b>@string/</b>bradaria_text_login_qq.
     */
    public static final int bradaria_text_login_qq = 0x7f0b0078;

    /**
     * <b>@string/</b>bradaria_text_login_wechat.
     */
    public static final int bradaria_text_login_wechat = 0x7f0b0079;

    /**
     * <b>@string/</b>bradaria_text_new_reward_detail.
     */
    public static final int bradaria_text_new_reward_detail = 0x7f0b007a;

    /**
     * <b>@string/</b>bradaria_text_pay_head.
     */
    public static final int bradaria_text_pay_head = 0x7f0b007b;

    /**
     * <b>@string/</b>bradaria_text_phone_bind.
     */
    public static final int bradaria_text_phone_bind = 0x7f0b007c;

    /**
     * <b>@string/</b>bradaria_text_phone_reset.
     */
    public static final int bradaria_text_phone_reset = 0x7f0b007d;

    /**
     * <b>@string/</b>bradaria_text_tourist_login.
     */
    public static final int bradaria_text_tourist_login = 0x7f0b007e;

    /**
     * <b>@string/</b>bradaria_text_verify_code.
     */
    public static final int bradaria_text_verify_code = 0x7f0b007f;

    /**
     * <b>@string/</b>bradaria_text_version.
     */
    public static final int bradaria_text_version = 0x7f0b0080;

    /**
     * <b>@string/</b>bradaria_title_account_bind.
     */
    public static final int bradaria_title_account_bind = 0x7f0b0081;

    /**
     * <b>@string/</b>bradaria_title_game_notice.
     */
    public static final int bradaria_title_game_notice = 0x7f0b0082;

    /**
     * <b>@string/</b>bradaria_title_gift_exchange.
     */
    public static final int bradaria_title_gift_exchange = 0x7f0b0083;

    /**
     * <b>@string/</b>bradaria_title_login.
     */
    public static final int bradaria_title_login = 0x7f0b0084;

    /**
     * <b>@string/</b>bradaria_title_modify_nickname.
     */
    public static final int bradaria_title_modify_nickname = 0x7f0b0085;

    /**
     * <b>@string/</b>bradaria_title_modify_password.
     */
    public static final int bradaria_title_modify_password = 0x7f0b0086;

    /**
     * <b>@string/</b>bradaria_title_pay.
     */
    public static final int bradaria_title_pay = 0x7f0b0087;

    /**
     * <b>@string/</b>bradaria_title_phone_register.
     */
    public static final int bradaria_title_phone_register = 0x7f0b0088;

    /**
     * <b>@string/</b>bradaria_title_register_normal.
     */
    public static final int bradaria_title_register_normal = 0x7f0b0089;

    /**
     * <b>@string/</b>bradaria_title_reset_password.
     */
    public static final int bradaria_title_reset_password = 0x7f0b008a;

    /**
     * <b>@string/</b>bradaria_title_reward.
     */
    public static final int bradaria_title_reward = 0x7f0b008b;

    /**
     * <b>@string/</b>bradaria_title_user_agreement.
     */
    public static final int bradaria_title_user_agreement = 0x7f0b008c;

    /**
     * <b>@string/</b>bradaria_unknown_error.
     */
    public static final int bradaria_unknown_error = 0x7f0b008d;

    /**
     * <b>@string/</b>bradaria_user_not_login.
     */
    public static final int bradaria_user_not_login = 0x7f0b008e;
  }

  public static final class style {

    private style() {
    }

    /**
     * <b>@style/</b>AccountSelectDialog.
     */
    public static final int AccountSelectDialog = 0x7f0c0000;

    /**
     * <b>@style/</b>AppTheme.
     */
    public static final int AppTheme = 0x7f0c0001;

    /**
     * <b>@style/</b>CustomLoadingDialog.
     */
    public static final int CustomLoadingDialog = 0x7f0c0002;

    /**
     * <b>@style/</b>DialogActivityStyle.
     */
    public static final int DialogActivityStyle = 0x7f0c0003;

    /**
     * <b>@style/</b>DialogLandActivityStyle.
     */
    public static final int DialogLandActivityStyle = 0x7f0c0004;

    /**
     * <b>@style/</b>DialogOutAndInStyle.
     */
    public static final int DialogOutAndInStyle = 0x7f0c0005;

    /**
     * <b>@style/</b>DialogPayStyle.
     */
    public static final int DialogPayStyle = 0x7f0c0006;

    /**
     * <b>@style/</b>MyDialogAnimation.
     */
    public static final int MyDialogAnimation = 0x7f0c0007;

    /**
     * <b>@style/</b>MyDialogStyle.
     */
    public static final int MyDialogStyle = 0x7f0c0008;

    /**
     * <b>@style/</b>MyEditText.
     */
    public static final int MyEditText = 0x7f0c0009;

    /**
     * <b>@style/</b>NewRewardDialog.
     */
    public static final int NewRewardDialog = 0x7f0c000a;

    /**
     * <b>@style/</b>NoticeBindDialog.
     */
    public static final int NoticeBindDialog = 0x7f0c000b;

    /**
     * <b>@style/</b>NoticeBindDialogAnimation.
     */
    public static final int NoticeBindDialogAnimation = 0x7f0c000c;

    /**
     * <b>@style/</b>TitleTextStyle.
     */
    public static final int TitleTextStyle = 0x7f0c0019;

    /**
     * <b>@style/</b>loginTheme.
     */
    public static final int loginTheme = 0x7f0c0020;
  }

  public static final class xml {

    private xml() {
    }

    /**
     * <b>@xml/</b>file_paths.
     */
    public static final int file_paths = 0x7f0e0000;
  }
}
