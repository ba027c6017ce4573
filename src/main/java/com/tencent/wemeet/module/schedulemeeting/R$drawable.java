/*
 * Maps the module's drawable resources to static integer identifiers in Android's R convention. A
 * value says nothing about the kind of drawable behind it, since every entry has the same int
 * form, and the image itself is loaded only when the identifier is resolved through the app's
 * resources.
 */
package com.tencent.wemeet.module.schedulemeeting;

/**
 * The fields are public, static and non-final, so any code can read them without an instance and
 * the compiler does not fold their values into callers.
 */
public final class R$drawable {
  public static int bg_invite_pressed = 2131232594;

  public static int bg_meeting_info_enroll_state_tips = 2131232595;

  /**
   * The numbers do not rise down the list: this entry holds 2131232445, below the 2131232594 and
   * 2131232595 just above it, so no ordering by value should be assumed.
   */
  public static int bg_month_check = 2131232445;

  public static int bg_pending_message_view = 2131234960;

  public static int bg_tablayout_custom_repeat = 2131232447;

  public static int btn_selector_schedule_new = 2131234985;

  public static int btn_webinar_guide_known_bg = 2131232605;

  public static int btn_wechat_private_meet_item_normal = 2131231132;

  public static int ic_arrow_location_down = 2131234996;

  public static int ic_arrow_right = 2131231274;

  public static int ic_close_bottom_sheet = 2131232226;

  public static int ic_schedule_disable_new = 2131235013;

  public static int ic_schedule_normal_new = 2131235014;

  public static int ic_schedule_pressed_new = 2131235015;

  public static int ic_webinar_guide_bg = 2131232654;

  public static int ic_webinar_guide_hint = 2131232655;

  public static int ic_webinar_guide_hint_bg = 2131232656;

  public static int ic_webinar_guide_sheet = 2131232657;

  public static int icon_player_close = 2131231453;

  public static int loading_animation = 2131232319;

  /**
   * Despite the similar name, this is 2131231655, a different number from
   * R$anim.period_list_loading (2130772011), so neither identifier can stand in for the other.
   */
  public static int periodlistloading = 2131231655;

  public static int schedule_step_icon_background = 2131231772;

  public static int selector_invite_btn = 2131232805;

  public static int selector_meeting_join_btn = 2131231799;

  public static int selector_meeting_list_deleted_btn = 2131232806;

  public static int shap_item_decoration_period_week = 2131232555;

  public static int shape_meeting_join_btn_bg_normal = 2131231841;

  public static int shape_meeting_join_btn_bg_pressed = 2131231842;

  public static int superplayer_ic_icon_vod_close = 2131232826;

  public static int superplayer_ic_icon_vod_fullscreen = 2131232320;

  public static int superplayer_ic_icon_vod_fullscreen_quit = 2131232321;

  public static int superplayer_ic_icon_vod_loading = 2131232322;

  public static int superplayer_ic_icon_vod_mute = 2131232323;

  public static int superplayer_ic_icon_vod_sound = 2131232324;

  public static int webinar_appbox_info_icon = 2131233038;

  public static int wm_company_contacts_icon_arrow_right = 2131233673;

  public static int wm_schedule_meeting_arrow = 2131233959;

  public static int wm_schedule_meeting_banner_close_icon = 2131235214;

  public static int wm_schedule_meeting_banner_warning_icon = 2131235215;

  public static int wm_schedule_meeting_bg_concurrent_dialog = 2131234394;

  public static int wm_schedule_meeting_bg_indicator_new_un_use_state = 2131234395;

  public static int wm_schedule_meeting_bg_indicator_new_use_state = 2131234396;

  public static int wm_schedule_meeting_bg_indicator_un_use_state = 2131234397;

  public static int wm_schedule_meeting_bg_indicator_use_state = 2131234398;

  public static int wm_schedule_meeting_bg_meeting_info_enroll_guide_tips = 2131234715;

  public static int wm_schedule_meeting_bg_meeting_room_info = 2131234716;

  public static int wm_schedule_meeting_bg_promotion_popup = 2131234399;

  public static int wm_schedule_meeting_bg_promotion_shape_rect = 2131233960;

  public static int wm_schedule_meeting_detail_app_meeting_logo_default = 2131234400;

  public static int wm_schedule_meeting_detail_app_meeting_logo_member = 2131234401;

  public static int wm_schedule_meeting_doc_attachment_icon = 2131234717;

  public static int wm_schedule_meeting_dot_divider = 2131233961;

  public static int wm_schedule_meeting_down = 2131235179;

