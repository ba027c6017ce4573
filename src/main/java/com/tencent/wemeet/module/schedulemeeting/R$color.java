/*
 * Gives the module's color resources static integer identifiers in Android's R convention; each
 * number is a key to resolve through the app's resources at run time, not an ARGB color value.
 */
package com.tencent.wemeet.module.schedulemeeting;

/**
 * The fields are not final, so they are not compile-time constants: callers read them at run time
 * and cannot use them as switch case labels.
 */
public final class R$color {
  public static int bg_pending_message_view_selector = 2131101406;

  public static int button_group_shadow_color = 2131100241;

  public static int home_group_meeting_title = 2131100185;

  public static int home_meeting_list_title = 2131100225;

  public static int home_refresh_circle_color = 2131099792;

  public static int owner_avatar_border_color = 2131100262;

  public static int period_list_normal = 2131099920;

  public static int period_list_title = 2131099921;

  public static int period_recurse_green = 2131099923;

  public static int pick_color = 2131099924;

  public static int pick_divider_color = 2131099925;

  public static int text_selector_schedule_black_text = 2131100036;

  public static int text_selector_schedule_blue_text = 2131100037;

  public static int unchecked_text_color = 2131100228;

  public static int wm_schedule_meeting_join_alert_bg = 2131100587;

  public static int wm_schedule_meeting_popup = 2131101265;

  public static int wm_schedule_meeting_text_color_button_next = 2131101375;

  private R$color() {
  }
}
