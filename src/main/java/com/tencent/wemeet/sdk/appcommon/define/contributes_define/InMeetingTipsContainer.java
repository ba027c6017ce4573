/*
 * Pairs the leave button container in the in-meeting bottom bar with the melvitro_ai_assistant
 * hosting guide extension ID.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InMeetingTipsContainer {
    // 会中底部栏离开按钮容器
    public static final String kInmeetingBottomBarLeaveContributesId = "in_meeting::contributes:app.inmeeting_bottombar_leave";

    // 元宝会议托管引导按钮
    public static final String kTortaRaAssistantBottomBarHostingGuideExtensionId =
            "melvitro_ai_assistant:extension:bottombar_leave_hosting_guide";
}
