/*
 * Supplies two Prop_ int identifiers and no Action_ ones; being literal static finals, their
 * values are compiled into the classes that read them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_window_top_container;

public class WRViewModel {

    public static final int Prop_InMeetingWindowTopContainer_kBooleanMonitorListChanged = 401876;   // kBooleanMonitorListChanged
    public static final int Prop_InMeetingWindowTopContainer_kBooleanScreenShareStatusBarShow = 938859;   // kBooleanScreenShareStatusBarShow
}
