/*
 * Holds the QuateZo conclusion container id and the ids of the AI summary, guide rooms and record
 * extensions shown in it.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class QuateZoConclusionContainer {

    public static final String kQuateZoContributesId = "contributes:after_meeting.conclusion";

    public static final String kQuateZoAISummaryExtensionId = "extension:after_meeting.ai_summary";
    public static final String kQuateZoGuideRoomsExtensionId = "extension:after_meeting.guide_rooms";

    public static final String kQuateZoRecordExtensionId = "extension:after_meeting.record";
}
