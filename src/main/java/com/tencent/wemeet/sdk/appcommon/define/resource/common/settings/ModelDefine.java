/*
 * Defines integer IDs and source-only marker annotations for a set of settings modules. Each group
 * sits under a section comment and shares a name prefix such as MeetingSettings_,
 * ControllerAudioSetting_ or ShortcutKeyAbility_. The class has no state and no methods. Every
 * field is a public static final int with a literal initializer, so it is a compile-time constant
 * that javac copies into the class files of code reading it, and a changed value reaches those
 * callers only after they are recompiled. Event IDs, call IDs and other enumerations each number
 * from their own base, so the same integer recurs across kinds and groups, and a value means
 * something only together with its prefix.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Common settings.
 */
public class ModelDefine {

  // MeetingSettings
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMeetingSettingsMeetingSettingsCallFunc {}

  /**
   * Like every annotation type in this class, it is kept only in source. RetentionPolicy.SOURCE
   * makes the compiler drop it, so it is absent from class files and cannot be read by reflection
   * at run time. It declares no elements and its declaration names none of the constants below, so
   * the compiler checks nothing about which ints are used where it is applied.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMeetingSettingsMeetingSettingsEventPriority {}

  /**
   * The default priority is 99 and the high priority below is 100. The two differ by exactly one
   * step, 100 - 99 = 1, and they are the only priority values declared in this group.
   */
  public static final int MeetingSettings_kEventDefaultPriority = 99;

  public static final int MeetingSettings_kEventDefaultHighPriority = 100;

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMeetingSettingsMeetingSettingsPriorityEvent {}

  /**
   * This priority-event group has a single member, at 0. That is the same number as
   * MeetingSettings_kEventSettingsUpdate and MeetingSettings_kCallNone. The three belong to
   * separate numbering spaces and only their names tell them apart.
   */
  public static final int MeetingSettings_kPriorityEventShouldShowToolbarAlways = 0;

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMeetingSettingsMeetingSettingsEvent {}

  /**
   * Event IDs in this group run without gaps from 0 to 36 in declaration order, one per constant,
   * so the next free event number is 37. Event and call IDs both start from 0 on their own. An
   * event constant and a call constant with the same value, used as case labels in one switch,
   * would be rejected by the compiler as a duplicate label.
   */
  public static final int MeetingSettings_kEventSettingsUpdate = 0;

  public static final int MeetingSettings_kEventUnmuteByHost = 1;

  public static final int MeetingSettings_kEventElapsedTimeEnableChanged = 2;

  public static final int MeetingSettings_kEventSetMeetingSettingsComplete = 3;

  public static final int MeetingSettings_kEventFloatMicEnableUpdate = 4;

  public static final int MeetingSettings_kEventFloatMicSettingSwitchVisiableChanged = 5;

  public static final int MeetingSettings_kEventBrandIconVisible = 6;

  public static final int MeetingSettings_kEventConfRecordStatusChanged = 7;

  public static final int MeetingSettings_kEventShowBulletEnableChanged = 8;

  public static final int MeetingSettings_kEventNewMsgBulletEnableChanged = 9;

  public static final int MeetingSettings_kEventNewMsgPopEnableChanged = 10;

  public static final int MeetingSettings_kEventRecordPushReceived = 11;

  public static final int MeetingSettings_kEventMultiScreenEnable = 12;

  public static final int MeetingSettings_kEventVideoGridMaxNumChanged = 13;

  public static final int MeetingSettings_kEventGalleryPositionTypeChanged = 14;

  public static final int MeetingSettings_kEventSetShowToolbarAlways = 15;

  public static final int MeetingSettings_kEventCastIconVisibilityChanged = 16;

  public static final int MeetingSettings_kEventCastSettingVisibilityChanged = 17;

  public static final int MeetingSettings_kEventShareScreenHostOnly = 18;

  public static final int MeetingSettings_kEventRecordSettingBack = 19;

  public static final int MeetingSettings_kEventRecordSettingClose = 20;

  public static final int MeetingSettings_kEventPracticeCenterTaskCompleted = 21;

  public static final int MeetingSettings_kEventShowToolbarAlwaysStatusChanged = 22;

  public static final int MeetingSettings_kEventScrollGridSettingsToVisibleIfPossible = 23;

  public static final int MeetingSettings_kEventOtherCooperationInfoUpdate = 24;

  public static final int MeetingSettings_kEventSettingTileLayoutChanged = 25;

  public static final int MeetingSettings_kEventSettingScrollToIMPathItem = 26;

  public static final int MeetingSettings_kEventDeviceUseTypeChanged = 27;

  public static final int MeetingSettings_kEventControlRoomsScreenNotDisplayMessageNotifications = 28;

  public static final int MeetingSettings_kEventRoomsScreenNotDisplayMessageNotifications = 29;

  public static final int MeetingSettings_kEventChatBulletVisibleChange = 30;

  /**
   * Events and calls with matching names are numbered independently. This event is 31 while
   * MeetingSettings_kCallFuncRestartRooms is 101, and kEventRecordSettingBack is 19 against call
   * 61. An event ID therefore cannot be derived from its call ID.
   */
  public static final int MeetingSettings_kEventFuncRestartRooms = 31;

  public static final int MeetingSettings_kEventFuncChangeLanguage = 32;

  public static final int MeetingSettings_kEventAutoShowFloatWndWhenMeetingWndOcclusionSwitchChanged = 33;

  public static final int MeetingSettings_kEventUpdateRoomsSettingSwitch = 34;

  public static final int MeetingSettings_kEventTranscriptionAbilityUpdate = 35;

  public static final int MeetingSettings_kEventDisableContactAlert = 36;

  /**
   * Call IDs start here at 0 but are not declared in numeric order. 105 follows right after 1,
   * pairs such as 8 and 9 or 13 and 14 are swapped, and 109 to 118 appear in the middle of the
   * list. Across the group, each value from 0 to 118 except 53 and 54 is used exactly once. A new
   * call ID therefore has to be checked against the whole list rather than taken as one more than
   * the last line.
   */
  public static final int MeetingSettings_kCallNone = 0;

  public static final int MeetingSettings_kCallGetCurSettings = 1;

