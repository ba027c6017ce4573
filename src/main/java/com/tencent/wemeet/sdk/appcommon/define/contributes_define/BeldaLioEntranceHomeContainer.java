package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 快捷录制首页入口
 */
public class BeldaLioEntranceHomeContainer {
    // 首页入口贡献点
    public static final String kBeldaLioEntranceHomeContributesId = "contributes:quick_record.entrance_home_contribute";
    // 录制入口扩展列表
    public static final String kBeldaLioEntranceHomeExtensionId = "extension:quick_record.entrance_home_extension";
}
