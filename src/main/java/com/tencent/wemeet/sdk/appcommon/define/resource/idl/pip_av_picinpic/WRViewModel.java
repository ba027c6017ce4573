/*
 * Constants for the PipAVPicInPic view model: eleven int action ids and five kMap property ids,
 * each map id preceded by the String keys for its entries, nine keys in all. Every value is a
 * compile-time constant, so changing one requires recompiling the classes that use it. The class
 * holds no state or methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_av_picinpic;

public class WRViewModel {

    /**
     * Key values are the constant name minus Prop_ and the underscore after PipAVPicInPic, which
     * leaves AVPicInPic twice in a row, as in
     * "PipAVPicInPicAVPicInPicExtInfoFields_kStringSmallWaitingRoomPicTitle".
     */
    public static final String Prop_PipAVPicInPic_AVPicInPicExtInfoFields_kStringSmallWaitingRoomPicTitle = "PipAVPicInPicAVPicInPicExtInfoFields_kStringSmallWaitingRoomPicTitle";
    public static final String Prop_PipAVPicInPic_AVPicInPicExtInfoFields_kStringBigWaitingRoomPicTitle = "PipAVPicInPicAVPicInPicExtInfoFields_kStringBigWaitingRoomPicTitle";
    public static final String Prop_PipAVPicInPic_AVPicInPicExtInfoFields_kBooleanWaitingJoinRoom = "PipAVPicInPicAVPicInPicExtInfoFields_kBooleanWaitingJoinRoom";
    public static final int Prop_PipAVPicInPic_kMapAVPicInPicExtInfo = 793923;

    /**
     * A single key sits under kMapAVPicInPicCanShowGuideAnimation.
     */
    public static final String Prop_PipAVPicInPic_AVPicInPicCanShowGuideAnimationFields_kBooleanCanShow = "PipAVPicInPicAVPicInPicCanShowGuideAnimationFields_kBooleanCanShow";
    public static final int Prop_PipAVPicInPic_kMapAVPicInPicCanShowGuideAnimation = 706453;

    /**
     * WillStart, DidStart, WillStop and DidStop are four separate ids; this class imposes no order
     * on them.
     */
    public static final int Action_PipAVPicInPic_kAVPicInPicWillStart = 811243;

    public static final int Action_PipAVPicInPic_kAVPicInPicDidStart = 932518;

    public static final int Action_PipAVPicInPic_kAVPicInPicWillStop = 647855;

    public static final int Action_PipAVPicInPic_kAVPicInPicDidStop = 256201;

    public static final int Action_PipAVPicInPic_kAVPicInPicReportSetupDuration = 957287;

    public static final int Action_PipAVPicInPic_kAVPicInPicFailStart = 598137;

    public static final int Action_PipAVPicInPic_kBooleanAVPicInPicInMeetingVisible = 325324;

    public static final int Action_PipAVPicInPic_kAVPicInPicUpdateCanShowGuideAnimation = 366918;

    public static final int Action_PipAVPicInPic_kAVPicInPicPrepared = 1099533;

    public static final int Action_PipAVPicInPic_kAVPicInPicHasShownGuideAnimation = 735356;

    public static final int Action_PipAVPicInPic_kAVPicInPicClear = 203484;

    /**
     * Two keys for kMapAVPicInPicEnable, named one for before the meeting and one for in the
     * meeting.
     */
    public static final String Prop_PipAVPicInPic_AVPicInPicEnableFields_kBooleanBeforeMeetingEnable = "PipAVPicInPicAVPicInPicEnableFields_kBooleanBeforeMeetingEnable";
    public static final String Prop_PipAVPicInPic_AVPicInPicEnableFields_kBooleanInMeetingEnable = "PipAVPicInPicAVPicInPicEnableFields_kBooleanInMeetingEnable";
    public static final int Prop_PipAVPicInPic_kMapAVPicInPicEnable = 729351;

    public static final String Prop_PipAVPicInPic_IsAVPipSwitchToHomeFields_kBooleanIsSwitchToHome = "PipAVPicInPicIsAVPipSwitchToHomeFields_kBooleanIsSwitchToHome";
    public static final int Prop_PipAVPicInPic_kMapIsAVPipSwitchToHome = 832069;

    /**
     * These hidden-animation keys follow the same before-meeting and in-meeting naming split as
     * the enable keys.
     */
    public static final String Prop_PipAVPicInPic_IsAVPipSwitchHiddenAnimationFields_kBooleanBeforeMeetingHiddenAnimation = "PipAVPicInPicIsAVPipSwitchHiddenAnimationFields_kBooleanBeforeMeetingHiddenAnimation";
    public static final String Prop_PipAVPicInPic_IsAVPipSwitchHiddenAnimationFields_kBooleanInMeetingHiddenAnimation = "PipAVPicInPicIsAVPipSwitchHiddenAnimationFields_kBooleanInMeetingHiddenAnimation";
    public static final int Prop_PipAVPicInPic_kMapIsAVPipSwitchHiddenAnimation = 805717;

}
