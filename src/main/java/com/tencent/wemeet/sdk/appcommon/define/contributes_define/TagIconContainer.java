/*
 * Defines the view name, data keys, style values and scene paths used by the tag icon container
 * view. The string keys name data fields, and the two int constants are the allowed style values.
 * The dotted path constants name scene paths, grouped by feature into ability icons, limit icons,
 * pay-guide tips, trial entries and screen-share quality levels.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TagIconContainer {
  /**
   * This view name uses double colons (app::nxview::), while the other view names in this package
   * use single colons, so it cannot be built from the single-colon pattern they follow.
   */
  public static final String kTagIconContainerNXName                    = "app::nxview::tag_icon_container";

  //字段
  public static final String kExtraDataKey                    = "extra_data";
  /**
   * Text size and icon size are stored under separate keys.
   */
  public static final String kTextSizeKey                    = "text_size";
  public static final String kIconSizeKey                    = "icon_size";

  /**
   * Key whose value selects the tag by scene path, such as kProfileIdentityIconPath or one of the
   * other dotted path constants below.
   */
  public static final String kScencePathKey                    = "scene_path";
  public static final String kResIdKey                    = "res_id";
  public static final String kContentTextKey                    = "content_text";
  public static final String kUpdateTokenKey             = "update_token";

  /**
   * Restricts ints annotated with TagIconStyleIconStyle to the two style values below. SOURCE
   * retention means the annotation is dropped after compilation, so the check exists only for lint
   * and compile-time tooling.
   */
  @IntDef({TagIconStyle_kStyleBasic, TagIconStyle_kStyleDetail})
  @Retention(RetentionPolicy.SOURCE)
  public @interface TagIconStyleIconStyle{}
  /**
   * Basic is 0 and detail is 1. Adding a style needs both a new constant and an entry in the
   * IntDef list above, or lint will flag the new value.
   */
  public static final int TagIconStyle_kStyleBasic                    = 0;
  public static final int TagIconStyle_kStyleDetail                    = 1;


// 个人信息身份标识
  public static final String kProfileIdentityIconPath                    = "app.profile.identity_icon";
//  语音增强
  public static final String kAudioEnhanceVoiceAbilityIconPath                    = "app.audio.enhance_voice.ability_icon";
  /**
   * Limit-icon counterpart of the ability path above: both share the app.audio.enhance_voice
   * prefix and differ only in the last segment.
   */
  public static final String kAudioEnhanceVoiceLimitIconPath                    = "app.audio.enhance_voice.limit_icon";
//  头像身份标识
  public static final String kAppAvatarIdentityIconPath                    = "app.avatar.identity_icon";
//  多人加入
  public static final String kJoinMeetingSelectMultiJoinPath                    = "app.join_meeting.select_multi_join";

// 联席主持人设置
  public static final String kMeetingSetCohostIconPath                    = "app.set_cohost.ability_icon";
//录制转写
  public static final String kSettingRecordTranscriptionPath                    = "app.setting.open_record_transcription.limit_icon";

//  摄像头高清处理
  public static final String kSettingVideoHDProPath                    = "app.setting.video_hd.ability_icon";

// 智能录制Senior限免标识
  public static final String kSmartRecordSeniorLimitFreePath                    = "app.setting.smart_record.senior.limit_icon";
  //  智能录制Senior付费指引提示
  public static final String kSmartRecordSeniorPayGuideTipPath                    = "app.setting.smart_record.senior.pay_guide.tip_icon";
//智能录制Senior能力标识
  public static final String kSmartRecordSeniorProPath                    = "app.setting.smart_record.senior.ability_icon";

//多行水印能力标识
  public static final String kWaterMarkMultiRowAbilityIconPath                    = "app.water_mark.multi_row.ability_icon";

//多行水印付费指引提示
  public static final String kWaterMarkMultiRowPayGuideTipIconPath                    = "app.water_mark.multi_row.pay_guide.tip_icon";

//音频水印能力标识
  public static final String kWaterMarkAudioAbilityIconPath                    = "app.water_mark.audio.ability_icon";

//多路录制能力标识
  public static final String kCloudRecordMultiRecordPath                    = "app.multi_record.ability_icon";

 //视频效果付费指引入口
  public static final String kSettingVideoEffectPayGuidePath                    = "app.setting.video_effect.pay_guide";
  //虚拟背景标签限制标识
  public static final String kSettingVbkgTabLimitIPath                    = "app.setting.vbkg_tab.limit_icon";
  // 等待室等侯人数付费提示气泡
  public static final String kMeetingWaitingLimitIconPath                       ="app.meeting.waiting_limit.pay_guide";
  // 分组讨论付费指引
  public static final String kMeetingGroupDiscussionPayGuidePath                       ="app.meeting.group_discussion.pay_guide";
  // 会议详情 webinar 报名人数上限试用
  public static final String kMeetingDetailWebinarEnrollLimitTrialPath                       ="app.meeting_detail.webinar_enroll_limit.trail";

  //屏幕共享原始画质档
  public static final String kSettingScreenShareOriginalQualityPath                       ="app.setting.screen_share.original_quality";
  //屏幕共享智能画质档
  public static final String kSettingScreenShareAutoQualityPath                       ="app.setting.screen_share.auto_quality";
  //屏幕共享自定义画质档
  public static final String kSettingScreenShareCustomizeQualityPath                       ="app.setting.screen_share.customize_quality";

  //会议共享原始画质档
  public static final String kMeetingScreenShareOriginalQualityPath                       ="app.meeting.screen_share.original_quality";
  //会议共享智能画质档
  public static final String kMeetingScreenShareAutoQualityPath                       ="app.meeting.screen_share.auto_quality";
  //会议共享自定义画质档
  public static final String kMeetingScreenShareCustomizeQualityPath                       ="app.meeting.screen_share.customize_quality";

}
