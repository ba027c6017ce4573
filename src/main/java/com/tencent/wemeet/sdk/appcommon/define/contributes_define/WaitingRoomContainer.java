package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 解释model下的某个ContributesId或ExtensionId关联的贡献点
 * 1."contributes:waiting_room.container"关联“等候室"
 * 2."extension:advertisements.wait_room"关联“等候室-极速版软广"
 */

public class WaitingRoomContainer {
    /*  等候室    */
    public static final String kWaitingRoomContainerContributesId = "contributes:waiting_room.container";

    /*  等候室-极速版软广    */
    public static final String kAdvertisementsWaitRoomExtensionId = "extension:advertisements.wait_room";
}