  public static int wm_schedule_meeting_enter_before_host_btn = 2131233962;

  public static int wm_schedule_meeting_home_list_scrollbar = 2131234102;

  public static int wm_schedule_meeting_ic_ai_host_link = 2131235188;

  public static int wm_schedule_meeting_ic_ai_host_link_disable = 2131235190;

  public static int wm_schedule_meeting_ic_arrow_down = 2131235134;

  public static int wm_schedule_meeting_ic_join_type_checked = 2131233963;

  public static int wm_schedule_meeting_ic_meeting_detail_info_qrcode = 2131234718;

  public static int wm_schedule_meeting_ic_meeting_info_enroll = 2131234719;

  public static int wm_schedule_meeting_ic_meeting_info_guest = 2131234720;

  public static int wm_schedule_meeting_ic_pay_tag = 2131233964;

  public static int wm_schedule_meeting_ic_schedule_dropdown = 2131234721;

  public static int wm_schedule_meeting_ic_share = 2131234723;

  public static int wm_schedule_meeting_ic_share_disable = 2131233965;

  public static int wm_schedule_meeting_ic_type_free = 2131234402;

  public static int wm_schedule_meeting_ic_type_member = 2131234403;

  public static int wm_schedule_meeting_ic_warning = 2131233966;

  public static int wm_schedule_meeting_icon_guide_close_type2 = 2131234404;

  public static int wm_schedule_meeting_icon_guide_new_close = 2131234405;

  public static int wm_schedule_meeting_icon_selected_type = 2131234724;

  public static int wm_schedule_meeting_info_loading_frame = 2131234725;

  public static int wm_schedule_meeting_info_title_type_member_bg_shape = 2131234406;

  public static int wm_schedule_meeting_meeting_code_cp = 2131234726;

  public static int wm_schedule_meeting_meeting_detail_info_title_bg_shape = 2131234727;

  public static int wm_schedule_meeting_meeting_minutes = 2131235135;

  public static int wm_schedule_meeting_missed_ring = 2131235136;

  public static int wm_schedule_meeting_multi_device_arrow = 2131234407;

  public static int wm_schedule_meeting_multi_device_warning = 2131234408;

  public static int wm_schedule_meeting_pending_message_shadow = 2131235137;

  public static int wm_schedule_meeting_popup_arrow = 2131234409;

  public static int wm_schedule_meeting_promotion_card_arrow = 2131235180;

  public static int wm_schedule_meeting_promotion_card_bg = 2131234900;

  public static int wm_schedule_meeting_promotion_card_i_know = 2131234901;

  public static int wm_schedule_meeting_remark_edit = 2131234728;

  public static int wm_schedule_meeting_remark_edit_blue = 2131234729;

  public static int wm_schedule_meeting_right_arrow = 2131234730;

  public static int wm_schedule_meeting_ring = 2131235138;

  public static int wm_schedule_meeting_ring_dot = 2131235139;

  public static int wm_schedule_meeting_ring_missed_dot = 2131235140;

  public static int wm_schedule_meeting_shape_allow_multi_device_alert_tips = 2131234410;

  public static int wm_schedule_meeting_shape_i_know = 2131233967;

  public static int wm_schedule_meeting_shape_join_alert_tips = 2131233968;

  public static int wm_schedule_meeting_shape_meeting_join_btn_bg_disabled = 2131234103;

  public static int wm_schedule_meeting_shape_multi_device_i_know = 2131234411;

  public static int wm_schedule_meeting_shape_negative_btn_bg = 2131235181;

  public static int wm_schedule_meeting_shape_negative_btn_bg_disabled = 2131235182;

  public static int wm_schedule_meeting_shape_negative_btn_bg_normal = 2131235183;

  public static int wm_schedule_meeting_shape_negative_btn_bg_pressed = 2131235184;

  public static int wm_schedule_meeting_state_error_bg = 2131234731;

  public static int wm_schedule_meeting_step_selected = 2131234732;

  public static int wm_schedule_meeting_tips_arrow = 2131234412;

  public static int wm_schedule_meeting_tips_arrow_common = 2131234733;

  public static int wm_schedule_meeting_tips_close_common = 2131234734;

  public static int wm_schedule_meeting_webinar_free = 2131234918;

  public static int wm_shape_meeting_btn_divider_shadow = 2131234104;

  public static int wm_shape_meeting_detail_period_top_green = 2131232870;

  public static int wm_shape_meeting_detail_period_top_green_stroke = 2131232871;

  /**
   * Private constructor keeps the class a static holder with no instances.
   */
  private R$drawable() {
  }
}
