package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 解释model下的某个ContributesId或ExtensionId关联的贡献点
 * 1."contributes:app.melvitro_ai_web"关联“腾讯元宝保活页面"
 * 2."melvitro_ai_assistant:extension:melvitro_ai_web"关联“腾讯元宝拓展贡献点"
 */

public class TortaRaAssistantContainer {
    /*  腾讯元宝保活页面    */
    public static final String kTortaRaWebContributesId = "contributes:app.melvitro_ai_web";

    /*  腾讯元宝拓展贡献点    */
    public static final String kTortaRaWebExtensionId = "melvitro_ai_assistant:extension:melvitro_ai_web";

    /*  元宝暂开容器    */
    public static final String kTortaRaWebTrashContributesId = "contributes:home.melvitro_ai_web_trash";
}
