package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 解释model下的某个ContributesId或ExtensionId关联的贡献点
 * 1."contributes:app.web_activity"关联“WEB活动页”
 * 2."extension:app.web_activity"关联“Home落地页活动banner”
 */

public class WebActivityContainer {
    /*  web活动页    */
    public static final String kWebActivityContributesContributesId = "contributes:app.web_activity";

    /*  主页活动banner    */
    public static final String kWebActivityExtensionId = "extension:app.web_activity";
}
