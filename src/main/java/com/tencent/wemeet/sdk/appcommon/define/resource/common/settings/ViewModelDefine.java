/*
 * Defines the integer and string constants used by the settings view models, as flat static fields
 * whose name prefix (Setting_, AISettings_, SettingsId_, CloudRecordSettingsId_, ToolbarId_ and so
 * on) marks which enumeration a value belongs to. A number is only meaningful inside its own
 * prefix group, and in a few groups not even there, so the same value can stand for different
 * things. Several groups put start and end sentinels around their real entries. The
 * source-retained marker annotations at the bottom carry enumeration names but hold no values.
 * Every field is a compile-time constant, so its value is copied into the code that reads it.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is a static constant or a nested annotation, so callers read values as
 * ViewModelDefine.X and never need an instance. Because the primitive and String fields are
 * compile-time constants, Java inlines them into referencing classes, so changing a value here
 * only takes effect in classes that are recompiled.
 */
public class ViewModelDefine {


    /**
     * Lower sentinel of the menu index range. Real indices lie strictly between Start and End,
     * that is 0 to 15, and their count is End - Start - 1 = 16 - (-1) - 1 = 16.
     */
    public static final int Setting_kMenuItemStart = -1;// 枚举类型起始值，占位使用

    /**
     * Menu indices run contiguously from 0 in declaration order, so each value is also the entry's
     * position in that sequence.
     */
    public static final int Setting_kMenuItemIndexMeetingSetting = 0; // 会议设置index

    public static final int Setting_kMenuItemIndexVideoSetting = 1; // 视频设置 index

    public static final int Setting_kMenuItemIndexAudioSetting = 2; // 音频设置

    public static final int Setting_kMenuItemIndexRecordSetting = 3;  // 录制设置

    public static final int Setting_kMenuItemIndexLabSetting = 4;  // 实验室

    public static final int Setting_kMenuItemIndexVirtualBgSetting = 5; // 背景

    public static final int Setting_kMenuItemIndexCaption = 6; // 字幕

    public static final int Setting_kMenuItemIndexAccount = 7; // 账号

    public static final int Setting_kMenuItemIndexNetworkDetect = 8; // 网络诊断

    public static final int Setting_kMenuItemIndexQualityMonitor = 9; // 会议质量监测

    public static final int Setting_kMenuItemIndexProxySetting = 10; // 代理设置

    public static final int Setting_kMenuItemIndexAboutUsSetting = 11; // 关于我们

    public static final int Setting_kMenuItemIndexShareSetting = 12; // 共享设置

    public static final int Setting_kMenuItemIndexShortcutKeySetting = 13; // 快捷键

    public static final int Setting_kMenuItemIndexAssistantSetting = 14; // 助手设置

    public static final int Setting_kMenuItemIndexContactsManageSetting = 15; // 通讯录管理

    /**
     * Upper sentinel, one past the last real index 15. Because real indices start at 0, End also
     * equals the number of menu entries. Adding an entry means giving it 16 and moving End to 17
     * so the bracket stays correct.
     */
    public static final int Setting_kMenuItemEnd = 16; // 枚举类型结束值，占位使用

    /**
     * These entry-point values reuse 0 to 3, so they overlap the menu indices above. For example,
     * 0 is both kInMeetingTopbar and kMenuItemIndexMeetingSetting, and only the context a value is
     * read in tells them apart.
     */
    public static final int Setting_kInMeetingTopbar = 0;  //会中顶部Tab入口

    public static final int Setting_kInMeetingAISummary = 1;  //会中AI总结入口

    public static final int Setting_kHomePage = 2;  // 首页

    public static final int Setting_kOthers = 3;  // 其他

    /**
     * Only one language-select action is defined, with value 0.
     */
    public static final int LanguageSelect_kLanguageItemClick = 0;//点击语言item

    /**
     * 0 hides the indicator. The visible states then rise from 1 (good) to 4 (disconnected) as the
     * described quality worsens, so within 1 to 4 a larger number means a worse connection.
     */
    public static final int NetworkDisplay_kStateHide = 0;  // HIDE，\t默认状态，隐藏网络状态

    public static final int NetworkDisplay_kStateGreat = 1;  // GOOD，\t质量良好(绿色)

    public static final int NetworkDisplay_kStateNormal = 2;  // NORMAL，\t质量一般(黄色)

    public static final int NetworkDisplay_kStateBad = 3;  // BAD，\t质量较差(橙色)

    public static final int NetworkDisplay_kStateDisconnected = 4;  // DISCONNECTED，断网（红色、信号消失）；

    /**
     * The OperationMaterial constants come from several small enumerations that share values.
     * kActivity and kAd are both 1. kExchange, kNormal and kLocal are all 0, and kNet is 1. Each
     * value must be read together with the field that stores it. A Java switch that lists two
     * constants with the same value does not compile, because the case labels are duplicates.
     */
    public static final int OperationMaterial_kActivity = 1;  // 活动图标


    /**
     * Same value as kActivity just above, so the two cannot be told apart by number alone.
     */
    public static final int OperationMaterial_kAd = 1;  // 广告图标


    public static final int OperationMaterial_kExchange = 0;  // 兑换区


    public static final int OperationMaterial_kVip = 2;  // VIP会员中心


