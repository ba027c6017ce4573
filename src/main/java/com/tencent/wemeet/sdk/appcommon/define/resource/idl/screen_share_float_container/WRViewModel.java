package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screen_share_float_container;

/*****************************
 Descriptor of the view model
*****************************/
// interface ScreenShareFloatContainerVm
// {
//     1:kBooleanIsScreenShare bool;
//     2:kBooleanImmersiveMode bool;
//     3:kBooleanRightVerticalGalleryViewStateChanged bool;
//     4:kBooleanShowWndInAnnotation bool;                         // 是否沉浸窗到侧边栏
//     5:kSetWindowBlockInfo map<string,int>;                      // 占位窗口，即把原来共享占位的窗口重新展示出来
// }

public class WRViewModel {

    ///////////////////////////////////////////////////////////////////////////
    // Region: properties
    ///////////////////////////////////////////////////////////////////////////

    // Prop_ScreenShareFloatContainer_kBooleanIsScreenShare : bool
    public static final int Prop_ScreenShareFloatContainer_kBooleanIsScreenShare = 205908;
    // Prop_ScreenShareFloatContainer_kBooleanImmersiveMode : bool
    public static final int Prop_ScreenShareFloatContainer_kBooleanImmersiveMode = 281408;
    // Prop_ScreenShareFloatContainer_kBooleanRightVerticalGalleryViewStateChanged : bool
    public static final int Prop_ScreenShareFloatContainer_kBooleanRightVerticalGalleryViewStateChanged = 210363;
    // Prop_ScreenShareFloatContainer_kBooleanShowWndInAnnotation : bool
    // 是否沉浸窗到侧边栏
    public static final int Prop_ScreenShareFloatContainer_kBooleanShowWndInAnnotation = 1046797;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: properties
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // Region: actions
    ///////////////////////////////////////////////////////////////////////////

    // Action_ScreenShareFloatContainer_kMapSetWindowBlockInfo : map<string,int>
    // 占位窗口，即把原来共享占位的窗口重新展示出来
    public static final int Action_ScreenShareFloatContainer_kMapSetWindowBlockInfo = 739909;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: actions
    ///////////////////////////////////////////////////////////////////////////
}
