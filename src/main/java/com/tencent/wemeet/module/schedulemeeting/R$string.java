/*
 * Maps the module's string resources to static integer identifiers; the text is looked up through
 * the app's resources at run time, so one identifier can yield different wording per locale, and
 * any format placeholders live in the resource text rather than here.
 */
package com.tencent.wemeet.module.schedulemeeting;

/**
 * Non-final fields, so the identifiers are read at run time and are not usable as switch case
 * labels.
 */
public final class R$string {
  public static int abt_home_empty_meeting_list = 2131689538;

  public static int begin_date_title = 2131690380;

  public static int continue_to_send_wechat_invite = 2131689636;

  public static int duration_end_title = 2131690897;

  public static int duration_title = 2131690381;

  public static int home_group_meetinglist_title_day = 2131690424;

  public static int home_group_meetinglist_title_month = 2131690425;

  public static int meeting_setting_virtual_bk_setting_delete = 2131689875;

  public static int period_list_sub_date = 2131689927;

  public static int period_list_sub_state = 2131689928;

  public static int period_repeat_date_exception = 2131689929;

  public static int perios_list_sub_week = 2131689930;

  public static int schedule_begin_invalid_time = 2131690129;

  public static int schedule_begin_time_equal_end_time = 2131690130;

  public static int schedule_cannot_modify_time = 2131690133;

  public static int schedule_end_invalid_time = 2131690135;

  public static int schedule_end_time_great_than_begin_time_one_day = 2131690136;

  public static int schedule_meeting_hour_unit_title = 2131690945;

  public static int schedule_meeting_minutes_unit_title = 2131690946;

  public static int schedule_meeting_times_limit = 2131690379;

  public static int schedule_modify_button = 2131690151;

  public static int schedule_modify_pre_meeting = 2131690152;

  public static int schedule_modifying = 2131690153;

  public static int schedule_password_not_right = 2131690154;

  public static int schedule_period_sub_tips = 2131690155;

  public static int schedule_private_meeting_title = 2131690156;

  public static int schedule_schedule_error = 2131690160;

  public static int schedule_succ_cancel_meeting_success = 2131690164;

  public static int wm_schedule_meeting_info_code_qr_code_desc = 2131691220;

  public static int wm_schedule_meeting_info_code_title = 2131691247;

  public static int wm_schedule_meeting_info_copy_code_desc = 2131691221;

  public static int wm_schedule_meeting_info_duration_cd = 2131691248;

  public static int wm_schedule_meeting_info_end_time_cd = 2131691249;

  public static int wm_schedule_meeting_info_loading_dialog_title = 2131691301;

  public static int wm_schedule_meeting_info_meeting_minutes = 2131691294;

  public static int wm_schedule_meeting_info_more_button_desc = 2131691222;

  public static int wm_schedule_meeting_info_owner_title = 2131691250;

  public static int wm_schedule_meeting_info_share_button_desc = 2131691223;

  public static int wm_schedule_meeting_info_start_time_cd = 2131691251;

  public static int wm_schedule_meeting_info_subject_title = 2131691252;

  public static int wm_schedule_meeting_password_label = 2131691253;

  public static int wm_schedule_meeting_subject_label = 2131691254;

  public static int wm_schedule_meeting_webinar_vod_fullscreen = 2131691255;

  public static int wm_schedule_meeting_webinar_vod_fullscreen_quit = 2131691256;

  public static int wm_schedule_meeting_webinar_vod_mute = 2131691257;

  public static int wm_schedule_meeting_webinar_vod_sound = 2131691258;

  /**
   * Private constructor; the class only exposes static identifiers.
   */
  private R$string() {
  }
}