    public static final int OperationMaterial_kLimitFree = 3;  // 限免专区


    public static final int OperationMaterial_kNormal = 0;  // 普通图标


    /**
     * Icon source is 1 for network and 0 for local (kLocal below). A 0 here coincides with kNormal
     * and kExchange in the neighbouring groups.
     */
    public static final int OperationMaterial_kNet = 1;  // 网络图标


    public static final int OperationMaterial_kLocal = 0;  // 本地素材图标


    /**
     * Download states are 0 none, 1 downloading, 2 success and 3 fail. Both finished outcomes are
     * at 2 or above. For example, a status of 3 passes status >= 2 but not status == 2.
     */
    public static final int OperationMaterial_kDownloadStatusNone = 0;  // 未下载状态


    public static final int OperationMaterial_kDownloadStatusDownloading = 1;  // 下载中状态


    public static final int OperationMaterial_kDownloadStatusSuccess = 2;  // 下载正常状态


    public static final int OperationMaterial_kDownloadStatusFail = 3;  // 下载失败


    /**
     * Personal room status has just two values, 0 not started and 1 ongoing.
     */
    public static final int PersonalMeetingSetting_PersonalMeetingRoomStatusNotStarted = 0;  // 设置菜单页会议室状态-未开始预约的会议

    public static final int PersonalMeetingSetting_PersonalMeetingRoomStatusOnGoing = 1;  // 设置菜单页会议室状态-进行中的会议


    /**
     * Webinar settings can be reached from two places, 0 and 1. These overlap the room-status
     * values above but belong to a different group.
     */
    public static final int WebinarMeetingSetting_kSettingFromMembers = 0;  //成员列表入口


    public static final int WebinarMeetingSetting_kSettingFromMore = 1;  //更多菜单入口

    /**
     * The AISettings action numbers form one contiguous run from 0 to 37, but it is split. The
     * values 0 to 12 sit here, and the run resumes at kActionSetPendantType with 13, after the
     * beauty type and category tables.
     */
    public static final int AISettings_kActionPreviewCamera = 0; // 预览摄像头

    public static final int AISettings_kActionSetFaceBeauty = 1; // 设置视频美化

    public static final int AISettings_kActionFaceBeautySwitch = 2; // 点击面板上的视频美化开关按钮

    public static final int AISettings_kActionFaceBeautySwitchSettings = 3; // 点击面板上的进入视频美化设置按钮

    public static final int AISettings_kClickItem = 4; // 点击Item

    public static final int AISettings_kActionBackgroundBlurPreview = 5; // 点击背景模糊预览按钮

    public static final int AISettings_kActionMirrorSwitch = 6; // 点击镜像按钮

    public static final int AISettings_kActionCenterStageSwitch = 7; // 点击智能构图按钮

    public static final int AISettings_kActionSetCameraCenterStageState = 8; // 设置摄像头智能构图状态

    public static final int AISettings_kActionSetFilterType = 9; // 设置滤镜类型

    public static final int AISettings_kActionSetFilterLevel = 10; // 设置滤镜等级

    public static final int AISettings_kActionSetBeautyItemType = 11; // 设置美颜项类型

    public static final int AISettings_kActionSetBeautyItemLevel = 12; // 设置美颜项等级

