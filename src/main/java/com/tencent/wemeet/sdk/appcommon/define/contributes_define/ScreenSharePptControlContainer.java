/*
 * Names the PPT page-turn container's contribution id and its two window-type command strings.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: ppt翻页
 */
public class ScreenSharePptControlContainer {
    //    ppt翻页控制容器贡献点
    public static final String kPPTControlContainerContributesId = "contributes:screen_share.ppt_control_container";

    /**
     * Only the update command's value keeps the Command suffix.
     */
    public static final String GetWindowTypeCommand = "GetWindowType";
    public static final String UpdateWindowTypeCommand = "UpdateWindowTypeCommand";
}
