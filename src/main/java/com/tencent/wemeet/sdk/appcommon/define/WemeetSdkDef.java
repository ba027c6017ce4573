/*
 * Defines the integer codes used across the meeting SDK for robot and role types, invitation
 * strategies and statuses, host changes, audio and video settings, client instance types, kick-out
 * reasons, media states and upgrade policies. Each group pairs an @IntDef annotation type with
 * public static final int constants. Every annotation has SOURCE retention, so it only lets
 * Android lint check annotated parameters, fields and return values and leaves nothing to inspect
 * at runtime. Many groups reuse the same small numbers, so an int's meaning depends on which
 * annotated API it passes through, not on its value alone.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only compile-time int constants and nested annotation types, with no instance state. The
 * Java compiler copies the value of each such constant into the code that reads it, so changing a
 * number here has no effect on other modules until they are recompiled.
 */
public class WemeetSdkDef {
    @IntDef({InMeetingTipsDisplayStyleBar, InMeetingTipsDisplayStyleAlert})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingTipsDisplayStyle {}
    /**
     * Robot type values 4..8 are unused: Melvitro is 9 and OpenMarketPlace is 10.
     */
    @IntDef({InMeetingRobotUserTypeDefault, InMeetingRobotUserTypeCloudRecord, InMeetingRobotUserTypeTogether, InMeetingRobotUserTypeWatchLive, InMeetingRobotUserTypeMelvitro, InMeetingRobotUserTypeOpenMarketPlace})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingRobotUserType {}

    @InMeetingRobotUserType
    public static final int InMeetingRobotUserTypeDefault = 0;   // 非机器人
    public static final int InMeetingRobotUserTypeCloudRecord = 1; // 云录制机器人
    public static final int InMeetingRobotUserTypeTogether = 2; // 一起看视频机器人
    public static final int InMeetingRobotUserTypeWatchLive = 3; // 观赛直播机器人
    public static final int InMeetingRobotUserTypeMelvitro = 9; // 元宝机器人
    public static final int InMeetingRobotUserTypeOpenMarketPlace = 10; // 应用开放
    // 会中提示展示形式
    @InMeetingTipsDisplayStyle
    public static final int InMeetingTipsDisplayStyleBar = 1;
    public static final int InMeetingTipsDisplayStyleAlert = 2;

    public static final int kMembersList = 0;
    public static final int kQuickOperationMenu = 1;
    public static final int kMembersBottom = 2;

    /**
     * With flag = true, lint also accepts bitwise OR combinations of the listed values, not just
     * single values. For example, hiding audio and video gives 2 | 4 = 6. Then (6 &
     * InMeetingUserInvisibleIm) is 0, so IM is still visible. Default is 0 and has no bit set, so
     * test for it with == 0, not with &.
     */
    @IntDef(flag = true, value = {InMeetingUserInvisibleDefault, InMeetingUserInvisibleMember, InMeetingUserInvisibleAudio, InMeetingUserInvisibleVideo, InMeetingUserInvisibleIm})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingUserInvisible {}
    @InMeetingUserInvisible
    public static final int InMeetingUserInvisibleDefault = 0; // 成员列表和会中消息都可见
    public static final int InMeetingUserInvisibleMember = 1;  // 成员列表不可见，会中消息可见
    public static final int InMeetingUserInvisibleAudio = 2;   // 音频不可见，其他可见
    public static final int InMeetingUserInvisibleVideo = 4;   // 视频不可见，其他可见
    /**
     * The four flags are distinct powers of two (1, 2, 4, 8), so combining them all gives 15. A
     * new flag has to use 16 or higher to stay out of the existing bits.
     */
    public static final int InMeetingUserInvisibleIm = 8;      // IM消息不可见，其他可见

    /**
     * There are two scene values. Undefined is 0, so an int field that was never set reads as the
     * undefined scene, not as Rooms.
     */
    @IntDef({kInviteSceneTypeUndefined, kInviteSceneTypeRooms})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteSceneType {}
    // 定义邀请场景类型，需要和后续新增的邀请场景区分开
    @InviteSceneType
    public static final int kInviteSceneTypeUndefined = 0;
    // 未定义类型，默认归属于 pc
    public static final int kInviteSceneTypeRooms = 1;
    // 会议室场景

    @IntDef({kInviteStrategyUndefined, kInviteStrategyPstn, kInviteStrategyVoip, kInviteStrategyPstnVoip, kInviteStrategyVoipPstn, kInviteStrategyWework, kInviteStrategyCallKit})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteStrategy {}
    // 定义邀约策略：指定媒体类型、是否加密、自定义参数传递、是否弹批注等
    @InviteStrategy
    public static final int kInviteStrategyUndefined = 0;
    // 未定义类型
    public static final int kInviteStrategyPstn = 1 ;
    // 仅邀请 pstn用户
    public static final int kInviteStrategyVoip = 2;
    // 仅邀请 Voip
    public static final int kInviteStrategyPstnVoip = 3;
    // 先呼叫 pstn，失败则尝试 Voip
    public static final int kInviteStrategyVoipPstn = 4;
    // 先发起 Voip 邀约，失败再尝试 pstn邀约
    public static final int kInviteStrategyWework = 5;
    // 调用企业微信唤醒、单人极速加入会议，废弃
    public static final int kInviteStrategyCallKit = 6;
    // 先呼起机器人电话，如果机器人电话呼起超时/失败，则客户端自己呼叫一次 PSTN或 VOIP
    public static final int kInviteStrategyRing = 7;
    // 普通邀约，邀约成功后不需要呼起