    /**
     * Begin is the sentinel 0, so unlike the menu index range, 0 is not a real beauty item. Real
     * item types run from 1 to 46, and their count is End - Begin - 1 = 47 - 0 - 1 = 46.
     */
    public static final int AISettings_kTEBeautyTypeBegin = 0;//美颜项Begin
    /**
     * The item values climb by one with no gaps up to 46, so any integer strictly between Begin
     * and End names exactly one item.
     */
    public static final int AISettings_kTEBeautyTypeSkinBrightening = 1; //美白
    public static final int AISettings_kTEBeautyTypeSkinPinkWhite = 2; //粉嫩
    public static final int AISettings_kTEBeautyTypeSkinSmoothing = 3; //磨皮
    public static final int AISettings_kTEBeautyTypeSkinRuddy = 4; //红润
    public static final int AISettings_kTEBeautyTypeSkinEvenness = 5; //肤色均匀
    public static final int AISettings_kTEBeautyTypeFaceNarrowing = 6; //窄脸
    public static final int AISettings_kTEBeautyTypeSmallHead = 7; //小头
    public static final int AISettings_kTEBeautyTypeFaceSlimming = 8; //瘦脸
    public static final int AISettings_kTEBeautyTypeVShapeFace = 9; //V脸
    public static final int AISettings_kTEBeautyTypeJawlineContouring = 10; //下颌骨
    public static final int AISettings_kTEBeautyTypeCheekboneSlimming = 11; //颧骨
    public static final int AISettings_kTEBeautyTypeFaceShortening = 12; //短脸
    public static final int AISettings_kTEBeautyTypeFaceShape = 13; //脸型
    public static final int AISettings_kTEBeautyTypeChinAdjustment = 14; //下巴
    public static final int AISettings_kTEBeautyTypeHairlineAdjustment = 15; //发际线
    public static final int AISettings_kTEBeautyTypeForeheadWidth = 16; //额头
    public static final int AISettings_kTEBeautyTypeWrinkleRemoval = 17; //去皱纹
    public static final int AISettings_kTEBeautyTypeNasolabialFoldRemoval = 18; //去法令纹
    public static final int AISettings_kTEBeautyTypeBlush = 19; //腮红
    public static final int AISettings_kTEBeautyTypeEyeEnlargement = 20; //大眼
    public static final int AISettings_kTEBeautyTypeEyeBrightening = 21; //亮眼
    public static final int AISettings_kTEBeautyTypeOuterEyeCorner = 22; //外眼角
    public static final int AISettings_kTEBeautyTypeEyeDistance = 23; //眼距
    public static final int AISettings_kTEBeautyTypeEyeCorner = 24; //眼角
    public static final int AISettings_kTEBeautyTypeEyeWidth = 25;//眼睛宽度
    public static final int AISettings_kTEBeautyTypeEyeHeight = 26;//眼睛高度
    public static final int AISettings_kTEBeautyTypeEyePosition = 27; //眼睛位置
    public static final int AISettings_kTEBeautyTypeEyeBagRemoval = 28; //去眼袋
    public static final int AISettings_kTEBeautyTypeEyebrowAngle = 29; //眉毛角度
    public static final int AISettings_kTEBeautyTypeEyebrowDistance = 30; //眉毛距离
    public static final int AISettings_kTEBeautyTypeEyebrowHeight = 31; //眉毛高度
    public static final int AISettings_kTEBeautyTypeEyebrowLength = 32; //眉毛长度
    public static final int AISettings_kTEBeautyTypeEyebrowThickness = 33;//眉毛粗细
    public static final int AISettings_kTEBeautyTypeEyebrowPeak = 34; //眉峰
    public static final int AISettings_kTEBeautyTypeNoseSlimming = 35; //瘦鼻
    public static final int AISettings_kTEBeautyTypeNoseWing = 36; //鼻翼
    public static final int AISettings_kTEBeautyTypeNosePosition = 37; //鼻子位置
    public static final int AISettings_kTEBeautyTypeNoseBridge = 38; //鼻梁
    public static final int AISettings_kTEBeautyTypeNoseRoot = 39; //鼻根
    public static final int AISettings_kTEBeautyTypeLipstick = 40; //口红
    public static final int AISettings_kTEBeautyTypeTeethWhitening = 41; //美牙
    public static final int AISettings_kTEBeautyTypeMouthShape = 42; //嘴型
    public static final int AISettings_kTEBeautyTypeLipThickness = 43; //唇厚
    public static final int AISettings_kTEBeautyTypeLipWidth = 44; //唇宽
    public static final int AISettings_kTEBeautyTypeLipPosition = 45; //嘴唇位置
    public static final int AISettings_kTEBeautyTypeSmileLip = 46; //微笑嘴唇
    /**
     * Upper sentinel, one past the last real item, SmileLip at 46. A new item would take 47, and
     * End would move to 48.
     */
    public static final int AISettings_kTEBeautyTypeEnd = 47;//美颜项End

    /**
     * Category values are 0 for none and 1 to 6 for real categories. No field here ties a TE item
     * type to a category, so the item numbers above do not encode their category.
     */
    public static final int AISettings_kTEBeautyCategoryTypeNone = 0; //无
    public static final int AISettings_kTEBeautyCategoryTypeSkin = 1; //美肤
    public static final int AISettings_kTEBeautyCategoryTypeFace = 2; //脸型
    public static final int AISettings_kTEBeautyCategoryTypeEye = 3; //眼部
    public static final int AISettings_kTEBeautyCategoryTypeEyebrow = 4; //眉毛
    public static final int AISettings_kTEBeautyCategoryTypeNose = 5; //鼻子
    public static final int AISettings_kTEBeautyCategoryTypeLip = 6; //红唇

    /**
     * Action numbering picks up exactly where kActionSetBeautyItemLevel (12) left off. It shares
     * 13 to 16 with the TE item values nearby only by coincidence, since those belong to a
     * different group.
     */
    public static final int AISettings_kActionSetPendantType = 13; // 设置饰品类型

    public static final int AISettings_kActionSwitchCamera = 14; // 翻转摄像头

    public static final int AISettings_kActionBeautyFilterTotalSwitch = 15; // 美颜总开关

    public static final int AISettings_kActionBeautyFilterTotalSwitchJoinMeeting = 16; // 美颜总开关-入会前

    public static final int AISettings_kActionBeautyReset = 17; // 美颜重置

    public static final int AISettings_kActionEnterBeautyFilterSettingPage = 18; // 进入美颜设置页

    public static final int AISettings_kActionReportBeautyLevelDidChanged = 19; // 上报美颜等级改变--入会中

    public static final int AISettings_kActionReportFilterLevelDidChanged = 20; // 上报美颜滤镜等级变化

    public static final int AISettings_kActionReportJoinMeetingFaceBeauty = 21; // 上报美颜相关--入会前

    public static final int AISettings_kActionReportElvoRiaFaceBeauty = 22; // 上报美颜相关--快速会议

    public static final int AISettings_kActionBeautyPause = 23; // 页面生命周期-暂停

    public static final int AISettings_kActionSkipToastNoCameraAccessInMultiWindow = 24; // 多窗口下无摄像头权限时跳过提示

