/*
 * Holds the two int ids for the toolbar screen-share view model, one property and one action.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.toolbar_screen_share;

public class WRViewModel {
    public static final int Prop_ToolbarScreenShare_kMapPrepareShareScreen = 870009;//  准备共享屏幕参数

    /// 取消共享
    public static final int Action_ToolbarScreenShare_kMapCancelShareInRooms = 870018;//  取消共享
}