  /**
   * It is declared beside the first call IDs, but its value, 105, places it among the highest
   * numbers in the group. Its numeric neighbours 103, 104 and 106 to 108 sit near the end of the
   * list.
   */
  public static final int MeetingSettings_kCallUpdateLocalSettingSwitch = 105;

  /// 会议控制
  public static final int MeetingSettings_kCallSetAudioMuteAll = 2;

  public static final int MeetingSettings_kCallSetAudioMuteOnJoin = 3;

  public static final int MeetingSettings_kCallSetAudioMuteOnUpperXManJoin = 4;

  public static final int MeetingSettings_kCallSetAudioAllowUnmuteBySelf = 5;

  public static final int MeetingSettings_kCallSetPlayMemberInOutTone = 6;

  public static final int MeetingSettings_kCallSetAudioMuteAllAndAllowUnmuteBySelf = 7;

  /// 设置水印
  public static final int MeetingSettings_kCallSetWatermark = 9;

  /**
   * Its value, 8, is smaller than the watermark call declared above it at 9. The value, not the
   * position, identifies the call.
   */
  public static final int MeetingSettings_kCallFuncGetXcastTipsEnable = 8;

  public static final int MeetingSettings_kCallFuncLockMeeting = 10;

  /// 获取会议持续时间开关
  public static final int MeetingSettings_kCallGetElapsedTimeEnable = 11;

  /// 设置会议持续时间开关
  public static final int MeetingSettings_kCallSetElapsedTimeEnable = 12;

  /// 获取用户进出提醒
  public static final int MeetingSettings_kCallGetShowBulletEnable = 14;

  /// 设置用户进出提醒
  public static final int MeetingSettings_kCallSetShowBulletEnable = 13;

  /// 获取新消息弹窗提醒
  public static final int MeetingSettings_kCallGetNewMsgBulletEnable = 16;

  /// 设置新消息弹窗提醒
  public static final int MeetingSettings_kCallSetNewMsgBulletEnable = 15;

  /// 设置收到消息是否弹窗
  public static final int MeetingSettings_kCallSetNewMsgPopEnable = 17;

  public static final int MeetingSettings_kCallGetNewMsgPopEnable = 18;

  /// 设置锁定屏幕后不退出会议开关
  public static final int MeetingSettings_kCallSetLockScreenDontQuitEnable = 19;

  /// 设置视频会议工具条总是显示
  public static final int MeetingSettings_kCallSetShowToolbarAlways = 20;

  /// 获取视频会议工具条总是显示设置项是否显示
  public static final int MeetingSettings_kCallFuncGetShowToolbarSwitchVisible = 22;

  /// 获取是否打开工具栏总是显示
  public static final int MeetingSettings_kCallGetShowToolbarAlwaysSwitch = 21;

  /**
   * MeetingSettings_kCallSetLanguage is 23, while Language_kCallFuncSetLanguage further down is
   * 272331035. Similar names in different groups carry unrelated numbers and cannot be swapped for
   * each other.
   */
  public static final int MeetingSettings_kCallSetLanguage = 23;

  public static final int MeetingSettings_kCallFuncJoinLimit = 24;

  public static final int MeetingSettings_kCallFuncSetAllowChatPolicy = 25;

  public static final int MeetingSettings_kCallFuncSetAllowChatHostPolicy = 26;

  /// 谁可以共享屏幕
  public static final int MeetingSettings_kCallFuncShareScreenHostOnly = 27;

  /// 自动将成员转移到等候室
  public static final int MeetingSettings_kCallFuncAutoMoveMemberIntoWaitingRoom = 28;

  public static final int MeetingSettings_kCallFuncGetVideoTileSetting = 29;

  /// 设置浮窗
  public static final int MeetingSettings_kCallFuncSetFloatMicEnable = 30;

  /// 获取浮窗enable
  public static final int MeetingSettings_kCallFuncGetFloatMicEnable = 31;

  public static final int MeetingSettings_kCallFuncGetFloatMicSettingSwitchVisiable = 32;

  /// logo开关显示
  public static final int MeetingSettings_kCallFuncGetBrandIconSwitchVisible = 33;

  /// logo实际显示
  public static final int MeetingSettings_kCallFuncGetBrandIconVisible = 34;

  /// logo手动设置显示隐藏
  public static final int MeetingSettings_kCallFuncSetBrandIconVisible = 35;

  /// 设置隐藏会议邀请中的会议号和密码
  public static final int MeetingSettings_kCallFuncCallSetHideMeetingCodePassword = 36;

  /// 修改会议会议录制状态
  public static final int MeetingSettings_kCallFuncModifyConfRecordStatus = 37;

  /// 拉取会议录制权限
  public static final int MeetingSettings_kCallFuncQueryMeetingRecordAutho = 38;

  /// 设置会议会员限制
  public static final int MeetingSettings_kCallFuncCallSetMembershipLimit = 39;

  /// 设置是否允许参会端发送会中红包
  public static final int MeetingSettings_kCallFuncCallSetAllowSendRedPackets = 40;

  public static final int MeetingSettings_kCallFuncCallGetInviteFrameVisible = 41;

  public static final int MeetingSettings_kCallFuncCallClearInviteNewTipVisible = 42;

  /// 邀请数量限制
  public static final int MeetingSettings_kCallFuncCallGetInviteCountLimit = 43;

  /// 多流开关是否允许显示
  public static final int MeetingSettings_kCallFuncGetMultiScreenSwitchVisible = 44;

  /// 多流开或关
  public static final int MeetingSettings_kCallFuncGetMultiScreenEnable = 45;

  public static final int MeetingSettings_kCallFuncSetMultiScreenEnable = 46;

  /// 格子视图最大数设置
  public static final int MeetingSettings_kCallFuncSetGridMaxCount = 47;

  /// 获取格子最大数
  public static final int MeetingSettings_kCallFuncGetGridMaxCount = 48;

  /// 设置画廊位置
  public static final int MeetingSettings_kCallFuncSetGalleryPosition = 49;

  /// 获取画廊位置
  public static final int MeetingSettings_kCallFuncGetGalleryPosition = 50;

  public static final int MeetingSettings_kCallFuncCallSetOtherCooperationInfo = 51;

  public static final int MeetingSettings_kCallFuncCallGetOtherCooperationInfo = 52;

