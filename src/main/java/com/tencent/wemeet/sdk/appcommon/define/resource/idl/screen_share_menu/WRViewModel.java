package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screen_share_menu;

/*****************************
 Descriptor of the view model
*****************************/
// interface ScreenShareMenuVm
// {
//     1:kShowCaptureGuideTips bool;
//     2:kMenuInstallAudioPlugin int;      // 安装音频插件
//     3:kArrayMenuList [string];      
//     4:kMenuClose bool;
// }

public class WRViewModel {

    ///////////////////////////////////////////////////////////////////////////
    // Region: properties
    ///////////////////////////////////////////////////////////////////////////

    // Prop_ScreenShareMenuVm_kShowCaptureGuideTips : bool
    public static final int Prop_ScreenShareMenuVm_kShowCaptureGuideTips = 333416;
    // Prop_ScreenShareMenuVm_kMenuInstallAudioPlugin : int
    // 安装音频插件
    public static final int Prop_ScreenShareMenuVm_kMenuInstallAudioPlugin = 182561;
    // Prop_ScreenShareMenuVm_kArrayMenuList : [string]
    public static final int Prop_ScreenShareMenuVm_kArrayMenuList = 907776;
    // Prop_ScreenShareMenuVm_kBooleanMenuClose : bool
    public static final int Prop_ScreenShareMenuVm_kBooleanMenuClose = 1077087;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: properties
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // Region: actions
    ///////////////////////////////////////////////////////////////////////////



    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: actions
    ///////////////////////////////////////////////////////////////////////////
}
