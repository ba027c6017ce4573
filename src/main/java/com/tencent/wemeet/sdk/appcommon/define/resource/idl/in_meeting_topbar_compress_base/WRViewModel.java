/*
 * Holds fourteen int identifiers, five prefixed Prop_ and nine Action_, with no methods or
 * instance state. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies its value into every class that reads it. A changed value
 * reaches those classes only when they are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_topbar_compress_base;

public class WRViewModel {

    public static final int Prop_InMeetingTopbarCompressBase_kBooleanIsFold = 282816;                        // kBooleanIsFold
    public static final int Prop_InMeetingTopbarCompressBase_kBooleanMenuVisible = 246844;                   // kBooleanMenuVisible
    public static final int Prop_InMeetingTopbarCompressBase_kCompressResult = 949043;                       // kCompressResult
    public static final int Prop_InMeetingTopbarCompressBase_kBooleanIsAggregatedHidden = 570331;            // kBooleanIsAggregatedHidden
    public static final int Prop_InMeetingTopbarCompressBase_kBooleanCustomImmersiveMode = 1007349;          // kBooleanCustomImmersiveMode

    /**
     * All fourteen values here differ. They follow no order: 966340 is followed by 545327 and then
     * 119975. Only a scan of the whole list shows whether a new value is already taken.
     */
    public static final int Action_InMeetingTopbarCompressBase_kBooleanMouseEnterIcon = 966340;              // kBooleanMouseEnterIcon
    public static final int Action_InMeetingTopbarCompressBase_kBooleanMouseEnterMenu = 545327;              // kBooleanMouseEnterMenu
    public static final int Action_InMeetingTopbarCompressBase_kBooleanUpdatePopoverVisible = 119975;        // kBooleanUpdatePopoverVisible
    public static final int Action_InMeetingTopbarCompressBase_kUpdateHoverStatus = 211478;                  // kUpdateHoverStatus
    public static final int Action_InMeetingTopbarCompressBase_kMenuLoseFocus = 370805;                      // kMenuLoseFocus
    public static final int Action_InMeetingTopbarCompressBase_kForceMenuShow = 518787;                      // kForceMenuShow
    public static final int Action_InMeetingTopbarCompressBase_kForceMenuHide = 737751;                      // kForceMenuHide
    public static final int Action_InMeetingTopbarCompressBase_kUpdateIconPlacedRect = 379370;               // kUpdateIconPlacedRect
    public static final int Action_InMeetingTopbarCompressBase_kUpdateCompressLevelInfo = 178160;            // kUpdateCompressLevelInfo
}
