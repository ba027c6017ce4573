/*
 * Lists identifiers for the module's dimension resources in Android's R convention, one static int
 * per named dimension.
 */
package com.tencent.wemeet.module.schedulemeeting;

/**
 * Like the other tables here, the fields are plain static ints rather than constants, so callers
 * read whatever value is held at run time.
 */
public final class R$dimen {
  /**
   * The number identifies a dimension; the actual size comes from resolving it through the app's
   * resources, where screen density and configuration can change the result.
   */
  public static int conference_conf_code_padding_bottom = 2131165312;

  public static int home_bottom_logo_divide_margin = 2131166025;

  public static int home_margin_bottom = 2131166173;

  public static int home_margin_top = 2131166174;

  public static int home_meeting_list_head_margin_day_week = 2131165467;

  public static int home_meeting_list_head_margin_left = 2131166039;

  public static int home_meeting_list_head_padding_bottom = 2131166040;

  public static int home_meeting_list_head_padding_left = 2131165468;

  public static int home_meeting_list_head_padding_top = 2131165469;

  public static int home_meeting_list_item_inner_margin = 2131165470;

  public static int home_meeting_list_item_margin = 2131165471;

  public static int home_meeting_list_item_time_code_margin = 2131165472;

  public static int home_meeting_list_item_title_day_size = 2131165473;

  public static int home_meeting_list_item_title_month_size = 2131166043;

  public static int home_meeting_list_item_title_month_week_size = 2131165474;

  public static int home_meeting_list_margin_horizontal = 2131166044;

  public static int home_meeting_list_margin_top = 2131165475;

  /**
   * margin_12, margin_20 and margin_8 are only keys; whatever size each resolves to is defined in
   * resource files, not by the digits in its name.
   */
  public static int margin_12 = 2131165596;

  public static int margin_20 = 2131165597;

  public static int margin_8 = 2131165598;

  public static int meeting_info_pstn_item_height = 2131166293;

  public static int middle_margin_start_dp = 2131166226;

  public static int schedule_top_cell_margin_start = 2131166252;

  public static int wechat_private_meet_subject_text_size = 2131165844;

  public static int wechat_private_meet_time_text_size = 2131165845;

  public static int wechat_private_meet_tip_text_size = 2131165846;

  public static int wechat_private_meet_triangle_circle_height = 2131165847;

  public static int wechat_private_meeting_action_view = 2131165848;

  public static int wechat_private_meeting_action_view_height = 2131165849;

  public static int wechat_private_meeting_action_view_margin_top = 2131165850;

  public static int wechat_private_meeting_action_view_text_size = 2131165851;

  public static int wm_schedule_meeting_home_margin_horizontal = 2131166574;

  public static int wm_schedule_meeting_home_meeting_list_item_title_margin_bottom = 2131167202;

  public static int wm_schedule_meeting_home_meeting_list_item_title_margin_top = 2131167203;

  public static int wm_schedule_meeting_home_meeting_list_padding_top = 2131166591;

  public static int wm_schedule_meeting_wechat_private_meet_remark_text_size = 2131167210;

  /**
   * Private, so no instance can be created from outside; the class only carries static fields.
   */
  private R$dimen() {
  }
}
