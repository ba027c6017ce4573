/*
 * Defines a single int action id and no property ids.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.put_front_in_meeting_window_view;

public class WRViewModel {
  public static final int Action_PutFrontInMeetingWindowView_kPutFrontInMeetingWindow = 446341;
}
