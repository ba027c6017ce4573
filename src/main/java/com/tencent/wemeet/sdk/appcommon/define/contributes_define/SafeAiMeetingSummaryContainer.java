package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 安全AI会议纪要
 */
public class SafeAiMeetingSummaryContainer {
    // 安全AI会议纪要贡献点
    public static final String kSafeAiMeetingSummaryContributesId = "contributes:app.safe_ai_meeting_summary";
    // AI会议纪要
    public static final String kAiMeetingSummaryExtensionId = "ai_summary:extension:ai_meeting_summary";
}
