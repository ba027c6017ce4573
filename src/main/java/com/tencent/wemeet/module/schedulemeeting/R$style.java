/*
 * Holds identifiers for the module's style and theme resources; each number refers to a set of
 * attribute values defined in resource files.
 */
package com.tencent.wemeet.module.schedulemeeting;

public final class R$style {
  public static int FrequencyTabLayoutTextStyle = 2131755692;

  public static int NumPickerStyle = 2131755234;

  public static int NumberPickerTheme = 2131755235;

  public static int WmScheduleMeetingAllowMultiDeviceAlertStyle = 2131756414;

  public static int WmScheduleMeetingJoinAlertStyle = 2131755787;

  public static int action_sheet_layout_style = 2131755657;

  public static int meeting_detail_info_attendee_avatar_style = 2131755714;

  public static int meeting_detail_info_positive_btn_style = 2131755715;

  public static int schedule_item_view_style = 2131755684;

  public static int schedule_wm_area_button = 2131755685;

  private R$style() {
  }
}