    /**
     * The comment on the next action sits after two blank lines, but numbering stays contiguous:
     * 25 here, then 26.
     */
    public static final int AISettings_kActionBeautyImmersive = 25;// 沉浸式美颜


    public static final int AISettings_kActionReportPendantTabClick = 26; // 上报饰品Tab点击


    public static final int AISettings_kActionChangeBeautyTab = 27; // 切换面板tab

    public static final int AISettings_kActionSelectBeautyMenuIndex = 28; // 选中美颜选项


    public static final int AISettings_kActionSetViewVisible = 29; // 子页面展示状态变化


    public static final int AISettings_kActionJoinMeetingDefaultCameraState = 30; // 入会默认摄像头状态


    public static final int AISettings_kActionAgreeVocalEnhancementPermission = 31; // 同意人声增强权限


    public static final int AISettings_kActionDisagreeVocalEnhancementPermission = 32; // 拒绝人声增强权限


    public static final int AISettings_kActionVocalEnhancementPolicy = 33; // 人声增强策略


    public static final int AISettings_kActionShowPayAlert = 34; // 显示支付弹窗


    public static final int AISettings_kActionRequestPendantNextPage = 35; // 饰品加载更多


    public static final int AISettings_kActionPageBack = 36; // 美颜页面返回


    /**
     * Highest action value, 37. With the run starting at 0 that gives 38 actions, and the next new
     * action would take 38.
     */
    public static final int AISettings_kActionResumeCamera = 37;// 重新打开摄像头

    /**
     * This beauty item numbering is separate from the TE item types above, and the same feature
     * gets different numbers. Face slimming is 5 here but 8 in the TE set, and eye enlargement is
     * 4 here but 20 there. A value must be read against the set it came from.
     */
    public static final int AISettings_kBeautyItemTypeNone = 0;//None

    public static final int AISettings_kBeautyItemTypeBeautyNature = 1;// 自然美颜

    public static final int AISettings_kBeautyItemTypeWhiteness = 2;//美白

    public static final int AISettings_kBeautyItemTypeRuddy = 3;//红润

    public static final int AISettings_kBeautyItemTypeEyeScale = 4;//大眼

    public static final int AISettings_kBeautyItemTypeFaceSlim = 5;//瘦脸

    /**
     * kBeautyItemTypeFaceBeauty (6) is a general beauty item. Its number matches nothing in the TE
     * set; TE item 6 is face narrowing.
     */
    public static final int AISettings_kBeautyItemTypeFaceBeauty = 6;//美颜

    public static final int AISettings_kBeautyItemTypeFaceV = 7;//V脸

    public static final int AISettings_kBeautyItemTypeChin = 8;//下巴

    public static final int AISettings_kBeautyItemTypeFaceShort = 9;//短脸

    public static final int AISettings_kBeautyItemTypeNoseSlim = 10;//瘦鼻

    public static final int AISettings_kBeautyItemTypeEyeLighten = 11;//亮眼

    public static final int AISettings_kBeautyItemTypeToothWhiten = 12;//美牙

    public static final int AISettings_kBeautyItemTypeWrinkleRemove = 13;//去皱纹

    public static final int AISettings_kBeautyItemTypePounchRemove = 14;//去眼袋

    public static final int AISettings_kBeautyItemTypeSmileLinesRemove = 15;//去法令纹

    public static final int AISettings_kBeautyItemTypeForehead = 16;//额头

    public static final int AISettings_kBeautyItemTypeEyeDistance = 17;//眼距

    public static final int AISettings_kBeautyItemTypeEyeAngle = 18;//眼睛角度

    public static final int AISettings_kBeautyItemTypeMouthShape = 19;//嘴型


    public static final int AISettings_kBeautyItemTypeNoseWing = 20;//鼻翼

    public static final int AISettings_kBeautyItemTypeNosePosition = 21;//鼻子位置

    public static final int AISettings_kBeautyItemTypeLipsThickness = 22;//嘴唇厚度

    /**
     * Upper sentinel. Real items run from 1 (after None at 0) to 22, which is 23 - 0 - 1 = 22
     * items.
     */
    public static final int AISettings_kBeautyItemTypeEnd = 23;// 美颜结束



    /**
     * Only one video-setting action is defined, with value 0.
     */
    public static final int VideoSetting_kActionClickSwitchItem = 0;//点击开关项


    /**
     * UserSettingsId values are 0 to 3 and then jump to 36 to 39. Those upper values coincide with
     * SettingsId values (36 kAllowRedPacket, 37 kChatSetting, 38, 39), but the two prefixes form
     * separate groups.
     */
    public static final int UserSettingsId_kAutoRecordPersonal = 0;//个人自动录制


    public static final int UserSettingsId_kAutoRecordEnterpriseAll = 1;//企业自动录制

    public static final int UserSettingsId_kAutoRecordEnterpriseCloud = 2;//企业管理自动录制-云录制


    public static final int UserSettingsId_kAutoRecordEnterpriseLocal = 3;//企业管理自动录制-本地录制


    /**
     * The jump from 3 to 36 is deliberate numbering, not an ordinal. A new user setting id has to
     * avoid 0 to 3 and 36 to 39.
     */
    public static final int UserSettingsId_kRecordDirPath = 36;//录制存放目录

