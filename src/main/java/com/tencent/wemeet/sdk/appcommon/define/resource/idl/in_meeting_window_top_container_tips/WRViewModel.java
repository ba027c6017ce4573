/*
 * Supplies four int identifiers, one Action_ and three Prop_, as compile-time constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_window_top_container_tips;

public class WRViewModel {
    public static final int Action_InMeetingWindowTopContainerTips_kPtrWindowFrameChanged = 980339;  // kPtrWindowFrameChanged
    /**
     * The Action_ constant is declared before these Prop_ ones, and declaration order affects no
     * value.
     */
    public static final int Prop_InMeetingWindowTopContainerTips_kBooleanVisible = 438412;   // kBooleanVisible
    public static final int Prop_InMeetingWindowTopContainerTips_kToolbarPositionChange = 985922;   // kToolbarPositionChange
    public static final int Prop_InMeetingWindowTopContainerTips_kIntegerIndependentTopOffset = 362383;   // kIntegerIndependentTopOffset
}
