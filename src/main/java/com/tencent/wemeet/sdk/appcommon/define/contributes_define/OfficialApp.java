/*
 * Collects identifiers for built-in apps: an old and a new contributes id for the app list,
 * extension ids under the extension:appbox. prefix, and open-app ids written as native- followed
 * by digits. These form two separate namespaces. Nothing in this class links an app's native id to
 * its extension id; the only link is a shared name such as Docs or Vote. Some values repeat
 * strings held by other classes, so a change here may need a matching change there.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 自研模块
 */
public class OfficialApp {
    // 腾讯会议官方应用贡献点
    public static final String kOfficialAppContributesId = "contributes:app.official_app";
    // 新版官方应用列表
    public static final String kNewOfficialAppContributesId = "contributes:app.new_official_app";
    // NXOfficialAppFBExtensionProtocol
    public static final String kOfficialAppFBExtensionId = "extension:appbox.fb";
    // NXOfficialAppEmojiExtensionProtocol
    public static final String kOfficialAppEmojiExtensionId = "extension:appbox.emoji";
    // NXOfficialAppBreakoutRoomExtensionProtocol
    public static final String kOfficialAppBreakoutRoomExtensionId = "extension:appbox.breakout_room";
    // 云文档
  public static final String kDocsOpenAppId = "native-364615867486471719";
  /**
   * Each open-app id is an opaque digit string after native-. Nothing derives it, so it must be
   * copied exactly.
   */
  public static final String kAnnotationOpenAppId = "native-362588462601504294";
    public static final String kTordeDexOpenAppId = "native-362588462601242150";
    public static final String kVoteOpenAppId = "native-362588462601635366";
    /**
     * Separate from kTortaRaAssistantOpenAppId below. The two ids differ, so a lookup with the
     * wrong one finds the other app.
     */
    public static final String kAskMelviTroOpenAppId = "native-601150217236053770";
    public static final String kQAOpenAppId = "native-367501737851900245";
    public static final String kCaptionOpenAppId = "native-368382224401196308";
    public static final String kDorneNoOpenAppId = "native-362588462601569830";
    public static final String kIdeaAppId = "native-362588462601307686";
    public static final String kTranscriptionOpenAppId = "native-398238296938931476";
    /**
     * kAssistantAppId and kIdeaAppId leave "Open" out of their names but use the same native- form
     * as the other ids. kAssistantAppId is also a different value from kTortaRaAssistantOpenAppId.
     */
    public static final String kAssistantAppId = "native-457520021246070445";
    public static final String kTortaRaAssistantOpenAppId = "native-576387239760645825";

    // 原生app贡献信息
    public static final String kOfficialAppDocsExtensionId = "extension:appbox.docs";
    /**
     * Differs from kOfficialAppWeworkChatExtensionId, which ends in wework_chat.
     */
    public static final String kOfficialAppChatExtensionId = "extension:appbox.chat";
    // NXOfficialAppIdeaExtensionProtocol
    public static final String kOfficialAppIdeaExtensionId = "extension:appbox.idea";
    /**
     * The value's path is sim_interpret, not the constant's name, so a search for the name will
     * not find the value.
     */
    public static final String kOfficialAppTordeDexExtensionId = "extension:appbox.sim_interpret";
    public static final String kOfficialAppVoteExtensionId = "extension:appbox.vote";
    public static final String kOfficialAppAskYBExtensionId = "extension:appbox.ask_yb_inmeeting";
    /**
     * The only appbox id here with a further .chat segment after its item name.
     */
    public static final String kOfficialAppQuestionAnswerExtensionId = "extension:appbox.question_answer.chat";
    /**
     * The value's path is meeting_live, which does not match the constant's name.
     */
    public static final String kOfficialAppDorneNoExtensionId = "extension:appbox.meeting_live";
    public static final String kOfficialAppAudioExtensionId = "extension:appbox.audio";
    public static final String kOfficialAppVideoBeautyExtensionId = "extension:appbox.video_beauty";
    public static final String kOfficialAppSafetyExtensionId = "extension:appbox.safety";
    public static final String kOfficialAppSettingsExtensionId = "extension:appbox.settings";
    public static final String kOfficialAppHandsUpExtensionId = "extension:appbox.handsup";
    public static final String kOfficialAppMemberExtensionId = "extension:appbox.member";
    /**
     * Same string as MeetingInfo.kAppBoxMeetingInfoExtensionId.
     */
    public static final String kOfficialAppMeetingInfoExtensionId = "extension:appbox.meeting_info";
    public static final String kOfficialAppTimerExtensionId = "extension:appbox.timer";
    // 标注
    public static final String kOfficialAppAnnotationExtensionId = "extension:appbox.annotation";

    public static final String kOfficialAppWeworkChatExtensionId = "extension:appbox.wework_chat";
    // screen share
    public static final String kOfficialAppScreenExtensionId = "extension:appbox.screen_share";
    // record
    public static final String kOfficialAppRecordExtensionId = "extension:appbox.record";

    // 免费REST API应用ID
    public static final String kRestAppId = "native-409109638433231286";
}
