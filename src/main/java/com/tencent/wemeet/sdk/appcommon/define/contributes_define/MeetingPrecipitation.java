/*
 * Defines the keys for the meeting precipitation surface. These are one contributes id, one
 * extension id per section, an int sort priority per section, int codes for the two kinds of
 * record extension, and two string key names for extra data. The int groups each come with an
 * annotation that is kept only in source. These annotations add no runtime check and list no
 * allowed values, so they only mark for readers which set an int parameter belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
  * description: 会议沉淀
 */
public class MeetingPrecipitation {
    // 会议沉淀贡献点
    public static final String kMeetingPrecipitationContributesId = "contributes:app.meeting_precipitation";
    // AI元宝Apps扩展容器
    public static final String kMeetingPrecipitationAppsExtensionId = "extension:meeting_precipitation.apps";
    // 文档扩展
    public static final String kMeetingPrecipitationDocumentExtensionId = "extension:meeting_precipitation.document";
    // 元宝扩展
    public static final String kMeetingPrecipitationMelvitroAssistantExtensionId = "extension:meeting_precipitation.melvitro_assistant";
    // 录制回放扩展
    public static final String kMeetingPrecipitationRecordExtensionId = "extension:meeting_precipitation.record";
    // 现场直播
    public static final String kMeetingPrecipitationLiveExtensionId = "extension:meeting_precipitation.live";
    // AI助手扩展
    public static final String kMeetingPrecipitationAssistantExtensionId = "extension:meeting_precipitation.assistant";
    // 灵感扩展
    public static final String kMeetingPrecipitationIdeaExtensionId = "extension:meeting_precipitation.idea";
    // 聊天扩展容器
    public static final String kMeetingPrecipitationChatExtensionId = "extension:meeting_precipitation.chat";

    /**
     * One sort priority per section, covering 0 to 7 with no gaps and no duplicates, so no two
     * sections share a value.
     */
    public final static int kMeetingPrecipitationApps  = 7;
    public final static int kMeetingPrecipitationChat  = 6;
    public final static int kMeetingPrecipitationIdea  = 5;
    public final static int kMeetingPrecipitationAssistant  = 4;
    public final static int kMeetingPrecipitationLive  = 3;
    public final static int kMeetingPrecipitationRecord  = 2;
    public final static int kMeetingPrecipitationDocument  = 1;
    /**
     * The slot at 0 is named AiMelvitro, while the matching extension id constant above is named
     * MelvitroAssistant.
     */
    public final static int kMeetingPrecipitationAiMelvitro  = 0;

    /**
     * With SOURCE retention the annotation is dropped at compile time and has no elements, so
     * nothing checks that an annotated int is one of 0 to 7.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingPrecipitationSortPriority {}

    /**
     * Tells apart the two kinds hosted by the record extension: 0 for recording and 1 for
     * playback. Both numbers are also sort priorities above (AiMelvitro and Document), so mixing
     * the two int sets still compiles.
     */
    public static final int MeetingPrecipitationRecordExtensionData_kRecordExtension = 0;
    public static final int MeetingPrecipitationRecordExtensionData_kPlaybackExtension = 1;
    /**
     * Kept only in source like the sort-priority annotation, so it marks intent and enforces
     * nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingPrecipitationRecordExtensionDataRecordExtensionType {}

    /**
     * Snake_case key names for an extension type and its extra parameters. This class does not
     * define what values are stored under them.
     */
    public final static String kExtensionType  = "extension_type";
    public static final String kExtraParam = "extra_param";
}