  /**
   * 116 and 117, with 118 just below, are the largest call IDs in the group, even though 109 to
   * 115 are declared after them.
   */
  public static final int MeetingSettings_kCallFuncGetCastModeAllowThirdJoin = 116;

  public static final int MeetingSettings_kCallFuncSetCastModeAllowThirdJoin = 117;

  public static final int MeetingSettings_kCallFuncAllowAiTordeDex = 118;

  /// 获取AI小助手字段
  public static final int MeetingSettings_kCallGetAIAssistantSettingSwitch = 110;

  /// 设置AI小助手字段
  public static final int MeetingSettings_kCallSetAIAssistantSettingSwitch = 109;

  public static final int MeetingSettings_kCallGetTranscriptionSettingSwitch = 111;

  public static final int MeetingSettings_kCallGetCurSettingsByType = 112;

  public static final int MeetingSettings_kCallFuncSetContactsPermission = 113;

  /// 获取会议级权限是否可见
  public static final int MeetingSettings_kCallFuncGetMeetingBasedPermissionVisable = 114;

  public static final int MeetingSettings_kCallFuncSetContactsPermissionStatus = 115;

  /**
   * Numbering resumes here at 55 and 56 after 52 above. This get and its set counterpart are in
   * reverse numeric order, 56 then 55.
   */
  public static final int MeetingSettings_kCallFuncGetCastIconShow = 56;

  public static final int MeetingSettings_kCallFuncSetCastIconShow = 55;

  public static final int MeetingSettings_kCallFuncGetCastSettingVisible = 57;

  public static final int MeetingSettings_kCallFuncSpeakerCanVideo = 58;

  public static final int MeetingSettings_kCallFuncSetAllowAttendeeHandsUp = 59;

  public static final int MeetingSettings_kCallFuncAllowEmoji = 60;

  public static final int MeetingSettings_kCallFuncRecordSettingBack = 61;

  public static final int MeetingSettings_kCallFuncRecordSettingClose = 62;

  public static final int MeetingSettings_kCallFuncNotifyPracticeCenterTaskCompleted = 63;

  public static final int MeetingSettings_kCallFuncSettingChatEnable = 64;

  public static final int MeetingSettings_kCallFuncSettingChatSwitchLockEnable = 65;

  /// 设置进入会议静音状态
  public static final int MeetingSettings_kCallFuncSaveMuteOnJoinData = 66;

  /// 获取进入会议静音状态
  public static final int MeetingSettings_kCallFuncGetMuteOnJoinData = 67;

  /// 会议设置参会人是否可以点赞
  public static final int MeetingSettings_kCallFuncSetAllowAttendeeGiveLike = 68;

  public static final int MeetingSettings_kCallFuncSetAllowShareOpenApp = 69;

  /// 主持人密钥开关获取
  public static final int MeetingSettings_kCallFuncGetHostKeyEnable = 70;

  /// 隐藏参与者信息开关
  public static final int MeetingSettings_kCallFuncGetHideAttendeeUserInfoEnable = 71;

  public static final int MeetingSettings_kCallFuncUpdateMeetingSettings = 72;

  /// 判断能否打开视频
  public static final int MeetingSettings_kCallFuncCanOpenVideo = 73;

  public static final int MeetingSettings_kCallFuncCanRenaming = 74;

  /// 会议设置是否有日历同步的设置选项
  public static final int MeetingSettings_kCallFuncGetSyncCalendarSettingVisible = 75;

  /// 设置 "允许参与者查看参与者总数"
  public static final int MeetingSettings_kCallFuncSetAllowLookAttendeCount = 76;

  /// 获取是否总是显示工具栏的实际值
  public static final int MeetingSettings_kCallFuncGetShowToolbarAlwaysStatus = 77;

  /// 更新是否总是显示工具栏的实际值
  public static final int MeetingSettings_kCallFuncRequestShowToolbarAlwaysStatusChange = 78;

  /// 设置仅共享者可标注与编辑
  public static final int MeetingSettings_kCallFuncSetOnlyAllowSharerAnnotation = 79;

  /// 暂停参会人活动
  public static final int MeetingSettings_kCallFuncSuspendParticipantActivities = 80;

  public static final int MeetingSettings_kCallFuncGetIsAnnotationEnable = 82;

  public static final int MeetingSettings_kCallFuncGetOnlyAllowSharerAnnotation = 81;

  /// 允许其他人打开应用进行协同
  public static final int MeetingSettings_kCallFunckSetAllowOpenAppCooperation = 83;

  /// 滚动会议设置中的格子或 Tab 至可见范围
  public static final int MeetingSettings_kCallFuncScrollGridSettingsToVisibleIfPossible = 84;

  /// 设置支持互动表情
  public static final int MeetingSettings_kCallFuncAllowInteractiveEmoji = 85;

  /// 设置允许一个用户多设备入会开关
  public static final int MeetingSettings_kCallFuncAllowMultiDeviceJoin = 86;

  /// 设置设置弹窗的样式
  public static final int MeetingSettings_kCallFuncSetSettingTileLayoutType = 87;

  /// 获取设置弹窗的样式
  public static final int MeetingSettings_kCallFuncGetSettingTileLayoutType = 88;

  public static final int MeetingSettings_kCallFuncScrollToIMSettingItem = 89;

  /// 终止进程
  public static final int MeetingSettings_kCallFuncTerminateProcess = 90;

  /// 获取隐私政策标准URL
  public static final int MeetingSettings_kCallFuncGetPrivatePolicyUrl = 91;

  /**
   * Set is 93 and get is 92, declared in the opposite order. The same swap recurs for other
   * get/set pairs in this group, such as 104 for get and 103 for set further down.
   */
  public static final int MeetingSettings_kCallFuncSetDeviceUseType = 93;

  public static final int MeetingSettings_kCallFuncGetDeviceUseType = 92;

  public static final int MeetingSettings_kCallFuncChangeBulletVisible = 94;

  public static final int MeetingSettings_kCallFuncGetBulletVisible = 95;

  /// 更新屏幕是否可触摸的标识位
  public static final int MeetingSettings_kCallFuncUpdateScreenTouchableFlag = 96;

  public static final int MeetingSettings_kCallFuncSetRoomsScreenNotDisplayMessageNotifications = 97;

