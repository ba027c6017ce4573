package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 快捷录制首页文件列表
 */
public class BeldaLioHomePageTabContainer {
    // 文件列表贡献点
    public static final String kBeldaLioHomePageTabContainerContributesId = "contributes:app.quick_record_home_page_tab_container";
}