    public static final int UserSettingsId_kEnableWindowFilter = 37;//窗口过滤开关

    public static final int UserSettingsId_kEnableUltrasonicCast = 38;//超声波

    /**
     * Per its comment, kAutoRecordItem identifies the auto-record item UI style on the settings
     * page, which is a different role from the auto-record options 0 to 3.
     */
    public static final int UserSettingsId_kAutoRecordItem = 39;//自动录制设置页自动录制Item UI样式


    /**
     * kNone is -1, below every real SettingsId (all of which are 0 or more), so it can mark "no
     * setting" without colliding with any of them.
     */
    public static final int SettingsId_kNone = -1;

    /**
     * SettingsId values are not declared in order and are not contiguous. They span 0 to 92, and
     * no field uses 4, 5, 8 or 47. Before adding an id, check the whole block, because the order
     * of declaration gives no hint of which numbers are taken.
     */
    public static final int SettingsId_kMuteWhenJoin = 0;  // 入会静音

    public static final int SettingsId_kAllowUnmuteBySelf = 1;  // 允许自我解除静音

    public static final int SettingsId_kMemberInOutTone = 2;  // 成员入会提示音

    public static final int SettingsId_kLockMeeting = 3;  // 锁定会议

    public static final int SettingsId_kJoinLimit = 6;  // 入会限制

    public static final int SettingsId_kShareScreenHostOnly = 7;  // 仅主持人共享屏幕

    public static final int SettingsId_kOpenElapsedTime = 10;  // 会议中显示已开时间

    public static final int SettingsId_kAudioNoiseReduction = 12;  // 声音降噪


    /**
     * Example of the out-of-order layout: kVoiceActivated is 11 but is declared after
     * kAudioNoiseReduction at 12. Only the value matters, never the position of the field.
     */
    public static final int SettingsId_kVoiceActivated = 11;  // 语音激励


    public static final int SettingsId_kMusicMode = 14;  // 音乐模式


    public static final int SettingsId_kVideoNoiseReduction = 13;  // 视频降噪


    public static final int SettingsId_kAudioBWE = 15;  // 音频带宽扩展


    public static final int SettingsId_kAudioSmart = 16;  // 智能语音处理


    public static final int SettingsId_kVideoMirror = 17;  // 视频画面镜像


    public static final int SettingsId_kVideoCenterStage = 18;  // 视频智能构图


    public static final int SettingsId_kLowLight = 19;  // 暗光增强


    public static final int SettingsId_kPayInfo = 20;  // 付费信息


    public static final int SettingsId_kNetworkDetect = 21;  // 网络诊断

    public static final int SettingsId_kFeedback = 22;  // 反馈


    /**
     * kOpenWaterMark takes 9 here, well after the fields around 20, which fills one of the low
     * values between 7 and 10.
     */
    public static final int SettingsId_kOpenWaterMark = 9;  // 水印

    public static final int SettingsId_kFaceBeauty = 23;  // 视频美化


    public static final int SettingsId_kChatAuthority = 24;  // 聊天权限


    public static final int SettingsId_kDocUploadOnlyHost = 25;  // 只允许主持人上传文档


    public static final int SettingsId_kFloatMicEnable = 27;  //  使用麦克风时，最小化召唤会议窗口


    public static final int SettingsId_kHideMeetingCodeAndPassword = 28;  //  隐藏会议号与会议密码


    public static final int SettingsId_kRecordAuthority = 29;  // 录制权限


    public static final int SettingsId_kMembershipLimit = 30;  // 成员限制


    public static final int SettingsId_kShowBullet = 31;  // 显示弹幕


    public static final int SettingsId_kAutoMoveMemberIntoWaitingRoom = 26;  // 进入会议后 , 是否自动将成员移入等候室


    public static final int SettingsId_kAudioMode = 33;  // 音频模式


    public static final int SettingsId_kExportMembers = 35;  // 导出与会人员名单


    public static final int SettingsId_kNewMsgTipType = 32;  // 新消息提醒方式


    public static final int SettingsId_kBandWidthSaving = 34;  // 省流量模式


    public static final int SettingsId_kAllowRedPacket = 36;  // 是否允许发送红包


    public static final int SettingsId_kChatSetting = 37;  // 设置会中聊天对象;


    public static final int SettingsId_kAllowGuestShareScreen = 38;  // 允许来宾共享屏幕 ;


    public static final int SettingsId_kAllowAudienceHandsUp = 39;  // 是否允许观众举手


    /**
     * kAllowInteractiveEmoji is 70, declared among ids in the 39 to 52 range. It is the value, not
     * its position, that must stay unique.
     */
    public static final int SettingsId_kAllowInteractiveEmoji = 70;  // 是否允许互动表情


    public static final int SettingsId_kAllowOpenVideo = 52;  // 是否允许打开视频


    public static final int SettingsId_kAllowAudienceEmoji = 40;  // 是否允许观看者发送表情


    public static final int SettingsId_kAllowAudienceVideo = 41;  // 是否允许观看者发送视频


    public static final int SettingsId_kCloudRecordSetting = 42;  // 云录制


