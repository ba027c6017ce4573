/*
 * Three int action IDs, 570015 to 570017, and one int prop ID, 570009, for the
 * HistoryMeetingSearch view model, with no field keys.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.history_meeting_search;

public class WRViewModel {
  // ViewModel Action
  public static final int Action_HistoryMeetingSearch_kStringSearch = 570015;
  public static final int Action_HistoryMeetingSearch_kEndSearch = 570016;
  public static final int Action_HistoryMeetingSearch_kReportData = 570017;

  // ViewModel Prop
  public static final int Prop_HistoryMeetingSearch_kStringHintText = 570009;

}
