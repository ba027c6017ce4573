/*
 * Lists identifiers for the module's layout resources in Android's R convention. A layout
 * identifier names a whole XML view tree that is inflated at run time, while the views inside it
 * are addressed through R$id. The layout numbers here run from 2131492906 upward, above every
 * value in R$id, so the two kinds never share a number and one cannot replace the other.
 */
package com.tencent.wemeet.module.schedulemeeting;

/**
 * The fields are non-final statics, read at run time rather than inlined into callers.
 */
public final class R$layout {
  public static int activity_after_scheduled_meeting = 2131492906;

  public static int activity_meeting_detail_info = 2131492935;

  public static int activity_meeting_finish_repeat = 2131492936;

  public static int activity_meeting_repeat_frequency_setting = 2131492938;

  public static int activity_notification_setting = 2131492943;

  public static int activity_period_meeting_custom_repeat = 2131493752;

  public static int activity_period_meeting_list = 2131493753;

  public static int activity_schedule_refactor = 2131493604;

  public static int activity_schedule_select_video_player = 2131493859;

  public static int enroll_count_meeting_info_view = 2131493719;

  public static int enroll_meeting_info_view = 2131493720;

  public static int enroll_question_meeting_info_view = 2131494136;

  public static int fragment_item_view = 2131493608;

  public static int fragment_member_ship = 2131493609;

  public static int fragment_mute_on_join = 2131493616;

  public static int home_meeting_item_title = 2131493087;

  public static int home_meeting_list = 2131493903;

  public static int home_meeting_list_layout = 2131493088;

  public static int invite_join_btn_list_layout = 2131493908;

  public static int item_duration_picker = 2131493625;

  public static int item_home_meeting_list = 2131493148;

  public static int item_page_after_schedule_meeting = 2131493162;

  /**
   * This layout (2131493165), R$anim.period_list_loading (2130772011) and
   * R$drawable.periodlistloading (2131231655) are three different numbers from three tables, each
   * resolved only as its own resource type.
   */
  public static int item_period_list_loading = 2131493165;

  public static int item_period_list_sub = 2131493166;

  public static int item_pstn_number = 2131493168;

  public static int item_timer_picker = 2131493611;

  public static int item_timezone = 2131493186;

  public static int item_view_custom_repeat_month = 2131493800;

  public static int item_view_custom_repeat_week = 2131493801;

  public static int layout_home_pending_message_view = 2131494805;

  public static int layout_number_stepper_picker = 2131493492;

  public static int layout_wechat_private_meet_dash_line = 2131493241;

  public static int meeting_finish_repeat_view = 2131493562;

  public static int meeting_info_bottom_layout = 2131493927;

  public static int meeting_info_item_enroll_state_tips = 2131493928;

  public static int meeting_info_middle_layout = 2131493929;

  public static int meeting_info_new_view = 2131493930;

  public static int meeting_info_top_layout = 2131493931;

  public static int meeting_repeat_frequency_setting_view = 2131493566;

  public static int meeting_wechat_private_meet_action_view_layout = 2131493729;

  public static int mute_on_join_item = 2131493617;

  public static int pay_order_meeting_info_view = 2131493814;

  public static int period_meeting_list_view = 2131493571;

  public static int pre_meeting_wechat_private_meet_action_layout = 2131493294;

  public static int pre_meeting_wechat_private_meet_action_view = 2131493295;

  public static int pre_meeting_wechat_private_meet_action_view_layout = 2131493296;

  public static int pre_meeting_wechat_private_meet_layout = 2131493297;

  public static int schedule_invite_option_view_toggle = 2131493330;

  public static int schedule_pickerview_begin_time = 2131494281;

  public static int schedule_pickerview_time_duration = 2131494282;

  public static int schedule_select_video_player_view = 2131494022;

  public static int schedule_steps_view = 2131493334;

  public static int schedule_wechat_private_meeting_info = 2131493336;

  public static int view_item_meeting_repeat_check = 2131493388;

  public static int view_item_meeting_repeat_finish = 2131493389;

  public static int view_num_picker_layout = 2131493392;

  public static int view_period_meeting_custom_repeat = 2131493819;

  public static int view_stepper = 2131493493;

  public static int webinar_setting_guide_view = 2131494041;

  public static int webinar_setting_meeting_info_view = 2131494042;

  public static int wechat_private_meet_state_view = 2131493428;

  public static int wechat_private_meeting_info = 2131493429;

  public static int wm_schedule_meeting_ai_host_guide_tips = 2131494882;

  public static int wm_schedule_meeting_card_popup = 2131494674;

  public static int wm_schedule_meeting_concurrent_dialog = 2131494675;

  public static int wm_schedule_meeting_custom_card_popup = 2131494676;

  public static int wm_schedule_meeting_edit_remark_activity = 2131494739;

  public static int wm_schedule_meeting_home_list_item_loading = 2131494858;

  public static int wm_schedule_meeting_info_wechat_private_view = 2131494896;

  public static int wm_schedule_meeting_invite_contacts_tips = 2131494677;

  public static int wm_schedule_meeting_item_divider = 2131494544;

  public static int wm_schedule_meeting_item_join_meeting_type_select = 2131494499;

  public static int wm_schedule_meeting_item_page_indicator = 2131494678;

  public static int wm_schedule_meeting_join_before_host_alert = 2131494500;

  public static int wm_schedule_meeting_promotion_card_schedule_view = 2131494501;

  public static int wm_schedule_meeting_reminder_alert = 2131494679;

  public static int wm_schedule_meeting_type_select = 2131494760;

  public static int wm_schedule_meeting_warning_banner = 2131494897;

  /**
   * Private, so the class is never instantiated.
   */
  private R$layout() {
  }
}
