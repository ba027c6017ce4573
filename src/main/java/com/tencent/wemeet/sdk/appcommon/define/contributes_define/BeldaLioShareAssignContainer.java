package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 快捷录制分享
 */
public class BeldaLioShareAssignContainer {
    // 分享面板的贡献点
    public static final String kBeldaLioShareAssignContributesId = "contributes:app.quick_record_share_assign_container";

}