    public static final int SettingsId_kSpeakerEnhance = 43;  // 扬声器增强


    public static final int SettingsId_kOpenCamera = 44;  // 开启视频


    public static final int SettingsId_kOpenMic = 45;  // 开启麦克风


    public static final int SettingsId_kSpeaker = 46;  // 扬声器


    /**
     * From here the ids are declared in descending order, from 65 down to 48. 47 is skipped, and
     * the ids then continue with 67, 66, 68 and onward.
     */
    public static final int SettingsId_kAppCleanCache = 65;  // 清除缓存


    public static final int SettingsId_kCheckUpdate = 64;  // 检测更新


    public static final int SettingsId_kAboutUs = 63;  // 关于我们


    public static final int SettingsId_kNetProxy = 62;  // 网络代理


    public static final int SettingsId_kBrateVik = 61;  // AR与虚拟形象


    public static final int SettingsId_kVrBackground = 60;  // 虚拟背景


    public static final int SettingsId_kSyncCalendar = 59;  // 同步日历


    public static final int SettingsId_kMsgPush = 58;  // 消息推送


    public static final int SettingsId_kOnlyShareAddAnnotation = 57;  // 仅共享者可添加标注


    public static final int SettingsId_kVocalEnhancement = 56;  // 人声增强


    public static final int SettingsId_kAllowAudienceLike = 49;  // 是否允许观众点赞


    public static final int SettingsId_kAllowLookAudienceCount = 55;  // 是否允许查看观看人数


    public static final int SettingsId_kAllowMeetingPreview = 54;  // 是否允许会议预览


    public static final int SettingsId_kAllowRenaming = 53;  // 是否允许改名


    public static final int SettingsId_kDrivingMode = 51;  // 驾驶模式


    public static final int SettingsId_kShareOpenApp = 50;  // 共享时打开应用


    public static final int SettingsId_kOpenBusinessCard = 48;  // 开启名片


    public static final int SettingsId_kShowForbidWelfareEggsForMobile = 67;  // 移动端禁止展示福利彩蛋


    public static final int SettingsId_kAllowShowAdvEggs = 66;  // 允许展示广告彩蛋


    public static final int SettingsId_kRouterToSafety = 68;  // 跳转安全设置


    public static final int SettingsId_kCaptionSwitchPermission = 69;  // 字幕开关权限


    /**
     * From kLanguageSelect at 71 the ids climb by one in declaration order up to 92.
     */
    public static final int SettingsId_kLanguageSelect = 71;  // 语言选择


    public static final int SettingsId_kOpenMicPrompt = 72;  // 开麦提示


    public static final int SettingsId_kAutoRecord = 73;  // 自动录制


    public static final int SettingsId_kVideoHD = 74;  // 高清视频显示


    public static final int SettingsId_kWebinarMore = 75;  // 直播更多功能


    public static final int SettingsId_kMeetingMore = 76;  // 会议更多


    public static final int SettingsId_kAdvancedAudio = 77;  // 音频高级功能


    public static final int SettingsId_kAdvancedVideo = 78;  // 视频高级功能


    public static final int SettingsId_kAccountAndSecure = 79;  // 账号与安全


    public static final int SettingsId_kPrivacySecurity = 80;  // 隐私与安全


    public static final int SettingsId_kBluetoothPermissions = 81;  // 蓝牙权限


    public static final int SettingsId_kAIHelper = 82;  // AI小助手


    public static final int SettingsId_kCaptionTranscription = 83;  // 实时字幕/实时转录


    public static final int SettingsId_kAllowMultiDeviceJoin = 84;  // 允许多端入会


    public static final int SettingsId_kHideVideoOffUser = 85;  // 隐藏未开启视频的用户


    public static final int SettingsId_kHideSelf = 86;  // 隐藏自己


    public static final int SettingsId_kShowPip = 87;  // 展示画中画


    public static final int SettingsId_kFollowSystemTheme = 88;  // 跟随系统主题


    public static final int SettingsId_kNameBadge = 89;  // 名牌


    public static final int SettingsId_kAllowAddContacts = 90;  // 是否允许添加联系人


    public static final int SettingsId_kDomainDeviceDiscover = 91;  // 域内设备发现


    /**
     * 92 is the highest SettingsId, so a new id placed above the current range would take 93.
     */
    public static final int SettingsId_kMeetingReminder = 92;  // 会议提醒

    /**
     * In-meeting setting item types run from 0 to 3 and overlap both menu indices and SettingsId
     * values numerically.
     */
    public static final int InMeetingSettingItem_kChatSettingType = 0; // 聊天设置

    public static final int InMeetingSettingItem_kMembershipMenuType = 1; // 成员菜单

    public static final int InMeetingSettingItem_kRecordSettingType = 2;    // 录制设置

    public static final int InMeetingSettingItem_kMuteOnJoinType = 3; //入会静音

    /**
     * CloudRecordSettingsId holds two interleaved value runs that reuse the same numbers. kTopArea
     * and kRecordAudio are both 0, kRecordTranscript and kAutoRecord are both 1, and so on up to
     * 5. The name alone shows which run a field belongs to.
     */
    public static final int CloudRecordSettingsId_kTopArea = 0; // 云录制弹窗顶部区

