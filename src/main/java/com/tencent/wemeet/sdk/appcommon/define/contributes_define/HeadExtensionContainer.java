/*
 * Holds the home head extension container ID plus two quick record extension IDs, one for the
 * button and one for the entrance.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HeadExtensionContainer {
    // 首页定义头部Extension容器
    public static final String kHeadExtensionContainerContributesId = "contributes:home.head_extension_container";
    
    // 快速记录按钮
    public static final String kBeldaLioExtensionId = "extension:quick_record";
    // 快速记录入口
    public static final String kBeldaLioEntranceExtensionId = "extension:qr_entrance";

}
