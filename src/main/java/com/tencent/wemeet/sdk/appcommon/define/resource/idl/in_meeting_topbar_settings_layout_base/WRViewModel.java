/*
 * Supplies two int identifiers, one Prop_ and one Action_, as compile-time constants that are
 * copied into each class reading them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_topbar_settings_layout_base;

public class WRViewModel {

    public static final int Prop_InMeetingTopbarSettingsLayoutBase_kLayoutLevelResult = 475852;           // kLayoutLevelResult

    public static final int Action_InMeetingTopbarSettingsLayoutBase_kUpdateLayoutLevelInfo = 807976;     // kUpdateLayoutLevelInfo
}
