/*
 * Maps layout names to int identifiers. Every field shares the wm_quick_record_ prefix, and the
 * fields are listed by name rather than by value.
 */
package com.tencent.wemeet.module.beldalio;

public final class R$layout {
  public static int wm_quick_record_activity_invite = 2131494654;

  public static int wm_quick_record_activity_invite_webview = 2131494655;

  /**
   * 2131494757 jumps above the 2131494654 to 2131494656 values around it, so gaps and out-of-order
   * values are normal here.
   */
  public static int wm_quick_record_cloud_record_browser_view = 2131494757;

  public static int wm_quick_record_detail_activity = 2131494758;

  public static int wm_quick_record_detail_webview = 2131494759;

  public static int wm_quick_record_edit_name = 2131494656;

  public static int wm_quick_record_load_more = 2131494657;

  public static int wm_quick_record_meetlog_after_meeting = 2131494658;

  public static int wm_quick_record_meetlog_after_meeting_extension = 2131494659;

  public static int wm_quick_record_meetlog_after_meeting_extension_layout = 2131494660;

  public static int wm_quick_record_meetlog_after_meeting_layout = 2131494661;

  public static int wm_quick_record_meetlog_detail = 2131494662;

  public static int wm_quick_record_meetlog_list = 2131494663;

  public static int wm_quick_record_meetlog_list_activity = 2131494664;

  public static int wm_quick_record_meetlog_more_button_detail = 2131494665;

  public static int wm_quick_record_record_video = 2131494666;

  public static int wm_quick_record_record_view = 2131494667;

  public static int wm_quick_record_record_view_list_item = 2131494668;

  public static int wm_quick_record_single_record_view_for_after = 2131494669;

  public static int wm_quick_record_single_record_view_for_detail = 2131494670;

  public static int wm_quick_record_view_after_meeting = 2131494671;

  public static int wm_quick_record_view_for_meeting_detail = 2131494672;

  public static int wm_quick_record_view_for_meeting_detail_extension = 2131494673;

  /**
   * The two voice_record_pen layouts hold the consecutive values 2131494894 and 2131494895, while
   * the weibnar_setting pair below them holds the lower 2131494854 and 2131494855.
   */
  public static int wm_quick_record_voice_record_pen_extension_view = 2131494894;

  public static int wm_quick_record_voice_record_pen_view = 2131494895;

  public static int wm_quick_record_weibnar_setting_view = 2131494854;

  public static int wm_quick_record_weibnar_setting_view_wrap = 2131494855;

  /**
   * The private constructor means the class exists only to carry its static fields.
   */
  private R$layout() {
  }
}