    @IntDef({kHostChangedReasonHostAssign, kHostChangedReasonSystemAssign, kHostChangedReasonReclaim, kHostChangedReasonHostKey})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostChangedReason {}
    /**
     * The annotation sits on the same line as the first constant, but it still applies only to
     * that field. The four reasons use the contiguous values 0 to 3, with HostAssign at 0.
     */
    @HostChangedReason public static final int kHostChangedReasonHostAssign = 0;
    public static final int kHostChangedReasonSystemAssign = 1;
    public static final int kHostChangedReasonReclaim = 2;
    public static final int kHostChangedReasonHostKey = 3;

    /**
     * The role list covers the contiguous values 0 to 8. kRoleTypeNULL is 0, so a zero-initialized
     * role field means no role.
     */
    @IntDef({
            kRoleTypeNULL,kRoleTypeHost,kRoleTypeCoHost,kRoleTypeNormalUser,kRoleTypeInsidePanelist,kRoleTypeOutsidePanelist,kRoleTypePanelist,kRoleTypeAttendee,kRoleTypeSIUser
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType {}
    @RoleType
    public static final int kRoleTypeNULL=0;
    public static final int kRoleTypeHost=1;             // 进会后role kRoleTypeHost，回复号码role kRoleTypeAdmin表示，该user 未进会
    public static final int kRoleTypeCoHost=2;
    public static final int kRoleTypeNormalUser=3;       // 对应会中的与会者
    public static final int kRoleTypeInsidePanelist=4;
    public static final int kRoleTypeOutsidePanelist=5;
    public static final int kRoleTypePanelist=6;         // 对应会中的参会者
    public static final int kRoleTypeAttendee=7;         // 对应会中的听会者
    public static final int kRoleTypeSIUser=8;

    /**
     * HostType uses 1 and 2 for the main host and co-host, the same numbers as kRoleTypeHost and
     * kRoleTypeCoHost. The two groups are still separate annotations. Lint reports an error if a
     * role constant is passed where a HostType value is required, even though the numbers match.
     */
    @IntDef({kHostTypeNULL,kHostTypeMain,kHostTypeCo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostType {}

    /**
     * Because kHostTypeNULL is 0, a host type field that has not been assigned reads as this value
     * until a real host type is stored.
     */
    @HostType public static final int kHostTypeNULL = 0;             // 异常情况（初始化情况）
    public static final int kHostTypeMain = 1;             // 主持人
    public static final int kHostTypeCo   = 2;             // 联席主持人

    // 查询json的类型，和C++侧保持同步
    @IntDef({kQueryItemById, kQueryItemByCode, kQueryListByBeginTime,
            kQueryListByLastModifyTime, kQueryMoreSubItemById, kQueryMoreSubItemByCode})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QueryListSubAction {}

    /**
     * These constants carry no annotation themselves. Their values are the contiguous range 0 to
     * 5. The two lookup styles, by id and by code, appear twice: 0/1 for a single item and 4/5 for
     * loading more sub-items. The two list queries sit between them at 2 and 3.
     */
    public static final int kQueryItemById = 0;
    public static final int kQueryItemByCode = 1;
    public static final int kQueryListByBeginTime = 2;
    public static final int kQueryListByLastModifyTime = 3;
    public static final int kQueryMoreSubItemById = 4;
    public static final int kQueryMoreSubItemByCode = 5;

    // 当前人员状态，和C++侧保持同步
    @IntDef({kUserStatusTypeNone, kUserStatusTypeJoin, kUserStatusTypeLeft,
            kUserStatusTypeUpdate, kUserStatusTypeKickOut, kUserStatusTypePermissionUp, kUserStatusTypePermissionDown,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserStatusType {}

    /**
     * The status values run 0 to 5, then 8 and 9. Code that reads these should compare against the
     * named constants rather than use the number as an index or range.
     */
    @UserStatusType public static final int kUserStatusTypeNone = 0;              // 无新增、新删除
    public static final int kUserStatusTypeJoin = 1;              // 入会
    public static final int kUserStatusTypeLeft = 2;              // 退会
    public static final int kUserStatusTypeUpdate = 3;            // 信息更新
    public static final int kUserStatusTypeKickOut = 4;           // 踢出会议
    public static final int kUserStatusTypeTimeoutLeft = 5;       // 由于网络问题离会
    /**
     * The permission changes use 8 and 9, which keeps them apart from the membership events (join,
     * leave, update, kick-out, timeout leave) at 1 to 5.
     */
    public static final int kUserStatusTypePermissionUp = 8;      // 用户提升权限
    public static final int kUserStatusTypePermissionDown = 9;    // 用户降低权限

    @IntDef({kMuteChannelStreamMode, kMuteSpeakerVolumeMode})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MuteAudioOutputMode {}

    /**
     * The numbers run opposite to the declaration order: the channel-stream mode is 1 and the
     * speaker-volume mode is 0. An int field that was never set defaults to 0, so it reads as
     * kMuteSpeakerVolumeMode, not as kMuteModeUnknown. An unknown state has to be stored as -1
     * explicitly.
     */
    @MuteAudioOutputMode public static final int kMuteChannelStreamMode = 1;  // windows调节系统音量mute
    public static final int kMuteSpeakerVolumeMode = 0;     // 其它平台调节扬声器mute
    public static final int kMuteModeUnknown = -1;

    @IntDef({kSystemMicModeUnknown, kSystemMicModeStandard, kSystemMicModeSpectrum, kSystemMicModeIsolation})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemMicMode {}
    /**
     * Unknown is -1 and Standard is 0. As with the mute modes, a zero-initialized field means
     * Standard, so an undetermined mode must be set to -1 on purpose.
     */
    @SystemMicMode public static final int kSystemMicModeUnknown = -1;
    public static final int kSystemMicModeStandard = 0;
    public static final int kSystemMicModeSpectrum = 1;
    public static final int kSystemMicModeIsolation = 2;

    @IntDef({kShareAudioChannelMono, kShareAudioChannelStereo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareAudioChannel {}

    /**
     * This group has no 0. An unset int field therefore holds a value outside the annotation list
     * instead of silently meaning mono or stereo.
     */
    @ShareAudioChannel public static final int kShareAudioChannelMono = 1;  // 1:表示单声道
    public static final int kShareAudioChannelStereo = 2;    // 2:表示立体声


    @IntDef({kAudioSystemEffectModeOff, kAudioSystemEffectModeOn, kAudioSystemEffectModeAuto})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioSystemEffectMode {}

    /**
     * The values are 0 for off, 1 for on and 2 for auto, the same three numbers used by
     * AudioSystemEffectLevelType below.
     */
    @AudioSystemEffectMode public static final int kAudioSystemEffectModeOff = 0;
    public static final int kAudioSystemEffectModeOn = 1;
    public static final int kAudioSystemEffectModeAuto = 2;

    
    @IntDef({AudioSystemEffectLevelTypeOff, AudioSystemEffectLevelTypeOn, AudioSystemEffectLevelTypeAuto})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioSystemEffectLevelType {}
    /**
     * These numbers are identical to the AudioSystemEffectMode constants (off 0, on 1, auto 2), so
     * a value keeps its number when moved from one group to the other. Lint still treats the two
     * annotations as distinct and reports an error if the constant names are mixed.
     */
    @AudioSystemEffectLevelType public static final int AudioSystemEffectLevelTypeOff = 0;
    public static final int AudioSystemEffectLevelTypeOn = 1;
    public static final int AudioSystemEffectLevelTypeAuto = 2;


    @IntDef({kAudioAnsModeDisable, kAudioAnsModeLow, kAudioAnsModeMedium, kAudioAnsModeHigh, kAudioAnsModeAuto})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioAnsMode {}
    /**
     * The noise suppression modes run 0 to 4, with 0 meaning disabled and 4 meaning auto. Each
     * position matches a value in AudioNsLevelType.
     */
    @AudioAnsMode public static final int kAudioAnsModeDisable = 0;
    public static final int kAudioAnsModeLow = 1;
    public static final int kAudioAnsModeMedium = 2;
    public static final int kAudioAnsModeHigh = 3;
    public static final int kAudioAnsModeAuto = 4;

    @IntDef({kAudioNsLevelTypeDisable, kAudioNsLevelTypeLow, kAudioNsLevelTypeMedium, kAudioNsLevelTypeHigh, kAudioNsLevelTypeAuto})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioNsLevelType {}
    /**
     * The level types repeat the AudioAnsMode numbering exactly (disable 0 up to auto 4). An equal
     * int in one group has the same position in the other.
     */
    @AudioNsLevelType public static final int kAudioNsLevelTypeDisable = 0;
    public static final int kAudioNsLevelTypeLow = 1;
    public static final int kAudioNsLevelTypeMedium = 2;
    public static final int kAudioNsLevelTypeHigh = 3;
    public static final int kAudioNsLevelTypeAuto = 4;

    @IntDef({kHangupReason_UserHangup, kHangupReason_CancelInvite, kHangupReason_HostKickOut, kHangupReason_InviteTimeout, kHangupReason_HeartTimeout, kHangupReason_SystemHangup,kHangupReason_KickOutEachOther})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HangupReason {}
    /**
     * The hangup reasons are the contiguous values 1 to 7. There is no 0, so a zero value is not a
     * listed reason.
     */
    @HangupReason public static final int kHangupReason_UserHangup = 1;
    public static final int kHangupReason_CancelInvite = 2;
    public static final int kHangupReason_HostKickOut = 3;
    public static final int kHangupReason_InviteTimeout = 4;
    public static final int kHangupReason_HeartTimeout = 5;
    public static final int kHangupReason_SystemHangup = 6;
    public static final int kHangupReason_KickOutEachOther = 7;

    @IntDef({kInviteStatusTypeInviting, kInviteStatusTypeFailed,kInviteStatusTypeRefused,kInviteStatusTypeInMeeting,kInviteStatusTypeCancelInvite, kInviteStatusTypeRefuse, kInviteStatusTypeConnectioFailure, kInviteStatusTypeUnknown, kInviteStatusTypeBusy, kInviteStatusTypeUnregistered, kInviteStatusTypeRouteUnreachable,kInviteStatusTypeRefusedAfterAnswered})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteStatusType {}
    /**
     * The annotation attaches to kInviteStatusTypeHangup, which is declared first. The status
     * codes form three numeric bands: small codes 1 to 19 plus 100, a 10100 to 10103 band, and a
     * band with 10200 and 10202 to 10204. Handlers should match on these exact values rather than
     * assume the codes are contiguous.
     */
    @InviteStatusType public static final int kInviteStatusTypeHangup = 10100;
    public static final int kInviteStatusTypeInviting = 1;
    public static final int kInviteStatusTypeFailed = 2;      // 拒接名单场景
    public static final int kInviteStatusTypeRefused = 3;     // 用户拒绝
    public static final int kInviteStatusTypeInMeeting = 4;
    public static final int kInviteStatusTypeCancelInvite = 5;
    public static final int kInviteStatusTypeRefuse = 6;
    public static final int kInviteStatusTypeBusy = 7;
    public static final int kInviteStatusTypeUnregistered = 8;
    public static final int kInviteStatusTypeRouteUnreachable = 9;
    public static final int kInviteStatusTypeConnectioFailure = 10;
    public static final int kInviteStatusTypeRefusedAfterAnswered = 11;
    public static final int kInviteStatusTypeWaitingAnswer = 12;
    public static final int kInviteStatusTypeTelecomOperatorsError = 13;
    public static final int kInviteStatusTypeUserJoined = 14;
    public static final int kInviteStatusTypeUserLeft = 15;
    public static final int kInviteStatusTypeInitReadyToCall = 16;
    public static final int kInviteStatusTypeCallkitError = 19;
    public static final int kInviteStatusTypeUnknown = 100;
    public static final int kInviteStatusTypeCalleeIsBusy = 10200;  //被叫方忙
    public static final int kInviteStatusTypeSystemBusy = 10101;  //系统忙：（任务繁忙等）
    public static final int kInviteStatusTypeTimeout = 10102;
    public static final int kInviteStatusTypeClientNoAnswer = 10103;  // 客户端主动挂断（未应答等）
    public static final int kInviteStatusTypeClientLowVersion = 10202;  //被叫方版本太低无法被呼叫
    public static final int kInviteStatusTypeClientAccountExpired = 10203;  //被叫方账号过期
    public static final int kInviteStatusTypeClientNotInviteAllowed = 10204;  //被叫方无法被邀请

    @IntDef({kAudioDenoiseNone, kAudioDenoiseDisable, kAudioDenoiseLow, kAudioDenoiseMedium, kAudioDenoiseHigh, kAudioDenoiseVoiceEnhancement})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioDenoiseMode {}
    /**
     * None is -1 and Disable is 0. This keeps "no setting made" apart from "denoise explicitly
     * turned off", and a zero-initialized field falls on Disable.
     */
    @AudioDenoiseMode public static final int kAudioDenoiseNone = -1;
    public static final int kAudioDenoiseDisable = 0;
    public static final int kAudioDenoiseLow = 1;
    public static final int kAudioDenoiseMedium = 2;
    public static final int kAudioDenoiseHigh = 3;
    public static final int kAudioDenoiseVoiceEnhancement = 4;

    @IntDef({kAudioConnectNone, kAudioConnectLocal, kAudioConnectPstn})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioConnectMode {}
    /**
     * The connect modes are 0 to 2. Zero means no audio connection, so an unassigned field reads
     * as not connected.
     */
    @AudioConnectMode public static final int kAudioConnectNone = 0;
    public static final int kAudioConnectLocal = 1;
    public static final int kAudioConnectPstn = 2;

    @IntDef({kVideoStreamSizeTypeBig, kVideoStreamSizeTypeMiddle, kVideoStreamSizeTypeSmall, kVideoStreamSizeTypeTiny})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoStreamSizeType {}
    /**
     * The size types run 1 to 4, and 0 is not used. An int field that was never set is therefore
     * not a valid stream size.
     */
    @VideoStreamSizeType public static final int kVideoStreamSizeTypeBig = 1;
    public static final int kVideoStreamSizeTypeMiddle = 2;
    public static final int kVideoStreamSizeTypeSmall = 3;
    public static final int kVideoStreamSizeTypeTiny = 4; // 参会成员应只有 big/small 流，sharebox 中可以使用middle/tiny 流


    /**
     * Unlike the other groups, the log level constants are declared before their annotation, and
     * their declaration order differs from their numbers. Sorted by value they are Fault 1, CPE 2,
     * Error 3, Warning 4, CP 5, INFO 6, Debug 7. Any comparison should use the values, not the
     * declaration order.
     */
    public static final int kLogLevelFault = 1;
    public static final int kLogLevelError = 3;
    public static final int kLogLevelWarning = 4;
    public static final int kLogLevelCPE = 2;
    public static final int kLogLevelCP = 5;
    public static final int kLogLevelINFO = 6;
    public static final int kLogLevelDebug = 7;
    @IntDef({kLogLevelFault, kLogLevelError, kLogLevelWarning, kLogLevelCPE, kLogLevelCP, kLogLevelINFO, kLogLevelDebug})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {}


    /**
     * The instance-type list includes the Harmony start and end markers alongside the concrete
     * Harmony values, so lint accepts those markers too wherever an InstanceType is required.
     */
    @IntDef({
            kInstanceTypeWin, kInstanceTypeMac, kInstanceTypeAndroid, kInstanceTypeIPhone, kInstanceTypeWeb,
            kInstanceTypeIPad, kInstanceTypeAPad, kInstanceTypeMiniProgram, kInstanceTypeMra, kInstanceTypeLinux,
            kInstanceTypeIPadPro, kInstanceTypeVisionPro, kInstanceTypeStoryBoard,
            kInstanceTypeControllerWin, kInstanceTypeControllerAndroid, kInstanceTypeControlleriOS,
            kInstanceTypeRoomsTouchWin, kInstanceTypeRoomsMac, kInstanceTypeRoomsAndroid,
            kInstanceTypeRobotForCloudRecord, kInstanceTypeRobotForLive, kInstanceTypeRobotForTogetherMode,
            kInstanceTypeRobotForOpenPlatform, kInstanceTypeRobotForMediaReview, kInstanceTypeMixDevice,
            kInstanceTypeCar, kInstanceTypeCarReserve1, kInstanceTypeCarReserve2, kInstanceTypeCarReserve3,
            kInstanceTypeCarReserve4, kInstanceTypeCarReserve5, kInstanceTypeHarmonyStart,
            kInstanceTypeHarmonyMobile, kInstanceTypeHarmonyPad, kInstanceTypeHarmonyPC,
            kInstanceTypeHarmonyCar, kInstanceTypeHarmonyWear, kInstanceTypeHarmonyVR,
            kInstanceTypeHarmonyTV, kInstanceTypeHarmonyEnd})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InstanceType {}
    /**
     * kInstanceTypeNone is 0 and is the value an unset int field holds. The concrete platforms
     * start at 1.
     */
    public static final int kInstanceTypeNone = 0;
    public static final int kInstanceTypeWin = 1;
    public static final int kInstanceTypeMac = 2;
    public static final int kInstanceTypeAndroid = 3;
    public static final int kInstanceTypeIPhone = 4;
    public static final int kInstanceTypeWeb = 5;
    public static final int kInstanceTypeIPad = 6;
    public static final int kInstanceTypeAPad = 7;
    public static final int kInstanceTypeMiniProgram = 8;
    public static final int kInstanceTypeMra = 9;
    public static final int kInstanceTypeLinux = 10;
    public static final int kInstanceTypeIPadPro = 11;
    public static final int kInstanceTypeVisionPro = 12;
    public static final int kInstanceTypeStoryBoard = 17;
    /**
     * The controller types use 30, 32 and 33, but they are declared before the rooms types at 20
     * to 22. The declaration order here is not the numeric order.
     */
    public static final int kInstanceTypeControllerWin = 30;
    public static final int kInstanceTypeControllerAndroid = 32;
    public static final int kInstanceTypeControlleriOS = 33;
    public static final int kInstanceTypeRoomsTouchWin = 20;
    public static final int kInstanceTypeRoomsMac = 21;
    public static final int kInstanceTypeRoomsAndroid = 22;
    public static final int kInstanceTypeMixDevice = 16;
    /**
     * kInstanceTypeRobotStart (50) and kInstanceTypeRobotEnd (70) bracket the robot values 51 to
     * 58. The car values 40 to 45 are declared between these two markers but are numerically below
     * 50, so they lie outside the robot range.
     */
    public static final int kInstanceTypeRobotStart = 50;
    public static final int kInstanceTypeRobotForCloudRecord = 51;                     // 云录制端
    public static final int kInstanceTypeRobotForLive = 52;                            // 直播拉流端
    public static final int kInstanceTypeRobotForTogetherMode = 53;                    // 并发会议端
    public static final int kInstanceTypeRobotForSubtitle = 54;                    // 字幕机器人端
    public static final int kInstanceTypeRobotForMiniProgram = 55;                     // 小程序录制机器人端
    public static final int kInstanceTypeRobotForMediaReview = 56;                     // 音视频内容审核机器人端
    public static final int kInstanceTypeRobotForOpenPlatform = 57;                    // 应用开放机器人端
    public static final int kInstanceTypeRobotForEcologicalMeeting = 58;               // 生态会议机器人端
    public static final int kInstanceTypeCar = 40;
    public static final int kInstanceTypeCarReserve1 = 41;
    public static final int kInstanceTypeCarReserve2 = 42;
    public static final int kInstanceTypeCarReserve3 = 43;
    public static final int kInstanceTypeCarReserve4 = 44;
    public static final int kInstanceTypeCarReserve5 = 45;
    public static final int kInstanceTypeRobotEnd = 70;
    // Harmony
    public static final int kInstanceTypeHarmonyStart = 80;
    /**
     * The Harmony values 81 to 87 sit between kInstanceTypeHarmonyStart (80) and
     * kInstanceTypeHarmonyEnd (90), clear of the robot bracket that ends at 70.
     */
    public static final int kInstanceTypeHarmonyMobile = 81;
    public static final int kInstanceTypeHarmonyPad = 82;
    public static final int kInstanceTypeHarmonyPC = 83;
    public static final int kInstanceTypeHarmonyCar = 84;
    public static final int kInstanceTypeHarmonyWear = 85;
    public static final int kInstanceTypeHarmonyVR = 86;
    public static final int kInstanceTypeHarmonyTV = 87;
    public static final int kInstanceTypeHarmonyEnd = 90;
    /**
     * kInstanceTypeEnd is 91, one above the Harmony end marker. It is therefore larger than every
     * other instance type value declared here.
     */
    public static final int kInstanceTypeEnd = 91;

    @IntDef({kWeworkEnterpriseUser, kVirutalWeworkEnterpriseUser})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeworkUserType {}

    /**
     * The two Wework-prefixed names reuse numbers from this group: kWeworkEnterpriseUser equals
     * kAssociateTypeUnknown (0), and kVirutalWeworkEnterpriseUser equals kVoipUserIndependent (1).
     * Lint accepts either name, but at runtime the int alone cannot tell which meaning was
     * intended.
     */
    @IntDef({kVirutalWeworkEnterpriseUser, kWeworkEnterpriseUser, kVoipUserIndependent, kPstnUserIndependent, kVoipUserAssociateScreen,
            kPstnUserAssociateAudio, kPstnUserAssociateVideo, kPstnUserAssociateSip, kVoipUserAssociateVirtual,kMraUserIndependent,kWeworkUser})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserAssociateType {}
    public static final int kAssociateTypeUnknown = 0;
    public static final int kVirutalWeworkEnterpriseUser = 1;
    public static final int kWeworkEnterpriseUser = 0;
    public static final int kVoipUserIndependent = 1;
    public static final int kPstnUserIndependent = 2;
    public static final int kVoipUserAssociateScreen = 3;
    public static final int kPstnUserAssociateAudio = 5;
    public static final int kPstnUserAssociateVideo = 6;
    public static final int kPstnUserAssociateSip = 7;
    /**
     * The last three associate types are declared in descending order (10, 9, 8), which again
     * differs from their numeric order. Matching should use the names.
     */
    public static final int kVoipUserAssociateVirtual = 10;
    public static final int kMraUserIndependent = 9;
    public static final int kWeworkUser = 8;

    @IntDef({kCancelAllInvitation, kOnlyCancelSelfInvitation})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BatchCancelInviteType {}
    /**
     * Cancelling all invitations is 1, and cancelling only one's own is 0. A zero-initialized
     * field therefore selects the narrower own-invitations case.
     */
    @BatchCancelInviteType public static final int kCancelAllInvitation = 1;
    public static final int kOnlyCancelSelfInvitation = 0;

    @IntDef({kFromUnknown, kFromSchedule, kFromInvite})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserInviteFromType {}
    /**
     * The invite source is 0 when unknown, 1 when it comes from a schedule and 2 when it comes
     * from an invite. An unset field reads as unknown.
     */
    @UserInviteFromType public static final int kFromUnknown = 0;
    public static final int kFromSchedule = 1;
    public static final int kFromInvite = 2;

    @IntDef({kAudioDeviceUnspecified, kAudioDeviceBuiltin, kAudioDeviceAux, kAudioDeviceUsb, kAudioDeviceBluetooth, kAudioDeviceHdmi})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioDeviceType {}
    /**
     * The device types run contiguously from 0 (unspecified) to 5. An unassigned field reads as
     * unspecified.
     */
    @AudioDeviceType public static final int kAudioDeviceUnspecified = 0;
    public static final int kAudioDeviceBuiltin = 1;
    public static final int kAudioDeviceAux = 2;
    public static final int kAudioDeviceUsb = 3;
    public static final int kAudioDeviceBluetooth = 4;
    public static final int kAudioDeviceHdmi = 5;

    @IntDef({kAudioDriverStatusNone, kAudioDriverStatusNotWork, kAudioDriverStatusReboot, kAudioDriverStatusResume, kAudioDriverStatusNoCallback})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioDriverStatus {}
    /**
     * The driver statuses use 0 to 4, with 0 meaning none.
     */
    @AudioDriverStatus public static final int kAudioDriverStatusNone = 0;
    public static final int kAudioDriverStatusNotWork = 1;
    public static final int kAudioDriverStatusReboot = 2;
    public static final int kAudioDriverStatusResume = 3;
    public static final int kAudioDriverStatusNoCallback = 4;
    /**
     * kAudioMusicMode (100) is declared next to the driver statuses but is not in the
     * AudioDriverStatus list. Lint does not accept it where that annotation is required.
     */
    public static final int kAudioMusicMode = 100;

    @IntDef({kAudioOutputMute, kAudioOutputNormal})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioOutputMute {}
    /**
     * Muted is 0 and normal output is 1. A zero-initialized field therefore reads as muted, not
     * normal.
     */
    @AudioOutputMute public static final int kAudioOutputMute = 0;
    public static final int kAudioOutputNormal = 1;

    @IntDef({kKickOutReasonNone, kKickOutReasonKicked, kKickOutReasonDissolveMeeting,
            kKickOutReasonMultiClient, kKickOutReasonRemoveAssociate,
            kKickOutReasonDissolveByServer,kKickOutReasonDissolveBecauseViolation,kKickOutReasonCancelMeeting,kKickOutReasonAccounttPasswordModify,
            kKickOutReasonFreeMeetingDissolve, kKickOutReasonAccountDisabled})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KickOutReasonCode {}
    /**
     * The listed kick-out reasons run 0 to 8, then 10 and 11. The codes declared after them (12,
     * 4014, 4015, 14, 16, 17, 18, 100) are not in the KickOutReasonCode list. Lint rejects those
     * names where that annotation is required, so they can only be handled as plain ints compared
     * against these constants.
     */
    @KickOutReasonCode public static final int kKickOutReasonNone = 0;
    public static final int kKickOutReasonKicked = 1;        //被主持人请出去
    public static final int kKickOutReasonDissolveMeeting = 2;        // 主持人解散会议
    public static final int kKickOutReasonMultiClient = 3;          //与其他设备连接
    public static final int kKickOutReasonRemoveAssociate = 4;   //其他设备移除关联
    public static final int kKickOutReasonDissolveByServer = 5;  // 由于被gw“do_room_forcedismiss”请求解散会议
    public static final int kKickOutReasonDissolveBecauseViolation = 6;  //由于违章解散会议
    public static final int kKickOutReasonCancelMeeting = 7;  //由于取消预定会议
    public static final int kKickOutReasonAccounttPasswordModify = 8;  //由于账号密码修改
    public static final int kKickOutReasonFreeMeetingDissolve = 10;  //由于免费用户离开会议后会议无人被解散
    public static final int kKickOutReasonAccountDisabled = 11;  //由于管理后台禁用用户账号
    public static final int kKickOutReasonUserDeleted = 12;  //由于管理后台删除用户账号
    public static final int kKickOutReasonViolation = 4015;  //由于服务器检测到风控正在驱逐
    public static final int kKickOutReasonAuthViolation = 4014;  //由于服务器检测到风控已经驱逐


    public static final int kKickOutReasonOtherInstanceSendAllLeave = 14; //其他设备上报退出会议，接收者会收到该退会码通知离会
    public static final int kKickOutReasonInMeetingMultiClient = 16; //用户在另一个端扫码进房，通知离会
    public static final int kKickOutReasonWeWorkTimeOver = 17;    // 原企微用户免费版会议到时间踢出会议
    public static final int kKickOutReasonFailOver = 18;    // 故障搬迁踢出会议
    public static final int kKickOutReasonRoomTimeout = 100;

    @IntDef({kMediaStateNone, kMediaStateOff, kMediaStateOn, kMediaStateAudioDisconnected})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaState {}
    /**
     * None is -1, off is 0 and on is 1. A zero-initialized state reads as off, not as unknown. The
     * audio-disconnected value 2 is a separate case from plain on.
     */
    public static final int kMediaStateNone = -1;
    public static final int kMediaStateOn = 1;
    public static final int kMediaStateOff = 0;
    public static final int kMediaStateAudioDisconnected = 2; // media 是音频，并未连上服务端，UI 可展示disabled状态，媒体状态表面开启，实质并未开启

    @IntDef(flag = true, value = {
            kMediaStateChangedTypeNone,
            kMediaStateChangedTypeAudioDeviceConnect,
            kMediaStateChangedTypeAudioOn,
            kMediaStateChangedTypeVideoOn,
            kMediaStateChangedTypeAudioDeviceDisconnect,
            kMediaStateChangedTypeAudioOff,
            kMediaStateChangedTypeVideoOff
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaStateChangedType {}
    /**
     * This is a bit-flag group. The six change flags are the powers of two 1 to 32, and 0 means
     * nothing changed. On and off use different bits, so one mask can report several changes at
     * once. For example, AudioOn | VideoOff = 2 | 32 = 34, and (34 &
     * kMediaStateChangedTypeVideoOn) is 0.
     */
    @MediaStateChangedType public static final int kMediaStateChangedTypeNone = 0;
    public static final int kMediaStateChangedTypeAudioDeviceConnect = 1;
    public static final int kMediaStateChangedTypeAudioOn = 2;
    public static final int kMediaStateChangedTypeVideoOn = 4;
    public static final int kMediaStateChangedTypeAudioDeviceDisconnect = 8;
    public static final int kMediaStateChangedTypeAudioOff = 16;
    public static final int kMediaStateChangedTypeVideoOff = 32;

    @IntDef({
            kMediaStatusReasonTypeInitiative,
            kMediaStatusTypePassivity
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaStatusReasonType {}
    /**
     * The reason is 1 for a change the user made and 2 for one the user did not make. There is no
     * 0 value.
     */
    @MediaStatusReasonType public static final int kMediaStatusReasonTypeInitiative = 1;  // 用户状态改变
    public static final int kMediaStatusTypePassivity = 2;  //非用户主动

    @IntDef({
            kMediaTypeAudio,
            kMediaTypeVideo,
            kMediaTypeShare,
            kMediaTypeWhiteboard,
            kMediaTypeWebAppCollaboration
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {}
    /**
     * The media types use 1 to 4 and then 6.
     */
    @MediaType public static final int kMediaTypeAudio = 1;
    public static final int kMediaTypeVideo = 2;
    public static final int kMediaTypeShare = 3;
    public static final int kMediaTypeWhiteboard= 4;
    public static final int kMediaTypeWebAppCollaboration = 6;

    @IntDef({
            kSwitchMediaStreamShareScreenStatusNone,
            kSwitchMediaStreamShareScreenStatusSelfHold,
            kSwitchMediaStreamShareScreenStatusShareNext
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchMediaStreamShareScreenStatus {}
    /**
     * The three share-switch statuses are 0 to 2. Zero means neither pausing one's own share nor
     * moving on to the next share in the queue.
     */
    @SwitchMediaStreamShareScreenStatus public static final int kSwitchMediaStreamShareScreenStatusNone = 0;
    public static final int kSwitchMediaStreamShareScreenStatusSelfHold = 1; // 本人暂停共享
    public static final int kSwitchMediaStreamShareScreenStatusShareNext = 2; // 从共享队列继续共享

    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiDeviceAVLocalConnectExposureScene {}

    @IntDef({
            kLimitStateNone,
            kLimitStateMaxUpStream,
            kLimitStateMaxUpStreamNoToast,
            kLimitStateGoInQueueSuccess,
            kLimitStateGoInQueueFailedQueueFull
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LimitState {}
    /**
     * The limit states are 0, 1, 11, 111 and 112. They are far from contiguous, so they should
     * only be matched by name, never treated as a range or used as an array index.
     */
    @LimitState public static final int kLimitStateNone = 0;
    public static final int kLimitStateMaxUpStream = 1; // 达到最大上麦人数限制 需要展示toast
    public static final int kLimitStateMaxUpStreamNoToast = 11; // 达到最大上麦人数限制 不单独展示toast
    public static final int kLimitStateGoInQueueSuccess = 111; // 进入排队成功
    public static final int kLimitStateGoInQueueFailedQueueFull = 112; // 排队人数到达上限，无法继续排队

    @IntDef({
            kPackageUpgradePolicyBegin,
            kPackageUpgradePolicyNone,
            kPackageUpgradePolicyOptional,
            kPackageUpgradePolicyMandatory,
            kPackageUpgradePolicySilent,
            kPackageUpgradePolicyOrigin,
            kPackageUpgradePolicyManual,
            kPackageUpgradePolicyOptionalQuateZoOnlyOnce,
            kPackageUpgradePolicyOptionalAfterEveryMeeting,
            kPackageUpgradePolicyMandatoryQuateZo,
            kPackageUpgradePolicyArchConflict,
            kPackageUpgradePolicyEnd
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PackageUpgradePolicyType {}
    /**
     * Begin (-1) and End (10) bracket the real policies 0 to 9. For example, ArchConflict at 9
     * satisfies Begin < p < End, while End itself at 10 does not. A new policy would need to go
     * below End, with End moved up to keep that bracket.
     */
    @PackageUpgradePolicyType public static final int kPackageUpgradePolicyBegin = -1;
    public static final int kPackageUpgradePolicyNone = 0;                            // 没有升级包
    public static final int kPackageUpgradePolicyOptional = 1;                        // 可选升级
    public static final int kPackageUpgradePolicyMandatory = 2;                       // 强制升级
    public static final int kPackageUpgradePolicySilent = 3;                          // 静默升级
    public static final int kPackageUpgradePolicyOrigin = 4;                          // 客户端使用默认处理
    public static final int kPackageUpgradePolicyManual = 5;                          // 不升级
    public static final int kPackageUpgradePolicyOptionalQuateZoOnlyOnce = 6;    // 当天首次会议结束后可选升级
    public static final int kPackageUpgradePolicyOptionalAfterEveryMeeting = 7;       // 每次会议结束后可选升级
    public static final int kPackageUpgradePolicyMandatoryQuateZo = 8;           // 会议结束后强制升级
    public static final int kPackageUpgradePolicyArchConflict = 9;                    // 架构冲突
    public static final int kPackageUpgradePolicyEnd = 10;

    @IntDef({kSubGroupTypeNone, kSubGroupTypeVoiceChain})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubGroupType {}
    /**
     * Zero means no sub-group and 1 means a voice chain. An unset field reads as no sub-group.
     */
    @SubGroupType public static final int kSubGroupTypeNone = 0;
    public static final int kSubGroupTypeVoiceChain = 1;

    @IntDef({kInMeetingUserTypeVoip, kInMeetingUserTypePstn})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InMeetingUserType {}
    /**
     * The user types are 1 and 2, and 0 is not used. A zero-initialized field is neither VoIP nor
     * PSTN.
     */
    @InMeetingUserType public static final int kInMeetingUserTypeVoip = 1;// 设备同时用于直接连接音视频系统并共享内容
    public static final int kInMeetingUserTypePstn = 2; // 联入音视频系统，不连接内容系统，是纯语音设备，该用户还有一个内容系统设备与其关联
}
