/*
 * Holds the in-meeting status container ID, a speaker enhancement extension ID and one int value
 * for a mini status change.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InmeetingStatusExtensionContainer {
    // 会中状态容器
    public static final String kInMeetingStatusExtensionContainerId = "contributes:app.inmeeting_status";
    public static final int kMiniStatusChanged = 275396;//迷你状态变化
    public static final String kSpeakerEnhancementId = "extension:speaker_enhancement.status";
}
