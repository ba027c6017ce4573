package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screen_share_main;

/*******************************
 Descriptor of the view model
*******************************/
// interface ScreenShareMainViewModel
// {
//     1:kBooleanShareAudioVisible bool;
//     2:kBooleanShareAudioState bool;
//     3:kStringShareAudioTips string;
//     4:kShareAudioClick int;
//     5:kBooleanScreenShareShowWhiteboard bool;
//     6:kBooleanRaiseHandVisible bool;
//     7:kShareScreenStop int;
//     8:kBooleanShowShareScreen bool;                     // 是否显示共享控制条
//     9:kBooleanIOSVirtualCaptureEnable bool;             // 是否启用iOS兼容共享
//     10:kBooleanSystemNotSupportShareTips bool;          // 是否显示系统不支持共享提示
//     11:kShareScreenLockNoti int;
//     12:kBooleanShowLowVolumeTip bool;
// }

public class WRViewModel {

    ///////////////////////////////////////////////////////////////////////////
    // Region: properties
    ///////////////////////////////////////////////////////////////////////////

    // Prop_ScreenShareMain_kBooleanShareAudioVisible : bool
    public static final int Prop_ScreenShareMain_kBooleanShareAudioVisible = 439054;
    // Prop_ScreenShareMain_kBooleanShareAudioState : bool
    public static final int Prop_ScreenShareMain_kBooleanShareAudioState = 995523;
    // Prop_ScreenShareMain_kStringShareAudioTips : string
    public static final int Prop_ScreenShareMain_kStringShareAudioTips = 604931;
    // Prop_ScreenShareMain_kBooleanScreenShareShowWhiteboard : bool
    public static final int Prop_ScreenShareMain_kBooleanScreenShareShowWhiteboard = 240894;
    // Prop_ScreenShareMain_kBooleanRaiseHandVisible : bool
    public static final int Prop_ScreenShareMain_kBooleanRaiseHandVisible = 230491;
    // Prop_ScreenShareMain_kBooleanShowShareScreen : bool
    // 是否显示共享控制条
    public static final int Prop_ScreenShareMain_kBooleanShowShareScreen = 1031005;
    // Prop_ScreenShareMain_kBooleanIOSVirtualCaptureEnable : bool
    // 是否启用iOS兼容共享
    public static final int Prop_ScreenShareMain_kBooleanIOSVirtualCaptureEnable = 524068;
    // Prop_ScreenShareMain_kBooleanSystemNotSupportShareTips : bool
    // 是否显示系统不支持共享提示
    public static final int Prop_ScreenShareMain_kBooleanSystemNotSupportShareTips = 873626;
    // Prop_ScreenShareMain_kBooleanShowLowVolumeTip : bool
    public static final int Prop_ScreenShareMain_kBooleanShowLowVolumeTip = 706732;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: properties
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // Region: actions
    ///////////////////////////////////////////////////////////////////////////

    // Action_ScreenShareMain_kShareAudioClick : int
    public static final int Action_ScreenShareMain_kShareAudioClick = 671222;
    // Action_ScreenShareMain_kShareScreenStop : int
    public static final int Action_ScreenShareMain_kShareScreenStop = 451489;
    // Action_ScreenShareMain_kShareScreenLockNoti : int
    public static final int Action_ScreenShareMain_kShareScreenLockNoti = 981898;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: actions
    ///////////////////////////////////////////////////////////////////////////
}
