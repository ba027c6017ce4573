/*
 * Pairs the historical meeting container ID with the ID of the extension registered for recording
 * history.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HistoricalMeeting {
    // 历史会议容器
    public static final String kHistoricalMeetingContributesId = "contributes:app.historical_meeting";
    // 为录制历史记录的Extension注册Id
    public static final String kRecordHistoricalExtensionId = "extension:record.historical_meeting";
}