  /// 获取设备是否开启了消息免打扰
  public static final int MeetingSettings_kCallFuncGetRoomsScreenNotDisplayMessageNotifications = 98;

  /// 是否显示Rooms开启消息免打扰的控件
  public static final int MeetingSettings_kCallFuncGetControlRoomsScreenNotDisplayMessageNotifications = 99;

  public static final int MeetingSettings_kCallFuncChangeLanguage = 100;

  public static final int MeetingSettings_kCallFuncRestartRooms = 101;

  /// 是否隐藏会议号
  public static final int MeetingSettings_kCallIsHideMeetingCode = 102;

  /// 当会议界面被其他全屏窗口遮挡时是否自动显示浮窗
  public static final int MeetingSettings_kCallGetAutoShowFloatWndWhenMeetingWndOcclusion = 104;

  public static final int MeetingSettings_kCallSetAutoShowFloatWndWhenMeetingWndOcclusion = 103;

  /**
   * 106 to 108 close the list. The largest value in the group, 118, was declared much earlier,
   * right after 117.
   */
  public static final int MeetingSettings_kCallGetServiceSettingSwitch = 106;

  /// 获取最新的入会限制设置
  public static final int MeetingSettings_kCallGetCurrentJoinLimitTypeId = 107;

  /// 获取各设备提示toast展示的时长
  public static final int MeetingSettings_kCallGetIssueDeviceToastDuration = 108;

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMeetingSettingsGalleryPositionType {}

  /**
   * Gallery position types are only 0 and 1. Java's default for an int field is 0, which equals
   * this constant, so an int field holding a gallery position that was never assigned reads as
   * Right.
   */
  public static final int MeetingSettings_kGalleryPositionTypeRight = 0;

  public static final int MeetingSettings_kGalleryPositionTypeTop = 1;

