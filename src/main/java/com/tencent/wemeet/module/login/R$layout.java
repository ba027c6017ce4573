/*
 * Maps layout names to integer resource IDs that code passes when inflating or setting a screen's
 * content. The names fall into two groups: activity layouts prefixed activity_ or
 * wm_login_activity_, and reusable ones ending in _view. Callers depend only on the numeric
 * values, so the field order has no effect.
 */
package com.tencent.wemeet.module.login;

public final class R$layout {
  public static int activity_common_check_phone = 2131492916;

  /**
   * activity_email_register (2131493741) and email_register_view (2131493743) are close but not
   * adjacent. Never derive one layout's ID from another's.
   */
  public static int activity_email_register = 2131493741;

  public static int activity_email_ver_code_checking = 2131493750;

  public static int activity_input_email = 2131494170;

  public static int activity_login_email_auth = 2131493751;

  /**
   * This ID and the wm_login_ layouts below sit in a higher range than most activity layouts.
   * Their numbers follow no naming pattern.
   */
  public static int activity_nx_profile_switch_account = 2131494533;

  public static int activity_password_change = 2131494172;

  public static int activity_phone_num_checking = 2131492948;

  public static int activity_qr_scan_login = 2131494174;

  public static int activity_register = 2131492956;

  public static int activity_safety_login_type_selection = 2131494179;

  public static int activity_safety_login_verify_phone_by_password = 2131494180;

  public static int activity_safety_login_verify_phone_by_sms = 2131494181;

  public static int activity_ver_code_checking = 2131492979;

  public static int activity_wx_binding_confirm = 2131492981;

  public static int email_checking_view = 2131493764;

  public static int email_register_view = 2131493743;

  public static int email_ver_code_checking_view = 2131493765;

  public static int input_email_view = 2131494215;

  public static int password_change_view = 2131494255;

  public static int phone_number_checking_view = 2131493574;

  public static int register_view = 2131493587;

  public static int safety_verify_phone_by_password_view = 2131494277;

  public static int safety_verify_phone_by_sms_view = 2131494278;

  /**
   * safety_verify_type_item_view through safety_verify_type_selection_view run 2131494277 to
   * 2131494280, but the gap-free run is a coincidence of numbering. Code must not depend on it.
   */
  public static int safety_verify_type_item_view = 2131494279;

  public static int safety_verify_type_selection_view = 2131494280;

  public static int ver_code_checking_view = 2131493598;

  public static int view_guest_check_phone = 2131493380;

  public static int wm_login_activity_create_organization = 2131494542;

  public static int wm_login_activity_nx_login_types = 2131494729;

  public static int wm_login_activity_nx_unbind_phone_confirm = 2131494730;

  public static int wx_binding_confirm_view = 2131493601;

  /**
   * The private constructor blocks instantiation, so only the static fields are usable.
   */
  private R$layout() {}
}
