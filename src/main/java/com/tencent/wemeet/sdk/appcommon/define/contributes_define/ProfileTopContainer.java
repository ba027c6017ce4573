package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 个人中心-会议号等顶部内容承载器
 */
public class ProfileTopContainer {
    // 个人中心顶部内容承载器
    public static final String kProfileTopContainerContributesId = "contributes:profile.top_container";
    // 个人头像和名字item
    public static final String kAvatarHeaderNxViewName = "account:extension:profile.avatar_header";
    // 会议号item
    public static final String kPersonalRoomNxViewName = "account:nxview:profile.personal_room";
    // vip item
    public static final String kPayInfoNxViewName = "account:extension:profile.pay_info";
    // gfit box/我的文件/常用设备/积分等功能板块
    public static final String kFunctionalSectionNxViewName = "account:extension:profile.functional_section";
    // 扫描二维码图标
    public static final String kScanQrcodeIconExtensionId = "extension:profile.scan_qrcode.icon";
}