    /**
     * kNone is -1, outside both runs. It is declared after kTopArea even though its value is
     * lower.
     */
    public static final int CloudRecordSettingsId_kNone = -1;  //  占位

    public static final int CloudRecordSettingsId_kRecordAudio = 0;  // 录制音频

    public static final int CloudRecordSettingsId_kRecordTranscript = 1;  // 字幕转录

    /**
     * Same value, 1, as kRecordTranscript just above. A switch cannot list both as cases.
     */
    public static final int CloudRecordSettingsId_kAutoRecord = 1;  // 自动录制

    public static final int CloudRecordSettingsId_kLocalRecord = 2;  // 本地录制

    /**
     * 2 here, shared with kLocalRecord. The AI options (switch, chapter, summary, AI summary,
     * topic, summarize) climb from 2 to 7, while the record modes reuse 2 to 5.
     */
    public static final int CloudRecordSettingsId_kRecordSmartRecordSwitch = 2;  // AI小助手总开关


    public static final int CloudRecordSettingsId_kRecordSmartCreateChapter = 3;  // AI生成章节



    public static final int CloudRecordSettingsId_kCloudRecord = 3;  // 云录制

    public static final int CloudRecordSettingsId_kRecordSmartCreateSummary = 4;  // AI生成总结


    public static final int CloudRecordSettingsId_kMultiRecord = 4;  // 多端录制

    public static final int CloudRecordSettingsId_kRecordSmartCreateAISummary = 5;  // AI生成纪要


    public static final int CloudRecordSettingsId_kPermission = 5;  // 录制设置权限


    public static final int CloudRecordSettingsId_kRecordSmartCreateAITopic = 6;  // AI生成话题





    public static final int CloudRecordSettingsId_kRecordSmartCreateSummarize = 7;  // AI生成摘要





    /**
     * These ids are plain ordinals, not bit flags, so 8 names one combined option on its own.
     * Combining by bitwise OR gives wrong results: chapter 3 | summary 4 = 7, which is
     * kRecordSmartCreateSummarize.
     */
    public static final int CloudRecordSettingsId_kRecordSmartAllExceptCreateSummarize = 8;  // 除AI生成摘要外的全部AI选项


    /**
     * The multi-device record switches continue the numbering after 8, taking 9 to 12, with no
     * overlap inside this group.
     */
    public static final int CloudRecordSettingsId_kRecordMultiRecordSwitch = 9; // 多端录制开关


    public static final int CloudRecordSettingsId_kRecordFixlayoutRecordSwitch = 10;// 多端录制固定分屏开关


    public static final int CloudRecordSettingsId_kRecordMultiSingleScreenSwitch = 11;// 多端录制独占分屏开关


    public static final int CloudRecordSettingsId_kRecordMultiSingleSpeakerSwitch = 12;// 多端录制 独占发言人开关

    /**
     * Position values are -1 (placeholder), 0 center, 1 up and 2 down. Per its comment, -1 is used
     * when the toolbar goes from hidden to shown.
     */
    public static final int ToolbarId_kPositionNone = -1; //设置position类型时toolbar从消失转换成出现时使用的占位。
    public static final int ToolbarId_kPositionCenter = 0;// 居中
    public static final int ToolbarId_kPositionUp = 1;// 上方
    public static final int ToolbarId_kPositionDown = 2;// 下方
    /**
     * Exit types start at 1 and run to 4, so 0 is never an exit type. Exit types 1 and 2 share
     * numbers with kPositionUp and kPositionDown.
     */
    public static final int ToolbarId_kExitNormal = 1;// 普通退出
    public static final int ToolbarId_kExitMultiDeviceInBreakoutRoom = 2;// 分组讨论中多端退出
    public static final int ToolbarId_kExitPreperation = 3;// 准备页退出
    public static final int ToolbarId_kExitDiscussionGroup = 4;// 小组讨论的退出

    /**
     * Decoration type is binary here, 0 none and 1 normal.
     */
    public static final int VideoDecorationSettings_kVideoDecorationTypeNone = 0;//无视频装饰
    public static final int VideoDecorationSettings_kVideoDecorationTypeNormal = 1;//普通视频装饰

    /**
     * Background types are not one contiguous run of real backgrounds. 0 is none and 1 is blur.
     * Preset, custom and network images and videos take 2 to 7. Then 8 (add) and 9 (deleted) are
     * entries that are not backgrounds, and the creator preset image comes after them at 10.
     */
    public static final int VirtualBgSettings_kBackgroundTypeNull = 0;//无背景
    public static final int VirtualBgSettings_kBackgroundTypeBlur = 1;//背景模糊
    public static final int VirtualBgSettings_kBackgroundTypeImagePreset = 2;//预置图片
    public static final int VirtualBgSettings_kBackgroundTypeVideoPreset = 3;//预置视频
    public static final int VirtualBgSettings_kBackgroundTypeImage = 4;//自定义图片
    public static final int VirtualBgSettings_kBackgroundTypeVideo = 5;//自定义视频
    public static final int VirtualBgSettings_kBackgroundTypeImageNetPreset = 6;//网络预置图片
    public static final int VirtualBgSettings_kBackgroundTypeVideoNetPreset = 7;//网络预置视频
    public static final int VirtualBgSettings_kBackgroundTypeAdd = 8;//添加
    public static final int VirtualBgSettings_kBackgroundTypeDeleted = 9;//已删除
    public static final int VirtualBgSettings_kBackgroundTypeImageCreatorPreset = 10;//创建者预置图片

