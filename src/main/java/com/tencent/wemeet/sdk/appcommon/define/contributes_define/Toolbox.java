/*
 * Holds the string ids that link the toolbox contribution point and its four extensions
 * (annotation, F&B, timer, virtual background) in the model.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 解释model下的某个ContributesId或ExtensionId关联的贡献点
 * 1."contributes:app.toolbox"关联“工具箱"
 * 2."extension:tool_box_annotation"关联“工具箱-批注”
 * 3."extension:tool_box_fb"关联“工具箱-F&B”
 * 4."extension:tool_box_timer”关联“工具箱-计时器”
 * 5."extension:tool_box_vbkg"关联“工具箱-虚拟背景”
 */

public class Toolbox {
    /*  工具箱(App)   */
    public static final String kToolboxContributesId = "contributes:app.toolbox";

    /**
     * Each extension id below starts directly with "extension:" and has no namespace before it.
     */
    public static final String kToolboxAnnotationExtensionId = "extension:tool_box_annotation";

    public static final String kToolboxFBExtensionId = "extension:tool_box_fb";

    public static final String kToolboxTimerExtensionId = "extension:tool_box_timer";

    public static final String kToolboxVbkgExtensionId = "extension:tool_box_vbkg";
}
