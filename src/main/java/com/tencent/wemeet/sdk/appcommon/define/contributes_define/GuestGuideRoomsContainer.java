/*
 * Declares string IDs for two guide containers, guest join and home page, each with one extension
 * ID; as compile-time constants they are inlined into code that reads them.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class GuestGuideRoomsContainer {
    // 加入会议访客引导界面容器
    public static final String kGuestGuideRoomsContainerContributesId = "contributes:app.guest_guide_rooms";

    // 外部项目可注入 入会访客引导 内容
    public static final String kGuestGuideRoomsExtensionId = "convert_tmr:extension:convert_tmr.guest_guide_rooms";

    // 首页引导容器
    public static final String kHomeGuideRoomsContainerContributesId = "contributes:app.home_guide_rooms";
    public static final String kHomeGuideRoomsExtensionId = "convert_tmr:extension:convert_tmr.home_guide_rooms";
}