    /**
     * Navigation sources start at 1, so 0 is not a valid source in this group.
     */
    public static final int VirtualBgSettings_kNavigateFromQuickAccess = 1;//快捷入口
    public static final int VirtualBgSettings_kNavigateFromInMeetingApp = 2;//会中应用
    public static final int VirtualBgSettings_kNavigateFromSettingTab = 3;//设置页
    public static final int VirtualBgSettings_kNavigateFromMoreMenu = 4;//更多菜单
    public static final int VirtualBgSettings_kNavigateFromVideoMenu = 5;//视频菜单

    /**
     * Watermark layout (0 single row, 1 multiple rows) and window type (0 in meeting, 1 floating
     * speaking) are separate pairs that reuse 0 and 1.
     */
    public static final int Watermark_kWatermarkTypeSingleRow = 0;//单行水印
    public static final int Watermark_kWatermarkTypeMultipleRows = 1;//多行水印
    public static final int Watermark_kWatermarkWndTypeInmeeting = 0;//会中窗口
    public static final int Watermark_kWatermarkWndTypeFloatSpeaking = 1;//悬浮发言窗口

    /**
     * String keys: the quoted text itself is the value. The field name can change without
     * affecting anything that compares against the text, but editing the text changes the key.
     */
    public static final String kKeyItemId = "item_id";// 条目ID

    /**
     * The shortcut keys come in parallel global and window forms. Each has a virtual key, a main
     * combination key and a conflict key, followed by keys for switch state, key presses, key info
     * lists, focus, window path, the settings change source and the gray-release flag.
     */
    public static final String kKeyGlobalShortcutEvent = "global_shortcut_key_event"; //快捷键相关key(全局快捷键/配置快捷键/页面快捷键)
    public static final String kKeyGlobalVirtualKey = "global_virtual_key";
    public static final String kKeyGlobalMainCombinationKey = "global_main_combination_key";
    public static final String kKeyGlobalShortcutKeyConflict = "global_shortcut_key_conflict";
    public static final String kKeyWindowVirtualKey = "window_virtual_key";
    public static final String kKeyWindowMainCombinationKey = "window_main_combination_key";
    public static final String kKeyWindowShortcutKeyConflict = "window_shortcut_key_conflict";
    public static final String kKeyItemGlobalKeyIsOn = "item_global_key_is_on";
    public static final String kKeyPressGlobalShortcut = "press_global_shortcut";
    public static final String kKeyShortcutKeyInfos = "shortcut_key_infos";
    public static final String kKeyAppFocus = "app_focus";
    public static final String kKeyWindowKeyPath = "window_key_path";
    public static final String kKeyFromSettingShortcutChange = "from_setting_shortcut_change";
    public static final String kKeyShortcutKeyMixGrayEnable = "shortcut_key_mix_gray_enable";

    /**
     * Every annotation below is retained only in source. The compiler drops it, so it never
     * reaches class files or reflection. None declares elements or lists allowed values, so
     * annotating a field or parameter with one records intent without the compiler checking which
     * constants are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMeetingSettingPersonalMeetingRoomStatus {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOperationMaterialDownloadStatus {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOperationMaterialActivityBizType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOperationMaterialBizType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOperationMaterialIconType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebinarMeetingSettingSettingFrom {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLanguageSelectAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNetworkDisplayDisplayState {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoDecorationSettingsVideoDecorationType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVirtualBgSettingsNavigateFromPage {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVirtualBgSettingsBackgoundType {}

    /**
     * The names of these annotations line up with the constant prefixes, such as Setting_ for
     * entry pages and menu indices, but nothing in the code binds an annotation to particular
     * fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingFromPage {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingMenuItemIndex {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsTEBeautyCategoryType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsTEBeautyItemType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsBeautyItemType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingProxyMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingSettingItemInMeetingSettingItemType {}

    /**
     * The CloudRecordSettingsId prefix has two annotations, and its values form two overlapping
     * runs. No field states which annotation it goes with.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordSettingsIdSelectedContentId {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordSettingsIdSettingsId {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWatermarkWatermarkFloatViewType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWatermarkWatermarkType {}

    /**
     * The toolbar position and close-menu annotations correspond by name to the ToolbarId position
     * and exit constants, which share the values 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarIdPositionType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarIdCloseMenuType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetUserSettingsIdAutoRecordItemUiType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetUserSettingsIdSettingsId {}

    /**
     * This is the last annotation. The proxy-mode constants follow it, so field position in the
     * file has no effect on any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingsIdAllSettings {}

    /**
     * Proxy modes are 0 none, 1 auto and 2 manual. Their annotation, wemeetProxySettingProxyMode,
     * is declared above among the other annotations.
     */
    public static final int ProxySetting_kProxyModeNone = 0;//不使用代理
    public static final int ProxySetting_kProxyModeAuto = 1;//自动代理
    public static final int ProxySetting_kProxyModeManual = 2;//手动代理

}