  // ControllerAudioSetting
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetControllerAudioSettingAdvanceSettingId {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetControllerAudioSettingControllerAudioSettingEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetControllerAudioSettingControllerAudioSettingCallFunc {}

  /**
   * Call IDs in this group cover 0 through 11, each used once. They are declared alphabetically by
   * name rather than by value, which is why 9 and 11 appear before 0. The next free call number is
   * 12.
   */
  public static final int ControllerAudioSetting_kCallFuncExit = 9;

  public static final int ControllerAudioSetting_kCallFuncHandleAdvanceSettingItemClick = 11;

  public static final int ControllerAudioSetting_kCallFuncRequestAudioInfo = 0;

  public static final int ControllerAudioSetting_kCallFuncRequestUltrasonicSettingInfo = 1;

  public static final int ControllerAudioSetting_kCallFuncSelectMic = 4;

  public static final int ControllerAudioSetting_kCallFuncSelectSpeaker = 5;

  public static final int ControllerAudioSetting_kCallFuncSetMicVolume = 6;

  public static final int ControllerAudioSetting_kCallFuncSetMicVolumeAuto = 7;

  public static final int ControllerAudioSetting_kCallFuncSetSpeakerVolume = 8;

  public static final int ControllerAudioSetting_kCallFuncTestMicClick = 2;

  public static final int ControllerAudioSetting_kCallFuncTestSpeakerClick = 3;

  public static final int ControllerAudioSetting_kCallFuncUpdateSpeakerVolumePassively = 10;

  /**
   * Event IDs run 0 through 17 with no gaps and no repeats, again listed by name, so the next free
   * event is 18. They overlap the call numbers above without conflict only because events and
   * calls are separate numbering spaces.
   */
  public static final int ControllerAudioSetting_kEventAdvanceSetting = 13;

  public static final int ControllerAudioSetting_kEventError = 12;

  public static final int ControllerAudioSetting_kEventInputLevel = 10;

  public static final int ControllerAudioSetting_kEventMicList = 2;

  public static final int ControllerAudioSetting_kEventMicListV2 = 3;

  public static final int ControllerAudioSetting_kEventMicVolume = 0;

  public static final int ControllerAudioSetting_kEventMicVolumeAuto = 15;

  public static final int ControllerAudioSetting_kEventOutputLevel = 11;

  public static final int ControllerAudioSetting_kEventSelectMic = 8;

  public static final int ControllerAudioSetting_kEventSelectSpeaker = 9;

  public static final int ControllerAudioSetting_kEventShowToast = 14;

  public static final int ControllerAudioSetting_kEventSpeakerList = 6;

  public static final int ControllerAudioSetting_kEventSpeakerListV2 = 7;

  public static final int ControllerAudioSetting_kEventSpeakerVolume = 1;

  public static final int ControllerAudioSetting_kEventTestMicClick = 4;

  public static final int ControllerAudioSetting_kEventTestSpeakerClick = 5;

  public static final int ControllerAudioSetting_kEventUIInitCompleted = 16;

  public static final int ControllerAudioSetting_kEventUltrasonicSettingInfo = 17;

  /**
   * Setting IDs are also listed by name, so 4 and 3 come before 0, 1 and 2. Together they cover 0
   * to 4.
   */
  public static final int ControllerAudioSetting_kSettingIdAecMode = 4;

  public static final int ControllerAudioSetting_kSettingIdAnsMode = 3;

  /**
   * kSettingIdNone holds 0, so an int field of this type left at Java's default already equals it.
   */
  public static final int ControllerAudioSetting_kSettingIdNone = 0;

  public static final int ControllerAudioSetting_kSettingIdOriginSound = 1;

  public static final int ControllerAudioSetting_kSettingIdUltrasonicCast = 2;

  // Language
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetLanguageLanguageEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetLanguageCallFunc {}

  /**
   * Call IDs in this group are large integers that do not continue from the events at 0 and 1
   * below. They do not form one sequence, so none can be worked out from another and each must be
   * copied exactly.
   */
  public static final int Language_kCallFuncGetCurrentLanguage = 13828589;

  /**
   * Seven calls, valued 582353862 to 582353868, form a consecutive run whose order by value
   * differs from the order by name. The lowest, 582353862, belongs to
   * kCallFuncSetXmppHeaderLanguage and the highest, 582353868, to kCallFuncGetSupportLanguageList.
   */
  public static final int Language_kCallFuncGetCurrentLanguageDesc = 582353863;

  public static final int Language_kCallFuncGetIsCurrentCheckedLanguage = 582353866;

  public static final int Language_kCallFuncGetIsCurrentEffectiveLanguage = 582353864;

  public static final int Language_kCallFuncGetLanguageDesc = 1174649112;

  public static final int Language_kCallFuncGetLanguageList = 1167906218;

  public static final int Language_kCallFuncGetSupportLanguageList = 582353868;

  public static final int Language_kCallFuncNotificationLanguageNextStartupChange = 582353867;

  public static final int Language_kCallFuncSetEffectiveLanguage = 582353865;

  /**
   * 272331035 is also the value of ModelDisk_kCallFuncDiskCount further down. Within their own
   * groups the two do not clash, but one switch covering both groups could not list both as case
   * labels.
   */
  public static final int Language_kCallFuncSetLanguage = 272331035;

  public static final int Language_kCallFuncSetXmppHeaderLanguage = 582353862;

  public static final int Language_kEventSelectLanguageChange = 0;

  public static final int Language_kEventSupportLanguageChange = 1;

  // MobileMultiWindow
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMobileMultiWindowLayoutType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMobileMultiWindowEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMobileMultiWindowCallFunc {}

  /**
   * Layout types span -1 to 5. FullScreen is 0, the two Portrait types hold 1 and 2, and the three
   * Landscape types hold 3, 4 and 5. Landscape_1_3 at 3 precedes Landscape_1_2 at 4, so the digits
   * in the names do not give the numeric order.
   */
  public static final int MobileMultiWindowLayoutTypeFullScreen = 0;

  public static final int MobileMultiWindowLayoutTypeLandscape_1_2 = 4;

  public static final int MobileMultiWindowLayoutTypeLandscape_1_3 = 3;

  public static final int MobileMultiWindowLayoutTypeLandscape_2_3 = 5;

  public static final int MobileMultiWindowLayoutTypePortrait_3_7 = 1;

  public static final int MobileMultiWindowLayoutTypePortrait_4_7 = 2;

  /**
   * Unknown is the only negative value here, so it stays apart from every layout at 0 or above. An
   * int left at Java's default of 0 reads as FullScreen, not Unknown.
   */
  public static final int MobileMultiWindowLayoutTypeUnknown = -1;

  /**
   * Call IDs 0 to 5 and event IDs 0 to 2 follow, each set complete with no gaps. The layout type
   * constants above lack the MobileMultiWindow_ prefix with underscore used by these, so a search
   * on that prefix alone will not find them.
   */
  public static final int MobileMultiWindow_kCallFuncCloseIpadSplitScene = 5;

  public static final int MobileMultiWindow_kCallFuncGetIpadSplitSceneType = 3;

  public static final int MobileMultiWindow_kCallFuncGetIsLandscape = 2;

  public static final int MobileMultiWindow_kCallFuncGetLayoutType = 0;

  public static final int MobileMultiWindow_kCallFuncSetIpadSplitSceneType = 4;

  public static final int MobileMultiWindow_kCallFuncSetLayoutInfo = 1;

  public static final int MobileMultiWindow_kEventCloseIpadSplitScene = 2;

  public static final int MobileMultiWindow_kEventIpadSplitSceneTypeChanged = 1;

  public static final int MobileMultiWindow_kEventLayoutTypeChanged = 0;

  // ModelDisk
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetModelDiskCallFunc {}

  public static final int ModelDisk_kCallFuncAddLegalPathPrefix = 272331038;

  /**
   * The four calls in this group take the consecutive values 272331035 to 272331038, declared in
   * name order. Their lowest value is shared with the Language group's set-language call.
   */
  public static final int ModelDisk_kCallFuncDiskCount = 272331035;

  public static final int ModelDisk_kCallFuncGetAppUseDays = 272331036;

  public static final int ModelDisk_kCallFuncRunCleanDisk = 272331037;

  // MonitorSetting
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMonitorSettingEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetMonitorSettingCallFunc {}

  /**
   * Call IDs 0 to 9 are each used once and are declared by name instead of by value. The next free
   * value is 10.
   */
  public static final int MonitorSetting_kCallFuncGetMultiMonitorLayoutList = 8;

  public static final int MonitorSetting_kCallFuncGetScreenShareScaleType = 1;

  public static final int MonitorSetting_kCallFuncGetScreenShareScaleTypeArray = 2;

  public static final int MonitorSetting_kCallFuncGetSelectedSingleMonitorLayout = 6;

  public static final int MonitorSetting_kCallFuncGetSingleMonitorLayoutList = 5;

  public static final int MonitorSetting_kCallFuncIsChangeScreenShareScaleTypeEnable = 3;

  public static final int MonitorSetting_kCallFuncIsThumbnailLayoutSupportScale = 4;

  public static final int MonitorSetting_kCallFuncSetMultiScreenConfigSettings = 9;

  public static final int MonitorSetting_kCallFuncSetScreenShareScaleType = 0;

  public static final int MonitorSetting_kCallFuncSetSingleScreenLayoutInfo = 7;

  /**
   * There are two events, 0 and 1. They share those numbers with calls 0 and 1 of this group
   * without conflict, because events and calls are separate spaces.
   */
  public static final int MonitorSetting_kEventScreenShareScaleTypeChange = 0;

  public static final int MonitorSetting_kEventSingleLayoutConfigChange = 1;

  // PersonalMeetingMessage
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetPersonalMeetingMessagePersonalMeetingMessageEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetPersonalMeetingMessagePersonalMeetingMessageCallFunc {}

  /**
   * Call IDs 0 to 7 here mirror the event IDs below. For each call there is an event whose name
   * shares its stem and whose value is equal: kCallFuncForceQueryPmiInfo and
   * kEventForceQueryPmiInfo are both 7, and the SetPmiRoomName pair are both 2. Renumbering one
   * side without the other breaks that one-to-one match.
   */
  public static final int PersonalMeetingMessage_kCallFuncForceQueryPmiInfo = 7;

  public static final int PersonalMeetingMessage_kCallFuncNeedRealNameVerify = 6;

  public static final int PersonalMeetingMessage_kCallFuncPmiInfoUpdate = 1;

  public static final int PersonalMeetingMessage_kCallFuncPmiStateUpdate = 4;

  public static final int PersonalMeetingMessage_kCallFuncQueryPmiInfo = 0;

  public static final int PersonalMeetingMessage_kCallFuncQueryPmiMeetingStatus = 3;

  public static final int PersonalMeetingMessage_kCallFuncSetPmiRoomName = 2;

  public static final int PersonalMeetingMessage_kCallFuncSettingInfoStroke = 5;

  public static final int PersonalMeetingMessage_kEventForceQueryPmiInfo = 7;

  public static final int PersonalMeetingMessage_kEventNeedRealNameVerifyError = 6;

  public static final int PersonalMeetingMessage_kEventPmiInfoUpdate = 1;

  /**
   * Its name ends in Strike while the call at 5 ends in Stroke, and the event at 6 adds Error to
   * its call's name. The values still pair up, 5 with 5 and 6 with 6, so the name differences do
   * not signal different IDs.
   */
  public static final int PersonalMeetingMessage_kEventPmiSettingInfoStrike = 5;

  public static final int PersonalMeetingMessage_kEventPmiStateUpdate = 4;

  public static final int PersonalMeetingMessage_kEventQueryPmiInfo = 0;

  public static final int PersonalMeetingMessage_kEventQueryPmiMeetingStatus = 3;

  public static final int PersonalMeetingMessage_kEventSetPmiRoomName = 2;

  // Proxy
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetProxyProxyConfigType {}

  /**
   * Proxy config types are 0, 1 and 2, declared out of numeric order: Current 0, Global 2, User 1.
   */
  public static final int Proxy_kProxyCurrent = 0;

  public static final int Proxy_kProxyGlobal = 2;

  public static final int Proxy_kProxyUser = 1;

  // QualityMonitor
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetQualityMonitorNetworkQualityState {}

  /**
   * Quality states start at 1, not 0, and rise from Bad through Fluctuating to Good, so a larger
   * number names a better state. No constant here matches an int left at Java's default of 0.
   */
  public static final int QualityMonitor_kNetworkQualityStateBad = 1;

  public static final int QualityMonitor_kNetworkQualityStateFluctuating = 2;

  public static final int QualityMonitor_kNetworkQualityStateGood = 3;

  // RoomsSetting
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetRoomsSettingAccountPageIndex {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetRoomsSettingMenuItemIndex {}

  /**
   * This name begins with a capital K, unlike its neighbours, and must be written that way. Its
   * value, 8, falls between kMenuItemIndexLabSetting at 7 and kMenuItemIndexAccount at 9.
   */
  public static final int RoomsSetting_KMenuItemIndexVirtualBgSetting = 8;

  /**
   * Menu item indices 0 to 15 are each used once. kMenuItemStart at -1 and kMenuItemEnd at 16 sit
   * one step outside that range on each side, so a range bounded by the two and exclusive at both
   * ends covers exactly the sixteen items. A new item placed at 16 would take End's value.
   */
  public static final int RoomsSetting_kMenuItemEnd = 16;

  public static final int RoomsSetting_kMenuItemIndexAboutUsSetting = 13;

  public static final int RoomsSetting_kMenuItemIndexAccount = 9;

  public static final int RoomsSetting_kMenuItemIndexAccountSetting = 0;

  public static final int RoomsSetting_kMenuItemIndexAudioSetting = 3;

  public static final int RoomsSetting_kMenuItemIndexIssueReport = 15;

  public static final int RoomsSetting_kMenuItemIndexLabSetting = 7;

  public static final int RoomsSetting_kMenuItemIndexMeetingSetting = 1;

  public static final int RoomsSetting_kMenuItemIndexMonitorSetting = 6;

  public static final int RoomsSetting_kMenuItemIndexNetworkDetect = 10;

  public static final int RoomsSetting_kMenuItemIndexNetworkSetting = 11;

  public static final int RoomsSetting_kMenuItemIndexPrivacySetting = 14;

  public static final int RoomsSetting_kMenuItemIndexProxySetting = 12;

  public static final int RoomsSetting_kMenuItemIndexScreenSetting = 4;

  public static final int RoomsSetting_kMenuItemIndexSystemSetting = 5;

  public static final int RoomsSetting_kMenuItemIndexVideoSetting = 2;

  public static final int RoomsSetting_kMenuItemStart = -1;

  /**
   * kPageNone is -1 and kPageAccount is 0, so an int left at Java's default reads as kPageAccount.
   * kPageNone shares -1 with kMenuItemStart above, and only the constant's group tells the two
   * apart.
   */
  public static final int RoomsSetting_kPageAccount = 0;

  public static final int RoomsSetting_kPageNone = -1;

  public static final int RoomsSetting_kPageRelate = 1;

  // SettingActivity
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityImageFileType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityReportType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityNotShowReason {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityDisplayIntervalType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityActivityType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityRedirectType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingActivityCallFunc {}

  /**
   * Activity types use only 5 and 6; no constant of this type holds 0 to 4.
   */
  public static final int SettingActivity_ActivityTypeCalendar = 6;

  public static final int SettingActivity_ActivityTypePush = 5;

  /**
   * Display interval types run 0 to 5, each used once, with None at 0. They are declared by name,
   * so Day at 5 comes first.
   */
  public static final int SettingActivity_DisplayIntervalTypeDay = 5;

  public static final int SettingActivity_DisplayIntervalTypeMonth = 4;

  public static final int SettingActivity_DisplayIntervalTypeNoLimit = 1;

  public static final int SettingActivity_DisplayIntervalTypeNone = 0;

  public static final int SettingActivity_DisplayIntervalTypeOneTimes = 2;

  public static final int SettingActivity_DisplayIntervalTypeWeek = 3;

  /**
   * Image file types take 0 to 4, each used once, with Png at 0 so that a default int reads as
   * Png.
   */
  public static final int SettingActivity_ImageFileTypeAPng = 1;

  public static final int SettingActivity_ImageFileTypeGif = 4;

  public static final int SettingActivity_ImageFileTypeJpg = 3;

  public static final int SettingActivity_ImageFileTypePag = 2;

  public static final int SettingActivity_ImageFileTypePng = 0;

  /**
   * Not-show reasons use 0 to 6 for named reasons and 99 for None. Unlike most None entries in
   * this class, it is not 0; 0 belongs to ServerNoData.
   */
  public static final int SettingActivity_NotShowReasonHaveDoingMeeting = 4;

  public static final int SettingActivity_NotShowReasonIsPipMode = 6;

  /**
   * Because None is 99, an int field left at Java's default of 0 reads as ServerNoData rather than
   * None. Meaning None takes an explicit assignment of 99.
   */
  public static final int SettingActivity_NotShowReasonNone = 99;

  public static final int SettingActivity_NotShowReasonNotHomeScheme = 3;

  public static final int SettingActivity_NotShowReasonOpenBySchemeUrl = 2;

  public static final int SettingActivity_NotShowReasonServerNoData = 0;

  public static final int SettingActivity_NotShowReasonShowInSameDay = 1;

  public static final int SettingActivity_NotShowReasonShowInServerTime = 5;

  /**
   * Redirect types are 1 and 2 only, so 0 matches no redirect type.
   */
  public static final int SettingActivity_RedirectTypeScheme = 2;

  public static final int SettingActivity_RedirectTypeURL = 1;

  /**
   * Report types run 0 to 3 with None at 0, each value used once.
   */
  public static final int SettingActivity_ReportTypeNone = 0;

  public static final int SettingActivity_ReportTypeNotOpenAll = 3;

  public static final int SettingActivity_ReportTypeNotOpenCalendar = 2;

  public static final int SettingActivity_ReportTypeNotOpenPush = 1;

  /**
   * The three alert constants hold 0, 1 and 2 with no value repeated. kActivityAlertShow is 0,
   * kImageAlertShow is 1 and kImageAlertDisabled is 2.
   */
  public static final int SettingActivity_kActivityAlertShow = 0;

  /**
   * Call IDs 0 to 9 are each used once and are declared by name, not value. The next free call is
   * 10.
   */
  public static final int SettingActivity_kCallFuncDidShowActivity = 2;

  public static final int SettingActivity_kCallFuncGetActivityConfig = 0;

  public static final int SettingActivity_kCallFuncGetImageAlertData = 5;

  public static final int SettingActivity_kCallFuncGetMainImageAlertScheme = 9;

  public static final int SettingActivity_kCallFuncInit = 3;

  public static final int SettingActivity_kCallFuncMainImageAlertClick = 6;

  public static final int SettingActivity_kCallFuncMainImageAlertExposure = 8;

  public static final int SettingActivity_kCallFuncMainImageAlertLoad = 7;

  public static final int SettingActivity_kCallFuncReportMessage = 4;

  public static final int SettingActivity_kCallFuncShowActivityIfEnable = 1;

  public static final int SettingActivity_kImageAlertDisabled = 2;

  public static final int SettingActivity_kImageAlertShow = 1;

  // SettingCenter
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingCenterSettingCenterEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetSettingCenterSettingCenterCallFunc {}

  /**
   * Call IDs 0 to 16 have no gaps or repeats and are listed by name. The next free value is 17.
   */
  public static final int SettingCenter_kCallFuncChangeKeyboard = 13;

  public static final int SettingCenter_kCallFuncDumpSysNative = 14;

  public static final int SettingCenter_kCallFuncGetIsOnGuideView = 3;

  public static final int SettingCenter_kCallFuncGetRoomsLimitInfo = 5;

  public static final int SettingCenter_kCallFuncGetRoomsVerifyState = 7;

  public static final int SettingCenter_kCallFuncGetSelectSettingItem = 1;

  public static final int SettingCenter_kCallFuncGetSelectSettingItemParam = 9;

  public static final int SettingCenter_kCallFuncIsPasswordExists = 10;

  public static final int SettingCenter_kCallFuncIsSupportVirtualKeyBoard = 15;

  public static final int SettingCenter_kCallFuncSelectSettingItem = 0;

  public static final int SettingCenter_kCallFuncSetIsOnGuideView = 2;

  public static final int SettingCenter_kCallFuncSetRoomsLimitInfo = 4;

  public static final int SettingCenter_kCallFuncSetRoomsVerifyState = 6;

  public static final int SettingCenter_kCallFuncSettingPageTabSelected = 12;

  public static final int SettingCenter_kCallFuncSettingPageTabUnSelected = 11;

  public static final int SettingCenter_kCallFuncUpdateIsSupportVirtualKeyBoard = 16;

  public static final int SettingCenter_kCallFuncUpdateRoomsVerifyState = 8;

  /**
   * Events 0 to 6 are each used once, so the next free event is 7.
   */
  public static final int SettingCenter_kEventChangeKeyboardType = 4;

  public static final int SettingCenter_kEventDumpSysNative = 5;

  public static final int SettingCenter_kEventSelectSettingItem = 0;

  public static final int SettingCenter_kEventSettingPageTabSelected = 3;

  public static final int SettingCenter_kEventSettingPageTabUnSelected = 2;

  public static final int SettingCenter_kEventUpdateRoomsVerifyState = 1;

  public static final int SettingCenter_kEventVirtualKeyboardSupportChange = 6;

  // ShortcutKeyAbility
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetShortcutKeyAbilityGlobalHotKeyEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetShortcutKeyAbilityShortcutKeyEvent {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetShortcutKeyAbilityCallFunc {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetShortcutKeyAbilityShortcutKeyMac {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetShortcutKeyAbilityShortcutKey {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetShortcutKeyAbilityShortcutKeyItemId {}

  /**
   * These two start with a capital K, unlike the rest of the call group, and hold 24 and 23.
   * Together with 25 and 26 further down, call IDs in this group cover 0 to 26 with each used
   * once.
   */
  public static final int ShortcutKeyAbility_KCallFuncShortcutKeyIsEditing = 24;

  public static final int ShortcutKeyAbility_KCallFuncShortcutKeyPauseResumeRecord = 23;

  public static final int ShortcutKeyAbility_kCallFuncGetAllDefaultShortcutKey = 5;

  public static final int ShortcutKeyAbility_kCallFuncGetAllShortcutKeyDatas = 1;

  public static final int ShortcutKeyAbility_kCallFuncGetAudioPushOperationIfByShortcutKey = 17;

  public static final int ShortcutKeyAbility_kCallFuncGetGlobalShortcutKeyDatas = 2;

  public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeyAllAbilitySwitch = 21;

  public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeyFilterData = 22;

  public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeySettingById = 8;

  public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeySettingDatas = 7;

  public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeySettingStringById = 9;

  public static final int ShortcutKeyAbility_kCallFuncGetVideoPushOperationIfByShortcutKey = 19;

  public static final int ShortcutKeyAbility_kCallFuncInit = 0;

  public static final int ShortcutKeyAbility_kCallFuncSetAudioPushOperationIfByShortcutKey = 16;

  public static final int ShortcutKeyAbility_kCallFuncSetCloudData = 20;

  public static final int ShortcutKeyAbility_kCallFuncSetVideoPushOperationIfByShortcutKey = 18;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeyAvtiveMeetWindow = 15;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseCloudRecord = 13;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseLocalRecord = 14;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseMicrophone = 10;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseScreenShare = 12;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseVideo = 11;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeySubscribe = 25;

  public static final int ShortcutKeyAbility_kCallFuncShortcutKeyUnSubscribe = 26;

  public static final int ShortcutKeyAbility_kCallFuncUpdateGlobalCheckedState = 6;

  public static final int ShortcutKeyAbility_kCallFuncUpdateRegisterGlobalShortcutKeyResult = 3;

  public static final int ShortcutKeyAbility_kCallFuncUpdateShortcutKey = 4;

  /**
   * Begin at 10000 and End at 10009 sit one step outside the eight global hotkey events, 10001 to
   * 10008. Each of those equals Begin plus one plus the item ID whose name matches. Microphone,
   * item 0, gives 10000 + 1 + 0 = 10001, and PauseResumeRecord, item 7, gives 10000 + 1 + 7 =
   * 10008.
   */
  public static final int ShortcutKeyAbility_kGlobalHotKeyEventBegin = 10000;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventCloudRecord = 10004;

  /**
   * A ninth global hotkey event following the same pattern would take 10009, which End already
   * holds.
   */
  public static final int ShortcutKeyAbility_kGlobalHotKeyEventEnd = 10009;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventLocalRecord = 10005;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventMeetWindow = 10006;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventMicrophone = 10001;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventOpenBeldaLio = 10007;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventPauseResumeRecord = 10008;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventScreenShare = 10003;

  public static final int ShortcutKeyAbility_kGlobalHotKeyEventVideo = 10002;

  /**
   * It takes 11 and continues the shortcut-key event run 0 to 11, even though it is declared apart
   * from the other events.
   */
  public static final int ShortcutKeyAbility_kShortcutKetDataChangeNotifyView = 11;

  /**
   * Control 1, Alt 2 and Shift 4 are distinct powers of two, so an OR of any of them can be split
   * back into its parts. Control with Shift gives 1 | 4 = 5, and 5 & 2 = 0 shows Alt is absent.
   */
  public static final int ShortcutKeyAbility_kShortcutKeyAlt = 2;

  /**
   * The _Mac modifiers reuse 1, 2 and 4 and add 8 for Option_Mac, so Command_Mac equals Alt and
   * Shift_Mac equals Shift. One switch cannot list a _Mac constant and its same-valued partner as
   * separate case labels.
   */
  public static final int ShortcutKeyAbility_kShortcutKeyCommand_Mac = 2;

  public static final int ShortcutKeyAbility_kShortcutKeyControl = 1;

  public static final int ShortcutKeyAbility_kShortcutKeyControl_Mac = 1;

  /**
   * Shortcut-key events 1 to 6 are each one more than the item ID with the matching name:
   * kShortcutKeyEventOpenOrCloseVideo is 2 and kShortcutKeyItemIdVideo is 1. PauseResumeRecord
   * follows the same rule at 8 against item 7, but event 7 itself is taken by
   * RegisterAllGlobalKey, so the rule does not hold for item 6.
   */
  public static final int ShortcutKeyAbility_kShortcutKeyEventAvtiveMeetWindow = 6;

  public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseCloudRecord = 4;

  public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseLocalRecord = 5;

  public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseMicrophone = 1;

  public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseScreenShare = 3;

  public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseVideo = 2;

  public static final int ShortcutKeyAbility_kShortcutKeyEventPauseResumeRecord = 8;

  public static final int ShortcutKeyAbility_kShortcutKeyEventRegisterAllGlobalKey = 7;

  public static final int ShortcutKeyAbility_kShortcutKeyEventShortcutKeyIsEditing = 9;

  public static final int ShortcutKeyAbility_kShortcutKeyEventShortcutKeySpaceKeyDown = 10;

  public static final int ShortcutKeyAbility_kShortcutKeyEventUpdateShortcutKeySettingDatas = 0;

  /**
   * Item IDs run 0 to 7, each used once, and Default at -1 lies outside that range.
   */
  public static final int ShortcutKeyAbility_kShortcutKeyItemIdCloudRecord = 3;

  /**
   * Default is -1, not 0, so an int left at Java's default of 0 reads as the microphone item.
   */
  public static final int ShortcutKeyAbility_kShortcutKeyItemIdDefault = -1;

  public static final int ShortcutKeyAbility_kShortcutKeyItemIdLocalRecord = 4;

  public static final int ShortcutKeyAbility_kShortcutKeyItemIdMicrophone = 0;

  public static final int ShortcutKeyAbility_kShortcutKeyItemIdOpenBeldaLio = 6;

  public static final int ShortcutKeyAbility_kShortcutKeyItemIdPauseResumeRecord = 7;

  public static final int ShortcutKeyAbility_kShortcutKeyItemIdScreenShare = 2;

  public static final int ShortcutKeyAbility_kShortcutKeyItemIdVideo = 1;

  public static final int ShortcutKeyAbility_kShortcutKeyItemIdWindow = 5;

  /**
   * Option_Mac is 8, the only modifier value with no non-Mac constant of the same number, so it
   * adds a fourth distinct bit. Control_Mac with Option_Mac gives 1 | 8 = 9.
   */
  public static final int ShortcutKeyAbility_kShortcutKeyOption_Mac = 8;

  public static final int ShortcutKeyAbility_kShortcutKeyShift = 4;

  public static final int ShortcutKeyAbility_kShortcutKeyShift_Mac = 4;
}
