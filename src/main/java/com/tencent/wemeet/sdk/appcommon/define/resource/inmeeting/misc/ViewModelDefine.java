/*
 * Defines the integer codes used by in-meeting view-model code: task-removal actions, multi-device
 * scenes and buttons, AI and sharing permissions, dialog statistics, meeting-info shortcut
 * actions, window, layout and meeting-mode types, tip types, priorities and actions, status-bar
 * actions, audio modes, join sources, alert and error kinds, and meeting states and actions. Most
 * families pair a run of public static final int values with a nested @IntDef annotation type. Its
 * SOURCE retention lets Android lint check annotated ints at build time and leaves nothing at run
 * time. The class holds no state and no methods, and callers store and pass the bare numbers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The class declares no constructor, so it gets Java's default public one, but an instance carries
 * nothing. Every member is a static constant or a nested annotation type, read as
 * ViewModelDefine.Name.
 */
public class ViewModelDefine {

    /**
     * Because of SOURCE retention, javac drops this annotation after compiling. Lint can then warn
     * when a name outside these three reaches a parameter or field annotated with
     * ActionOnTaskRemoveActionOnTaskRemove. An int built by arithmetic or read from elsewhere is
     * never checked at run time, so receiving code still sees whatever number arrives.
     */
    @IntDef({
            ActionOnTaskRemove_kActionDefault,
            ActionOnTaskRemove_kActionNone,
            ActionOnTaskRemove_kActionStop})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionOnTaskRemoveActionOnTaskRemove {
    }

    /**
     * These three codes run 0, 1, 2 with no gap. A static final int initialised with a literal is
     * a compile-time constant that javac copies into each class that reads it. If one of these
     * numbers changes, callers compiled earlier keep using the old number until they are rebuilt.
     */
    public static final int ActionOnTaskRemove_kActionDefault = 0;
    public static final int ActionOnTaskRemove_kActionNone = 1;
    public static final int ActionOnTaskRemove_kActionStop = 2;

    /**
     * Only two scenes are listed. A third scene needs both a new constant and a new entry in these
     * braces, or lint will reject the new name wherever MultiDeviceManageLogOutScene is required.
     */
    @IntDef({
            MultiDeviceManage_kLogOutSceneInMeeting,
            MultiDeviceManage_kLogOutSceneOther})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiDeviceManageLogOutScene {
    }

    /**
     * In-meeting is 0 and the other scene is 1. A zero-initialised int field therefore already
     * reads as the in-meeting scene before anything assigns it.
     */
    public static final int MultiDeviceManage_kLogOutSceneInMeeting = 0;
    public static final int MultiDeviceManage_kLogOutSceneOther = 1;

    /**
     * One int carries both visibility and clickability. This family is separate from the
     * button-type codes further down, even though both describe the same device buttons.
     */
    @IntDef({
            MultiDeviceManage_kStatusVisibleAndClickable,
            MultiDeviceManage_kStatusVisibleAndNotClickable,
            MultiDeviceManage_kStatusUnVisible})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiDeviceManageDeviceButtonStatus {
    }

    /**
     * Values 0 and 1 both mean the control is shown and differ only in whether it reacts to taps.
     * Value 2 covers the hidden case, with no separate clickable flag.
     */
    public static final int MultiDeviceManage_kStatusVisibleAndClickable = 0; //控件可见，且可点击
    public static final int MultiDeviceManage_kStatusVisibleAndNotClickable = 1; //控件可见，不可点击
    public static final int MultiDeviceManage_kStatusUnVisible = 2; //控件不可见


    /**
     * The button type says which button a status or tap refers to. It is kept apart from
     * MultiDeviceManageDeviceButtonStatus, whose numbers overlap: 2 is hidden there but kick-out
     * here.
     */
    @IntDef({
            MultiDeviceManage_kButtonTypeLogout,
            MultiDeviceManage_kButtonTypeKickOut})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiDeviceManageDeviceButtonType {
    }

    /**
     * Numbering starts at 1, not 0. A Java int field left at its default of 0 matches neither
     * listed button type, so an unassigned type can be told apart from log-out and kick-out.
     */
    public static final int MultiDeviceManage_kButtonTypeLogout = 1; //"退出登录"按钮
    public static final int MultiDeviceManage_kButtonTypeKickOut = 2; //"踢出会议"按钮

    /**
     * Lint accepts only the enable and disable names for an int annotated with
     * wemeetOpenAiSiAuthorityAllowOpenAiSi.
     */
    @IntDef({
            OpenAiSiAuthority_kAllowOpenAiSiEnable,
            OpenAiSiAuthority_kAllowOpenAiSiDisable})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAiSiAuthorityAllowOpenAiSi {
    }

    /**
     * Enable is 1 and disable is 2, so 0 is not a listed value here. A default-initialised field
     * therefore reads as neither state, unlike the share-authority family below.
     */
    public static final int OpenAiSiAuthority_kAllowOpenAiSiEnable = 1;
    public static final int OpenAiSiAuthority_kAllowOpenAiSiDisable = 2;

    /**
     * The numbering here differs from the AI permission above. Both use 1 for enable, but disable
     * is 0 here and 2 there, so a value from one family cannot be fed to the other. A stored 2
     * would mean disable there and nothing listed here.
     */
    @IntDef({
            ShareAuthority_kAllowShareOpenAppDisable,
            ShareAuthority_kAllowShareOpenAppEnable})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetShareAuthorityAllowShareOpenApp {
    }

    /**
     * Disable is 0, so an int field that was never assigned reads as disable, and enable has to be
     * set explicitly as 1.
     */
    public static final int ShareAuthority_kAllowShareOpenAppDisable = 0;
    public static final int ShareAuthority_kAllowShareOpenAppEnable = 1;

    /**
     * The annotation has a single allowed name, so lint accepts only Calling_kCancelCalling for an
     * int carrying wemeetCallingAction.
     */
    @IntDef({
            Calling_kCancelCalling})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCallingAction {
    }

    /**
     * Cancel-calling is 0, the same as a default int, so a zero value cannot show whether the
     * action was set on purpose.
     */
    public static final int Calling_kCancelCalling = 0;//取消呼叫

    /**
     * The trailing comma inside the braces is allowed by Java array-initialiser syntax and does
     * not add an element. The annotation still lists one value.
     */
    @IntDef({
            SecurityTips_kActionSecurityTipsClose,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSecurityTipsAction {
    }

    /**
     * This close code is 0. The separate InMeeting_kActionSecurityTipsClose further down is 0x23,
     * which is 35, so the two close codes are not interchangeable across their families.
     */
    public static final int SecurityTips_kActionSecurityTipsClose = 0;//关闭安全提示

    /**
     * Dialog types for dialog statistics run 0 to 4 without gaps. 0 is the default, so an unset
     * field falls into the unknown bucket.
     */
    @IntDef({
            MeetingDialogStat_kDialogUnknown,
            MeetingDialogStat_kDialogChats,
            MeetingDialogStat_kDialogMembers,
            MeetingDialogStat_kDialogUserChangeName,
            MeetingDialogStat_kDialogTortaRaAssistant})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDialogStatDialogType {
    }

    /**
     * The fallback value 0 is listed in the annotation, so lint treats unknown as a valid dialog
     * type rather than an error.
     */
    public static final int MeetingDialogStat_kDialogUnknown = 0; //默认值
    public static final int MeetingDialogStat_kDialogChats = 1; //会中聊天
    public static final int MeetingDialogStat_kDialogMembers = 2; //与会人员界面
    public static final int MeetingDialogStat_kDialogUserChangeName = 3; //与会者改名
    public static final int MeetingDialogStat_kDialogTortaRaAssistant = 4; //元宝AI助理

    /**
     * The dismiss reason records how one of the dialogs above was closed. It pairs with
     * wemeetMeetingDialogStatDialogType, and both families start their real entries at 1.
     */
    @IntDef({
            MeetingDialogStat_kDismissReasonUnknown,
            MeetingDialogStat_kDismissReasonCloseButton,
            MeetingDialogStat_kDismissReasonDragTitle,
            MeetingDialogStat_kDismissReasonDragContent,
            MeetingDialogStat_kDismissReasonBackPressed})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDialogStatDismissReason {
    }

    /**
     * Unknown is 0 and the four concrete reasons take 1 to 4. The two drag cases are kept apart:
     * dragging the title is 2 and dragging the content is 3.
     */
    public static final int MeetingDialogStat_kDismissReasonUnknown = 0;
    public static final int MeetingDialogStat_kDismissReasonCloseButton = 1; //关闭按钮点击
    public static final int MeetingDialogStat_kDismissReasonDragTitle = 2; //拖动标题消失
    public static final int MeetingDialogStat_kDismissReasonDragContent = 3; //拖动内容消失
    public static final int MeetingDialogStat_kDismissReasonBackPressed = 4; //返回操作

    /**
     * Only two window kinds exist for the meeting-info shortcut, hover and pop.
     */
    @IntDef({
            MeetingInfoShortcut_kHoverWindow,
            MeetingInfoShortcut_kPopWindow})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingInfoShortcutWindowType {
    }

    /**
     * Hover is 1 and pop is 2, so 0 is not a listed window type and an unassigned int matches
     * neither window.
     */
    public static final int MeetingInfoShortcut_kHoverWindow = 1;  //会议信息悬浮窗口
    public static final int MeetingInfoShortcut_kPopWindow = 2;    //会议信息Pop窗口

    /**
     * The annotation lists nine shortcut actions and ends with a trailing comma, which adds
     * nothing.
     */
    @IntDef({
            MeetingInfoShortcut_kActionCopyMeetingCode,
            MeetingInfoShortcut_kActionCopyMeetingUrl,
            MeetingInfoShortcut_kActionQRCodeShare,
            MeetingInfoShortcut_kActionSetWindowType,
            MeetingInfoShortcut_kActionMeetingInfoClick,
            MeetingInfoShortcut_kActionNetworkStateClick,
            MeetingInfoShortcut_kActionNetworkDetect,
            MeetingInfoShortcut_kActionRouteToHostHomePage,
            MeetingInfoShortcut_kActionPageWillDismiss,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingInfoShortcutAction {
    }

    /**
     * These codes are written in hex but are plain ints: 0x1 to 0x9 equal decimal 1 to 9,
     * contiguous, with 0 unused. The set-window-type action, 0x4, pairs with the 1 or 2 window
     * values above.
     */
    public static final int MeetingInfoShortcut_kActionCopyMeetingCode = 0x1;   // 复制会议号
    public static final int MeetingInfoShortcut_kActionCopyMeetingUrl = 0x2;    // 复制会议链接
    public static final int MeetingInfoShortcut_kActionQRCodeShare = 0x3;       // 界面分享
    public static final int MeetingInfoShortcut_kActionSetWindowType = 0x4;     // 设置窗口类型
    public static final int MeetingInfoShortcut_kActionMeetingInfoClick = 0x5;  // 会议信息界面点击
    public static final int MeetingInfoShortcut_kActionNetworkStateClick = 0x6; // 窗口网络图标点击
    public static final int MeetingInfoShortcut_kActionNetworkDetect = 0x7;     // 窗口网络检测点击
    public static final int MeetingInfoShortcut_kActionRouteToHostHomePage = 0x8; // 跳转到主体首页
    public static final int MeetingInfoShortcut_kActionPageWillDismiss = 0x9;   // 界面即将消失

    /**
     * Main and secondary windows are the only listed window types, taking 0 and 1.
     */
    @IntDef({
            InMeetingBase_kMainWindow,
            InMeetingBase_kSecondaryWindow})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingBaseWindowType {
    }

    /**
     * The main window is 0, so a window-type field that was never assigned reads as the main
     * window.
     */
    public static final int InMeetingBase_kMainWindow = 0;  //主会议窗口
    public static final int InMeetingBase_kSecondaryWindow = 1; //辅会议窗口

    /**
     * The layout list includes the end marker, so lint accepts InMeetingBase_kLayoutTypeEnd
     * wherever a wemeetInMeetingBaseLayoutType is expected.
     */
    @IntDef({
            InMeetingBase_kLayoutTypeList,
            InMeetingBase_kLayoutTypePresenter,
            InMeetingBase_kLayoutTypeGrid,
            InMeetingBase_kLayoutTypeCustom,
            InMeetingBase_kLayoutTypeHybrid,
            InMeetingBase_kLayoutTypeEmbeddedWeb,
            InMeetingBase_kLayoutTypeEnd})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingBaseLayoutType {
    }

    /**
     * Layout codes run 0 to 6 in declaration order, with no gaps.
     */
    public static final int InMeetingBase_kLayoutTypeList = 0;  //列表
    public static final int InMeetingBase_kLayoutTypePresenter = 1; //演讲者
    public static final int InMeetingBase_kLayoutTypeGrid = 2;  //分屏
    public static final int InMeetingBase_kLayoutTypeCustom = 3;    //自定义
    /**
     * Hybrid (4) and embedded web (5) carry no description, but their values sit inside the same
     * contiguous range as the described layouts.
     */
    public static final int InMeetingBase_kLayoutTypeHybrid = 4;
    public static final int InMeetingBase_kLayoutTypeEmbeddedWeb = 5;
    /**
     * End is 6, one past embedded web, so it equals the number of real layouts 0 through 5.
     */
    public static final int InMeetingBase_kLayoutTypeEnd = 6;


    //会议模式
    @IntDef({
            // Like the layout list, this list includes the end value and ends with a trailing
            // comma that adds no element.
            InMeetingBase_kMeetingModeNormal,
            InMeetingBase_kMeetingModeScreenShare,
            InMeetingBase_kMeetingModeWaitScreenShare,
            InMeetingBase_kMeetingModeEnd,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingBaseMeetingMode {
    }

    /**
     * Modes run 0 to 3. Normal, 0, is what an unassigned int holds.
     */
    public static final int InMeetingBase_kMeetingModeNormal = 0;           // 正常会议模式
    public static final int InMeetingBase_kMeetingModeScreenShare = 1;      // 屏幕共享模式
    public static final int InMeetingBase_kMeetingModeWaitScreenShare = 2;  // 等待屏幕共享模式
    /**
     * End is 3, one past waiting-for-screen-share (2), so it matches the count of the three modes
     * above it.
     */
    public static final int InMeetingBase_kMeetingModeEnd = 3;              // 停止类型

    //安全提示类型
    @IntDef({
            // This annotation borrows three tip content-type constants declared further down, with
            // values 19, 18 and 17. A static final compile-time constant can be named in an
            // annotation anywhere in its class, so declaration order does not matter here.
            InMeetingTips_kInMeetingTipsVoiceprintEnhance,
            InMeetingTips_kInMeetingTipsWebinarCountDown,
            InMeetingTips_kInMeetingTipsMultiDevices,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingTipsSecurityTipsType {
    }

    //套餐权益卡到期提醒被关闭的原因类型
    @IntDef({
            // These reasons cover the capacity-card reminder. They are distinct from the
            // capacity-card action codes, which use 7 to 11.
            InMeetingTips_kCapacityCardReminderDismissReasonCloseUnknown,
            InMeetingTips_kCapacityCardReminderDismissReasonCloseButton,
            InMeetingTips_kCapacityCardReminderDismissReasonRedeemCard,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingTipsCapacityCardReminderDismissReason {
    }

    /**
     * Values run 0 to 2. 0 is the unknown reason, so a default int reads as unknown rather than as
     * a button close.
     */
    public static final int InMeetingTips_kCapacityCardReminderDismissReasonCloseUnknown = 0;       // 未知原因关闭
    public static final int InMeetingTips_kCapacityCardReminderDismissReasonCloseButton = 1;        // 点击关闭按钮关闭
    public static final int InMeetingTips_kCapacityCardReminderDismissReasonRedeemCard = 2;        // 权益卡兑换被关闭

    //提示项的优先级
    @IntDef({
            // Tip priorities use their own numbering. The multi-device tip is priority 0 but
            // content type 17, and cloud recording is priority 4 but content type 5, so a priority
            // must not be stored where a content type is expected.
            InMeetingTips_kInMeetingTipsPriorityMultiDevices,
            InMeetingTips_kInMeetingTipsPriorityMember,
            InMeetingTips_kInMeetingTipsPriorityTime,
            InMeetingTips_kInMeetingTipsPriorityCapacityCard,
            InMeetingTips_kInMeetingTipsPriorityCloudRecord,
            InMeetingTips_kInMeetingTipsPriorityTranscription,
            InMeetingTips_kInMeetingTipsPriorityOnAir,
            InMeetingTips_kInMeetingTipsPriorityDomainDeviceDiscovery,
            InMeetingTips_kInMeetingTipsPriorityAihelperCard,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingTipsTipsItemPriority {
    }

    /**
     * Priorities run 0 to 8, ascending in the order listed. These declarations fix only the
     * numbers; which end counts as more important is decided by the code that compares them.
     */
    public static final int InMeetingTips_kInMeetingTipsPriorityMultiDevices = 0; //多设备
    public static final int InMeetingTips_kInMeetingTipsPriorityMember = 1; //成员
    public static final int InMeetingTips_kInMeetingTipsPriorityTime = 2; //耗时
    public static final int InMeetingTips_kInMeetingTipsPriorityCapacityCard = 3; //套餐卡
    public static final int InMeetingTips_kInMeetingTipsPriorityCloudRecord = 4; //云录制
    public static final int InMeetingTips_kInMeetingTipsPriorityTranscription = 5; //云转写
    public static final int InMeetingTips_kInMeetingTipsPriorityOnAir = 6;  //onair
    public static final int InMeetingTips_kInMeetingTipsPriorityDomainDeviceDiscovery = 7; //域内设备发现
    public static final int InMeetingTips_kInMeetingTipsPriorityAihelperCard = 8; //智能助手

    /**
     * This list mixes standalone cell-type constants, declared further down, with one content-type
     * constant. InMeetingTips_kInMeetingTipsDomainDeviceDiscoveryType is 9, the same value as
     * InMeetingTips_kInMeetingCapacityCardType, so lint accepts either name and the receiving code
     * sees 9 for both.
     */
    @IntDef({
            InMeetingTips_kDefaultType,
            InMeetingTips_kInMeetingNormalType,
            InMeetingTips_kInMeetingCircleType,
            InMeetingTips_kInMeetingOnAirType,
            InMeetingTips_kScreenShareType,
            InMeetingTips_kInMeetingControlLiveIsOn,
            InMeetingTips_kInMeetingControlLiveIsOff,
            InMeetingTips_kInMeetingRecordType,
            InMeetingTips_kInMeetingCloudRecordType,
            InMeetingTips_kInMeetingOutStatusType,
            InMeetingTips_kInMeetingCapacityCardType,
            InMeetingTips_kInMeetingTipsDomainDeviceDiscoveryType
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingTipsTipsCellType {
    }

    /**
     * The content-type list names 24 constants, covering the values 0 through 23 exactly once.
     */
    @IntDef({
            InMeetingTips_kInMeetingTipsUnknown,
            InMeetingTips_kInMeetingTipsTime,
            InMeetingTips_kInMeetingTipsMember,
            InMeetingTips_kInMeetingTipsOnAir,
            InMeetingTips_kInMeetingTipsRecord,
            InMeetingTips_kInMeetingTipsCloudRecord,
            InMeetingTips_kInMeetingTipsCapacityCard,
            InMeetingTips_kInMeetingTipsTranscriptionCard,
            InMeetingTips_kInMeetingTipsAihelperCard,
            InMeetingTips_kInMeetingTipsTranscriptionExpand,
            InMeetingTips_kInMeetingTipsDomainDeviceDiscoveryType,
            InMeetingTips_kInMeetingTipsLanguageSwitch,
            InMeetingTips_kInMeetingTipsWebinarPreparation,
            InMeetingTips_kInMeetingTipsInformation,
            InMeetingTips_kInMeetingTipsAihelperCardType,
            InMeetingTips_kInMeetingTipsSwitchResolution,
            InMeetingTips_kInMeetingTipsMultiDevices,
            InMeetingTips_kInMeetingTipsWebinarCountDown,
            InMeetingTips_kInMeetingTipsVoiceprintEnhance,
            InMeetingTips_kInMeetingTipsRoomsControllerType,
            InMeetingTips_kInMeetingTipsDomainDiscoverType,
            InMeetingTips_kInMeetingTipsAiSummaryStatus,
            InMeetingTips_kInMeetingTipsAiTordeDexStatus,
            InMeetingTips_kInMeetingTipsAiAssistant,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingTipsTipsCellContentType {
    }

    /**
     * Unknown is 0. The concrete types start at 1, and the next number not used by this family is
     * 24.
     */
    public static final int InMeetingTips_kInMeetingTipsUnknown = 0; //未知类型
    public static final int InMeetingTips_kInMeetingTipsTime = 1; //会议时间
    public static final int InMeetingTips_kInMeetingTipsMember = 2; //与会者
    public static final int InMeetingTips_kInMeetingTipsOnAir = 3; //OnAir推流
    public static final int InMeetingTips_kInMeetingTipsRecord = 4; //本地录制
    public static final int InMeetingTips_kInMeetingTipsCloudRecord = 5; //云录制
    public static final int InMeetingTips_kInMeetingTipsCapacityCard = 6; //套餐卡
    public static final int InMeetingTips_kInMeetingTipsTranscriptionCard = 7; //转写气泡
    public static final int InMeetingTips_kInMeetingTipsAihelperCard = 8; //AI助手气泡
    /**
     * Transcription-expand is 12 but is declared between 8 and 9. Order in the file carries no
     * meaning, and only the numbers matter.
     */
    public static final int InMeetingTips_kInMeetingTipsTranscriptionExpand = 12;//转写扩展类型
    /**
     * Value 9 is this domain device discovery type. A second constant further down,
     * InMeetingTips_kInMeetingTipsDomainDiscoverType, is 21 with a similar description, so the two
     * are separate codes.
     */
    public static final int InMeetingTips_kInMeetingTipsDomainDeviceDiscoveryType = 9;//域内设备发现
    public static final int InMeetingTips_kInMeetingTipsLanguageSwitch = 10;//多语言字幕口译
    public static final int InMeetingTips_kInMeetingTipsWebinarPreparation = 11;//Webinar观众准备界面
    public static final int InMeetingTips_kInMeetingTipsInformation = 13;//会议消息通知（公告通讯）
    public static final int InMeetingTips_kInMeetingTipsSwitchResolution = 14;//小窗切换主画面分辨率提示消息
    /**
     * Three AI-helper-style bubbles have distinct numbers: AihelperCard is 8, AihelperCardType is
     * 15 and AiAssistant is 16. Code matching one of them does not match the others.
     */
    public static final int InMeetingTips_kInMeetingTipsAihelperCardType = 15;//AI助手气泡
    public static final int InMeetingTips_kInMeetingTipsAiAssistant = 16;//Ai助手气泡
    /**
     * Values 17 to 19 are also the three members of wemeetInMeetingTipsSecurityTipsType above, so
     * one number serves both annotations.
     */
    public static final int InMeetingTips_kInMeetingTipsMultiDevices = 17; // 多端入会
    public static final int InMeetingTips_kInMeetingTipsWebinarCountDown = 18; // Webinar共主切换TipBar
    public static final int InMeetingTips_kInMeetingTipsVoiceprintEnhance = 19; // 声纹鉴权保护
    public static final int InMeetingTips_kInMeetingTipsRoomsControllerType = 20;//会议室快捷入会气泡
    public static final int InMeetingTips_kInMeetingTipsDomainDiscoverType = 21; //域内设备发现
    public static final int InMeetingTips_kInMeetingTipsAiSummaryStatus = 22; //AI总结
    /**
     * At 23, this is the highest content-type value in use.
     */
    public static final int InMeetingTips_kInMeetingTipsAiTordeDexStatus = 23; //同传提示

    //普通提示
    public static final int InMeetingTips_kInMeetingNormalType = 1; //普通提示

    //圆环提示
    public static final int InMeetingTips_kInMeetingCircleType = 2; //圆环动效

    //onair提示
    public static final int InMeetingTips_kInMeetingOnAirType = 3; //onair

    //窗口共享提示
    public static final int InMeetingTips_kScreenShareType = 1; //窗口共享

    //默认类型
    public static final int InMeetingTips_kDefaultType = 0;

    //录播binder提示
    public static final int InMeetingTips_kInMeetingRecordType = 6;           // 本地录制

    //云录制binder提示
    public static final int InMeetingTips_kInMeetingCloudRecordType = 7; //云录制

    //直播状态服务提示
    public static final int InMeetingTips_kInMeetingControlLiveIsOn = 4; //直播开启提示
    /**
     * The cell types declared in this block are Default 0, Normal 1, Circle 2, OnAir 3, live on 4,
     * live off 5, Record 6, CloudRecord 7, OutStatus 8 and CapacityCard 9. ScreenShare is also 1,
     * so it shares a value with Normal, and a switch cannot give those two separate case labels.
     */
    public static final int InMeetingTips_kInMeetingControlLiveIsOff = 5; //直播关闭提示

    //离会提示
    public static final int InMeetingTips_kInMeetingOutStatusType = 8;

    // 套餐权益卡信息提示
    public static final int InMeetingTips_kInMeetingCapacityCardType = 9;


    /**
     * These are the tip-bar user actions, separate from the tip content and cell types. The
     * annotation lists 23 names with no trailing comma.
     */
    @IntDef({
            InMeetingTips_kActionMeetingTimeTipsChangePayPlan,
            InMeetingTips_kActionMeetingTimeTipsDismiss,
            InMeetingTips_kActionMeetingTimeTipsExpand,
            InMeetingTips_kActionMeetingMemberTipsDismiss,
            InMeetingTips_kActionMeetingMemberTipsExpand,
            InMeetingTips_kActionMeetingMemberTipsChangePayPlan,
            InMeetingTips_kActionMeetingOnAirTipsClick,
            InMeetingTips_kActionMeetingCapacityCardRedeem,
            InMeetingTips_kActionMeetingCapacityCardRemindEnsure,
            InMeetingTips_kActionMeetingCapacityCardRemindExpand,
            InMeetingTips_kActionMeetingCapacityCardRemindDismiss,
            InMeetingTips_kActionMeetingCapacityCardRemindShow,
            InMeetingTips_kActionMeetingTranscriptionShowRecord,
            InMeetingTips_kActionMeetingAssistanIconClick,
            InMeetingTips_kActionMeetingAssistanStartClick,
            InMeetingTips_kActionMeetingAssistanStopClick,
            InMeetingTips_kActionMeetingAssistanLinkClick,
            InMeetingTips_kActionDorneNoButtonClick,
            InMeetingTips_kActionDorneNoDropDownMenuSettingClick,
            InMeetingTips_kActionDorneNoDropDownMenuSwitchClick,
            InMeetingTips_kActionDorneNoDropDownMenuDismiss,
            InMeetingTips_kActionMeetingDomainDeviceDiscoveryIconClick,
            InMeetingTips_kActionMeetingDomainDeviceDiscoveryInstallHelperClick
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingTipsAction {
    }

    /**
     * Actions run 0 to 22 without gaps. The time tips take 0 to 2, member tips 3 to 5, on-air 6,
     * capacity card 7 to 11, transcription 12, assistant 13 to 16, DorneNo 17 to 20 and domain
     * discovery 21 to 22.
     */
    public static final int InMeetingTips_kActionMeetingTimeTipsChangePayPlan = 0;   //时间模块修改套餐
    public static final int InMeetingTips_kActionMeetingTimeTipsDismiss = 1;         //时间模块关闭
    public static final int InMeetingTips_kActionMeetingTimeTipsExpand = 2;          //时间模块展开
    public static final int InMeetingTips_kActionMeetingMemberTipsDismiss = 3;      //成员模块关闭
    public static final int InMeetingTips_kActionMeetingMemberTipsExpand = 4;       //成员模块展开
    public static final int InMeetingTips_kActionMeetingMemberTipsChangePayPlan = 5; //成员模块修改套餐
    public static final int InMeetingTips_kActionMeetingOnAirTipsClick = 6;         //on air 点击事件
    public static final int InMeetingTips_kActionMeetingCapacityCardRedeem = 7;         //套餐权益卡兑换点击事件
    public static final int InMeetingTips_kActionMeetingCapacityCardRemindEnsure = 8;  //套餐权益卡到期提醒点击事件
    public static final int InMeetingTips_kActionMeetingCapacityCardRemindExpand = 9;  //套餐权益卡到期提醒扩展点击事件
    public static final int InMeetingTips_kActionMeetingCapacityCardRemindDismiss = 10;  //套餐权益卡到期提醒关闭点击事件
    /**
     * The remind-show code, 11, is reported when the reminder is shown rather than tapped, so it
     * sits beside the click codes 8 to 10 without being a click.
     */
    public static final int InMeetingTips_kActionMeetingCapacityCardRemindShow = 11;  //套餐权益卡到期提醒曝光
    public static final int InMeetingTips_kActionMeetingTranscriptionShowRecord = 12;  //转写show record event
    public static final int InMeetingTips_kActionMeetingAssistanIconClick = 13;        //AI Assistan 点击事件
    public static final int InMeetingTips_kActionMeetingAssistanStartClick = 14;       //AI Assistan 开启按钮点击
    public static final int InMeetingTips_kActionMeetingAssistanStopClick = 15;        //AI Assistan 关闭按钮点击
    public static final int InMeetingTips_kActionMeetingAssistanLinkClick = 16;        //AI Assistan 链接点击
    /**
     * The four DorneNo codes, 17 to 20, cover the button and its drop-down menu: button click,
     * setting click, switch click and dismiss.
     */
    public static final int InMeetingTips_kActionDorneNoButtonClick = 17;        // 直播按钮点击
    public static final int InMeetingTips_kActionDorneNoDropDownMenuSettingClick = 18;        // 直播面板设置点击
    public static final int InMeetingTips_kActionDorneNoDropDownMenuSwitchClick = 19;        // 直播面板切换点击
    public static final int InMeetingTips_kActionDorneNoDropDownMenuDismiss = 20;        // 直播面板取消点击
    public static final int InMeetingTips_kActionMeetingDomainDeviceDiscoveryIconClick = 21;        // 域内设备发现点击
    public static final int InMeetingTips_kActionMeetingDomainDeviceDiscoveryInstallHelperClick = 22;        // 域内设备发现安装Helper点击

    /**
     * Status-bar states have three listed values, and the annotation's trailing comma adds
     * nothing.
     */
    @IntDef({
            InMeetingStatus_kStateInitSpeakerMode,
            InMeetingStatus_kStateModifyOk,
            InMeetingStatus_kStateModifyErr,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusState {
    }

    /**
     * Init-speaker-mode is 3 although it is declared first. Modify-ok is 1 and modify-err is 2,
     * and 0 is not a listed state.
     */
    public static final int InMeetingStatus_kStateInitSpeakerMode = 3;
    public static final int InMeetingStatus_kStateModifyOk = 1;
    public static final int InMeetingStatus_kStateModifyErr = 2;

    /**
     * The status-bar action list ends with a trailing comma. It names every action constant
     * declared below it.
     */
    @IntDef({
            InMeetingStatus_kActionGetElapsedTime,
            InMeetingStatus_kActionModify,
            InMeetingStatus_kActionIsHost,
            InMeetingStatus_kActionIsInMeeting,
            InMeetingStatus_kActionSetSpeakerMode,
            InMeetingStatus_kActionSwitchCamera,
            InMeetingStatus_kActionEncryptMeeting,
            InMeetingStatus_kActionMeetingLockClick,
            InMeetingStatus_kActionCheckAVRouterPicker,
            InMeetingStatus_kActionCheckBluetooth,
            InMeetingStatus_kActionNetworkLevelHover,
            InMeetingStatus_kActionMeetingInfoClicked,
            InMeetingStatus_kActionSetMeetingInfoAnimationDisappear,
            InMeetingStatus_kActionNetworkCheckClick,
            InMeetingStatus_kActionCheckInfoClick,
            InMeetingStatus_kActionIpadShowLayoutSwitch,
            InMeetingStatus_kActionIpadShowLayoutSelectView,
            InMeetingStatus_kActionIpadIsLineModeDraging,
            InMeetingStatus_kActionEnableOriginalSound,
            InMeetingStatus_kActionManageOriginalSoundByDevice,
            InMeetingStatus_kActionEnableOriginalSoundForDevice,
            InMeetingStatus_kActionOriginalSoundDeviceListClose,
            InMeetingStatus_kActionSwitchSidebarStatus,
            InMeetingStatus_kActionMeetingStatusBarInitUI,
            InMeetingStatus_kActionMeetingStatusBarUpdateWidth,
            InMeetingStatus_kActionMeetingStatusBarUpdateBusinessUI,
            InMeetingStatus_kActionSetDeviceOrientation,
            InMeetingStatus_kActionOpenShareBoard,
            InMeetingStatus_kActionDismissShareBoard,
            InMeetingStatus_kActionOpenPstnInvite,
            InMeetingStatus_kActionIpadShowMoreActionView,
            InMeetingStatus_kActionSetSpeakerModeClick,
            InMeetingStatus_kActionSetInfoBtnLoaction,
            InMeetingStatus_kActionPipTipsViewShowOver,
            InMeetingStatus_kActionSetInfoBtnRect,
            InMeetingStatus_kActionOpenQrcodeShare,
            InMeetingStatus_kActionPadCheckCanShowLayoutSelectView,
            InMeetingStatus_kActionCheckAVRouterHasCarPlay,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusAction {
    }

    /**
     * Numbering starts at 3, and 1 follows it. The values 0, 2, 4 and 5 are not assigned here, so
     * an int holding one of them matches no status action.
     */
    public static final int InMeetingStatus_kActionGetElapsedTime = 3;      //获取已开会时间
    public static final int InMeetingStatus_kActionModify = 1;               //修改扬声器
    public static final int InMeetingStatus_kActionIsHost = 6;               //查询是否是主持人
    public static final int InMeetingStatus_kActionIsInMeeting = 7;         //查询是否在会中
    public static final int InMeetingStatus_kActionSetSpeakerMode = 8;     //设置扬声器模式
    public static final int InMeetingStatus_kActionSwitchCamera = 9;    //切换摄像头
    public static final int InMeetingStatus_kActionEncryptMeeting = 10;    //端到端加密设置
    public static final int InMeetingStatus_kActionMeetingLockClick = 11;    //解锁/加锁
    public static final int InMeetingStatus_kActionCheckAVRouterPicker = 12;    //判断是否有扬声器、耳机或蓝牙设备
    public static final int InMeetingStatus_kActionCheckBluetooth = 13;               //判断是否打开蓝牙权限
    public static final int InMeetingStatus_kActionNetworkLevelHover = 14;               //网络质量悬浮tip消失
    public static final int InMeetingStatus_kActionMeetingInfoClicked = 15;               //会议信息点击
    public static final int InMeetingStatus_kActionSetMeetingInfoAnimationDisappear = 16;    //会议信息设置消失动效
    public static final int InMeetingStatus_kActionNetworkCheckClick = 17;               //网络检测点击
    public static final int InMeetingStatus_kActionCheckInfoClick = 18;               //检测信息点击
    public static final int InMeetingStatus_kActionIpadShowLayoutSwitch = 19;               //ipad端显示或者隐藏布局切换开关
    public static final int InMeetingStatus_kActionIpadShowLayoutSelectView = 20;           //ipad布局切换控制的view是否显示
    public static final int InMeetingStatus_kActionIpadIsLineModeDraging = 21;           //ipad获取是否是线模式拖动
    public static final int InMeetingStatus_kActionEnableOriginalSound = 22;           //是否开启原声开关
    /**
     * Enable-for-device is 24 but is declared before manage-by-device, which is 23. The two
     * original-sound entries are told apart by number, not by position.
     */
    public static final int InMeetingStatus_kActionEnableOriginalSoundForDevice = 24;           //横竖屏适配启用或关闭原声
    public static final int InMeetingStatus_kActionManageOriginalSoundByDevice = 23;           //会议进入时根据设备启用或关闭原声
    public static final int InMeetingStatus_kActionOriginalSoundDeviceListClose = 25;           //原声关闭事件
    public static final int InMeetingStatus_kActionSwitchSidebarStatus = 26;           // 切换会议侧边状态
    public static final int InMeetingStatus_kActionMeetingStatusBarInitUI = 27;           // 初始化会议状态条UI
    public static final int InMeetingStatus_kActionMeetingStatusBarUpdateWidth = 28;           // 更新会议状态条宽度
    public static final int InMeetingStatus_kActionMeetingStatusBarUpdateBusinessUI = 29;           // 更新会议状态条业务UI
    public static final int InMeetingStatus_kActionSetDeviceOrientation = 30;  //设置设备方向
    public static final int InMeetingStatus_kActionOpenShareBoard = 31;       //打开分享控制栏
    public static final int InMeetingStatus_kActionDismissShareBoard = 32;    //取消分享控制栏
    public static final int InMeetingStatus_kActionOpenPstnInvite = 33;     //打开电话呼入
    public static final int InMeetingStatus_kActionIpadShowMoreActionView = 34;               //ipad端是否显示更多视图
    /**
     * The values 35 to 38 are each used once but declared in the order 37, 36, 38, 35. When adding
     * a code, check the numbers rather than the last line.
     */
    public static final int InMeetingStatus_kActionSetSpeakerModeClick = 37;     //点击设置扬声器模式
    public static final int InMeetingStatus_kActionSetInfoBtnLoaction = 36;     //设置信息按钮位置
    public static final int InMeetingStatus_kActionSetInfoBtnRect = 38;     //设置信息按钮区域
    public static final int InMeetingStatus_kActionPipTipsViewShowOver = 35;     //画中画提示视图展示结束
    public static final int InMeetingStatus_kActionOpenQrcodeShare = 39;      //打开二维码分享
    public static final int InMeetingStatus_kActionPadCheckCanShowLayoutSelectView = 40;           //pad布局切换控制的view是否显示
    /**
     * At 41, the CarPlay check is the highest status action value, so 42 is the next free number.
     */
    public static final int InMeetingStatus_kActionCheckAVRouterHasCarPlay = 41;           //查看av router是否有carPlay
    //音频连接模式
    @IntDef({
            // Three connect modes are listed: none, local and PSTN.
            InMeetingStatus_kAudioConnectNone,
            InMeetingStatus_kAudioConnectLocal,
            InMeetingStatus_kAudioConnectPstn,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusAudioConnectMode {
    }

    /**
     * None is 0, so a mode field that was never set reads as not connected.
     */
    public static final int InMeetingStatus_kAudioConnectNone = 0;
    public static final int InMeetingStatus_kAudioConnectLocal = 1;
    public static final int InMeetingStatus_kAudioConnectPstn = 2;


    /**
     * The output-mode list has seven entries, with a trailing comma.
     */
    @IntDef({
            InMeetingStatus_kAudioOutputModeNone,
            InMeetingStatus_kAudioOutputModeEarPhone,
            InMeetingStatus_kAudioOutputModeSpeaker,
            InMeetingStatus_kAudioOutputModeHeadset,
            InMeetingStatus_kAudioOutputModeBluetooth,
            InMeetingStatus_kAudioOutputModeInterrupted,
            InMeetingStatus_kAudioOutputModeCarPlay,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusAudioOutputMode {
    }

    /**
     * Modes run 0 to 6 without gaps. 0 is none, 5 marks an interrupted route, and 6 covers
     * CarPlay, which the CarPlay check action (41) above also refers to.
     */
    public static final int InMeetingStatus_kAudioOutputModeNone = 0;
    public static final int InMeetingStatus_kAudioOutputModeEarPhone = 1;
    public static final int InMeetingStatus_kAudioOutputModeSpeaker = 2;
    public static final int InMeetingStatus_kAudioOutputModeHeadset = 3;
    public static final int InMeetingStatus_kAudioOutputModeBluetooth = 4;
    public static final int InMeetingStatus_kAudioOutputModeInterrupted = 5;
    public static final int InMeetingStatus_kAudioOutputModeCarPlay = 6;


    /**
     * The style applies to the status-bar business UI, and the update-business-UI action, 29, sits
     * in the status action family.
     */
    @IntDef({
            InMeetingStatus_kBusinessUIStyleNone,
            InMeetingStatus_kBusinessUIStyleNormal,
            InMeetingStatus_kBusinessUIStyleMini,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusBusinessUIStyle {
    }

    /**
     * Style values are 0 none, 1 normal and 2 mini. A default int reads as none.
     */
    public static final int InMeetingStatus_kBusinessUIStyleNone = 0;
    public static final int InMeetingStatus_kBusinessUIStyleNormal = 1;
    public static final int InMeetingStatus_kBusinessUIStyleMini = 2;


    /**
     * Business types are listed with their end marker, so lint accepts the end value as a business
     * type.
     */
    @IntDef({
            InMeetingStatus_kBusinessTypeInfo,
            InMeetingStatus_kBusinessTypeSafe,
            InMeetingStatus_kBusinessTypeNetwork,
            InMeetingStatus_kBusinessTypeExtensionContainer,
            InMeetingStatus_kBusinessTypeOriginalSound,
            InMeetingStatus_kBusinessTypeMultiDeviceState,
            InMeetingStatus_kBusinessTypeLive,
            InMeetingStatus_kBusinessTypeTranscription,
            InMeetingStatus_kBusinessTypeAiAssistant,
            InMeetingStatus_kBusinessTypeOtherTips,
            InMeetingStatus_kBusinessTypePermission,
            InMeetingStatus_kBusinessTypeTime,
            InMeetingStatus_kBusinessTypeAttendeeInfo,
            InMeetingStatus_kBusinessTypeHideNoVideoUser,
            InMeetingStatus_kBusinessTypeVideoMode,
            InMeetingStatus_kBusinessTypeFullscreen,
            InMeetingStatus_kBusinessTypeSidebar,
            InMeetingStatus_kBusinessTypeAudioWatermark,
            InMeetingStatus_kBusinessTypeEnd,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusBusinessType {
    }

    /**
     * Business types run 0 to 17 contiguously. Info is 0, so an unassigned field reads as the info
     * business.
     */
    public static final int InMeetingStatus_kBusinessTypeInfo = 0;
    public static final int InMeetingStatus_kBusinessTypeSafe = 1;
    public static final int InMeetingStatus_kBusinessTypeNetwork = 2;
    public static final int InMeetingStatus_kBusinessTypeExtensionContainer = 3;
    public static final int InMeetingStatus_kBusinessTypeOriginalSound = 4;
    public static final int InMeetingStatus_kBusinessTypeMultiDeviceState = 5;
    public static final int InMeetingStatus_kBusinessTypeLive = 6;
    public static final int InMeetingStatus_kBusinessTypeTranscription = 7;
    public static final int InMeetingStatus_kBusinessTypeAiAssistant = 8;
    public static final int InMeetingStatus_kBusinessTypeOtherTips = 9;
    public static final int InMeetingStatus_kBusinessTypePermission = 10;
    public static final int InMeetingStatus_kBusinessTypeTime = 11;
    public static final int InMeetingStatus_kBusinessTypeAttendeeInfo = 12;   //主持人与会者信息
    public static final int InMeetingStatus_kBusinessTypeHideNoVideoUser = 13;  //隐藏未开启视频用户
    public static final int InMeetingStatus_kBusinessTypeVideoMode = 14;      //视频模式切换
    public static final int InMeetingStatus_kBusinessTypeFullscreen = 15;      //获取/控制全屏
    public static final int InMeetingStatus_kBusinessTypeSidebar = 16;        //侧边栏业务
    public static final int InMeetingStatus_kBusinessTypeAudioWatermark = 17; //声纹鉴权
    /**
     * End is 18, one past audio watermark (17), which equals the count of business types 0 through
     * 17.
     */
    public static final int InMeetingStatus_kBusinessTypeEnd = 18; //会议窗口类型End


    /**
     * Join sources form the largest family. The annotation lists them in a different order from
     * the value declarations below, which is harmless because lint compares values.
     */
    @IntDef({
            InMeeting_kJoinFromUnknown,
            InMeeting_kJoinFromElvoRia,
            InMeeting_kJoinFromQuickPMIMeeting,
            InMeeting_kJoinFromMeetingList,
            InMeeting_kJoinFromJoinPage,
            InMeeting_kJoinFromDetailPage,
            InMeeting_kJoinFromQrcode,
            InMeeting_kJoinFromRestoringMeeting,
            InMeeting_kJoinFromScheme,
            InMeeting_kJoinFromHistory,
            InMeeting_kJoinFromCalling,
            InMeeting_kJoinFromMiniProgram,
            InMeeting_kJoinFromRoomSwitch,
            InMeeting_kJoinFromWeworkWeb,
            InMeeting_kJoinFromWeworkRing,
            InMeeting_kJoinFromPushFromNotification,
            InMeeting_kJoinFromClipboard,
            InMeeting_kJoinFromCalendar,
            InMeeting_kJoinFromCallKit,
            InMeeting_kJoinFromWarmUpMedia,
            InMeeting_kJoinFromMore,
            InMeeting_kJoinFromWechat,
            InMeeting_kJoinFromWework,
            InMeeting_kJoinFromQQ,
            InMeeting_kJoinFromSms,
            InMeeting_kJoinFromSystemPhoneApp,
            InMeeting_kJoinFromVirtualPreview,
            InMeeting_kJoinFromAutoSwitchAccount,
            InMeeting_kJoinFromCompanyContacts1V1,
            InMeeting_kJoinFromCompanyContacts,
            InMeeting_kJoinFromCompanyContactsInivteRingCallKit,
            InMeeting_kJoinFromCompanyContactsInivteRingTPNSNotification,
            InMeeting_kJoinFromCompanyContactsInivteRingingUI,
            InMeeting_kJoinFromCompanyContactsInivteRingNotification,
            InMeeting_kJoinFromRoomsPaired,
            InMeeting_kJoinFromOnlineDevice,
            InMeeting_kJoinFromWaitingRoom,
            InMeeting_kJoinFromMultiDeviceInfoBanner,
            InMeeting_kJoinFromRoomsControllerCast,
            InMeeting_kJoinFromExternalH5RealTimeMeeting,
            InMeeting_kJoinFromExternalH5RealtimeMeetingZL,
            InMeeting_kJoinFromExternalH5WeChatGZHMeeting,
            InMeeting_kJoinFromExternalH5WeChatLDMeeting,
            InMeeting_kJoinFromExternalH5Webinar,
            InMeeting_kJoinFromExternalH5DocCard,
            InMeeting_kJoinFromExternalH5DocShow,
            InMeeting_kJoinFromExternalH5LinkQQ,
            InMeeting_kJoinFromExternalH5LinkWeChat,
            InMeeting_kJoinFromExternalH5LinkWeWework,
            InMeeting_kJoinFromExternalH5LinkDingTalk,
            InMeeting_kJoinFromExternalH5LinkNativa,
            InMeeting_kJoinFromExternalH5LinkWebViewQQB,
            InMeeting_kJoinFromExternalH5LinkWebViewChrome,
            InMeeting_kJoinFromExternalH5LinkWebViewSafari,
            InMeeting_kJoinFromExternalH5LinkWebViewFF,
            InMeeting_kJoinFromExternalH5LinkWebViewEdge,
            InMeeting_kJoinFromExternalH5LinkWebViewOther,
            InMeeting_kJoinFromExternalH5LinkWemeetApp,
            InMeeting_kJoinFromKickOutAction,
            InMeeting_kJoinFromRoomsStart,  //会议室一拖四发起会议
            InMeeting_kJoinFromRoomsElvoRia,   //响应会议调度下发的快速会议消息（快会会议室调度）
            InMeeting_kJoinFromRoomsControllerCall,
            InMeeting_kJoinFromPstnSelectAccount,
            InMeeting_kJoinFromCommunicationKit,
            InMeeting_kJoinFromApplicationScheme,
            InMeeting_kJoinFromScreenShareInHome,
            InMeeting_kJoinFromRejoin,
            InMeeting_kJoinFromInvitedMemberOnlySwitchAccountDialog,
            InMeeting_kJoinFromCertificationConfirm,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingJoinFrom {
    }

    /**
     * Values 0 to 13 are contiguous. Below 66, the numbers 14, 17, 18, 19, 21, 25 and 27 are not
     * assigned to any join source here, so a received value among them matches none of these
     * constants.
     */
    public static final int InMeeting_kJoinFromUnknown = 0;
    public static final int InMeeting_kJoinFromElvoRia = 1;
    public static final int InMeeting_kJoinFromQuickPMIMeeting = 2;
    public static final int InMeeting_kJoinFromMeetingList = 3;
    public static final int InMeeting_kJoinFromJoinPage = 4;
    public static final int InMeeting_kJoinFromDetailPage = 5;
    public static final int InMeeting_kJoinFromRestoringMeeting = 6;
    public static final int InMeeting_kJoinFromScheme = 7;
    public static final int InMeeting_kJoinFromHistory = 8;
    public static final int InMeeting_kJoinFromCalling = 9;
    public static final int InMeeting_kJoinFromMiniProgram = 10;
    public static final int InMeeting_kJoinFromRoomSwitch = 11;
    public static final int InMeeting_kJoinFromWeworkWeb = 12;
    public static final int InMeeting_kJoinFromWeworkRing = 13;
    public static final int InMeeting_kJoinFromPushFromNotification = 16;
    /**
     * The four invite-ring sources take 32 to 35 but are declared early and in descending value
     * order.
     */
    public static final int InMeeting_kJoinFromCompanyContactsInivteRingNotification = 32;
    public static final int InMeeting_kJoinFromCompanyContactsInivteRingingUI = 33;
    public static final int InMeeting_kJoinFromCompanyContactsInivteRingTPNSNotification = 34;
    public static final int InMeeting_kJoinFromCompanyContactsInivteRingCallKit = 35;
    public static final int InMeeting_kJoinFromWechat = 22;
    public static final int InMeeting_kJoinFromWework = 23;
    public static final int InMeeting_kJoinFromQQ = 24;
    /**
     * Kick-out action is declared among the low 20s but holds 65, the highest value below 100.
     */
    public static final int InMeeting_kJoinFromKickOutAction = 65;
    public static final int InMeeting_kJoinFromSms = 26;
    public static final int InMeeting_kJoinFromSystemPhoneApp = 38;
    public static final int InMeeting_kJoinFromVirtualPreview = 39;
    public static final int InMeeting_kJoinFromWarmUpMedia = 30;
    public static final int InMeeting_kJoinFromClipboard = 15;
    public static final int InMeeting_kJoinFromCalendar = 20;
    public static final int InMeeting_kJoinFromCallKit = 31;
    public static final int InMeeting_kJoinFromQrcode = 29;
    public static final int InMeeting_kJoinFromMore = 28;
    public static final int InMeeting_kJoinFromCompanyContacts = 36;
    public static final int InMeeting_kJoinFromCompanyContacts1V1 = 37;
    public static final int InMeeting_kJoinFromAutoSwitchAccount = 40;
    public static final int InMeeting_kJoinFromRoomsPaired = 41; //多设备配对
    public static final int InMeeting_kJoinFromOnlineDevice = 43;  //在线设备重入会
    public static final int InMeeting_kJoinFromWaitingRoom = 42; //入会后再次进入等候室
    public static final int InMeeting_kJoinFromMultiDeviceInfoBanner = 44; //多信息提示栏点击
    public static final int InMeeting_kJoinFromRoomsControllerCast = 45; //通过会议室一拖四投屏入会
    /**
     * The external H5 sources occupy 46 to 64 in one contiguous run. Chrome is 58 and QQB is 59,
     * though the annotation lists QQB first.
     */
    public static final int InMeeting_kJoinFromExternalH5RealTimeMeeting = 46;
    public static final int InMeeting_kJoinFromExternalH5RealtimeMeetingZL = 47;
    public static final int InMeeting_kJoinFromExternalH5WeChatGZHMeeting = 48; //公众号天窗会议
    public static final int InMeeting_kJoinFromExternalH5WeChatLDMeeting = 49;
    public static final int InMeeting_kJoinFromExternalH5Webinar = 50;
    public static final int InMeeting_kJoinFromExternalH5DocCard = 51;
    public static final int InMeeting_kJoinFromExternalH5DocShow = 52;
    public static final int InMeeting_kJoinFromExternalH5LinkQQ = 53;
    public static final int InMeeting_kJoinFromExternalH5LinkWeChat = 54;
    public static final int InMeeting_kJoinFromExternalH5LinkWeWework = 55;
    public static final int InMeeting_kJoinFromExternalH5LinkDingTalk = 56;
    public static final int InMeeting_kJoinFromExternalH5LinkNativa = 57;
    public static final int InMeeting_kJoinFromExternalH5LinkWebViewChrome = 58;
    public static final int InMeeting_kJoinFromExternalH5LinkWebViewQQB = 59;
    public static final int InMeeting_kJoinFromExternalH5LinkWebViewSafari = 60;
    public static final int InMeeting_kJoinFromExternalH5LinkWebViewFF = 61;
    public static final int InMeeting_kJoinFromExternalH5LinkWebViewEdge = 62;
    public static final int InMeeting_kJoinFromExternalH5LinkWebViewOther = 63;
    public static final int InMeeting_kJoinFromExternalH5LinkWemeetApp = 64;
    /**
     * Invited-member-only switch account is 102, inside the 100 to 104 group whose other members
     * are declared further down.
     */
    public static final int InMeeting_kJoinFromInvitedMemberOnlySwitchAccountDialog = 102;  //指定邀请与会切换账号

    /**
     * The rooms sources start at 1000 and 1001, above every other join value. 1016, 1023 and 1024
     * follow below with gaps between them.
     */
    public static final int InMeeting_kJoinFromRoomsStart = 1000; //会议室发起会议
    public static final int InMeeting_kJoinFromRoomsElvoRia = 1001; //会议室快速发起会议

    public static final int InMeeting_kJoinFromRoomsControllerCall = 1016; //会议室控制台发起
    public static final int InMeeting_kJoinFromPstnSelectAccount = 1023;   //一键接入pstn会议选择账号
    public static final int InMeeting_kJoinFromCommunicationKit = 1024;
    /**
     * Screen share from home is 101. Together with 100, 102, 103 and 104, it fills the range 100
     * to 104 exactly once.
     */
    public static final int InMeeting_kJoinFromScreenShareInHome = 101;    // 首页发起共享屏幕入会

    public static final int InMeeting_kJoinFromCertificationConfirm = 104;            // 认证会议入会

    public static final int InMeeting_kJoinFromRejoin = 103;            // 快速重连入会

    public static final int InMeeting_kJoinFromApplicationScheme = 100;    // 路由参数APPLICATION_SCHEME

    //资源加载数量超出限制类型
    @IntDef({
            // Resource notifications are listed with a trailing comma, and five types are allowed.
            InMeeting_kResourceNotificationMember,
            InMeeting_kResourceNotificationMeetingTime,
            InMeeting_kResourceNotificationPstnTime,
            InMeeting_kResourceNotificationMemberMax,
            InMeeting_kResourceNotificationPstnTimeMax,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingResourceNotificationType {
    }

    /**
     * Values run 1 to 5, so 0 is not a notification type. The member and PSTN-time limits each
     * have a normal (1, 3) and a max (4, 5) variant.
     */
    public static final int InMeeting_kResourceNotificationMember = 1; //成员数量过多
    public static final int InMeeting_kResourceNotificationMeetingTime = 2;     //会议耗时过长
    public static final int InMeeting_kResourceNotificationPstnTime = 3;     //电话耗时过长
    public static final int InMeeting_kResourceNotificationMemberMax = 4; //成员数量最高限制
    public static final int InMeeting_kResourceNotificationPstnTimeMax = 5;     //电话耗时最高限制


    /**
     * The annotation lists name, password and the combined case, which has its own value.
     */
    @IntDef({
            InMeeting_kAlertTypeName,
            InMeeting_kAlertTypePsw,
            InMeeting_kAlertTypeNamePsw,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingAlertType {
    }

    /**
     * These are not bit flags. Name is 2 and password is 3, and 2 | 3 gives 3, which is password
     * alone. The combined name-and-password case therefore uses its own value, 1.
     */
    public static final int InMeeting_kAlertTypeName = 2;
    public static final int InMeeting_kAlertTypeNamePsw = 1;
    public static final int InMeeting_kAlertTypePsw = 3;


    /**
     * Only two query errors are listed, cancelled and ended.
     */
    @IntDef({
            InMeeting_kErrorQueryMeetingCancel,
            InMeeting_kErrorQueryMeetingEnd,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingError {
    }

    /**
     * Cancelled is 1 and ended is 3. Nothing here is assigned 2, so an error value of 2 matches
     * neither constant.
     */
    public static final int InMeeting_kErrorQueryMeetingCancel = 1;
    public static final int InMeeting_kErrorQueryMeetingEnd = 3;

    /**
     * Two kick-out reasons are listed, a normal kick and a dissolve of the whole meeting.
     */
    @IntDef({
            InMeeting_kKickOutReasonNormal,
            InMeeting_kKickOutReasonDissolve,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingKickOutReason {
    }

    /**
     * Reasons start at 1, so a zero value is neither a kick nor a dissolve.
     */
    public static final int InMeeting_kKickOutReasonNormal = 1;//被踢
    public static final int InMeeting_kKickOutReasonDissolve = 2;//会议解散

    /**
     * The state annotation lists the values 1 through 15, with a trailing comma.
     */
    @IntDef({
            InMeeting_kStateInit,
            InMeeting_kStateJoinSuccess,
            InMeeting_kStateJoinFail,
            InMeeting_kStateLeaveSuccess,
            InMeeting_kStateLeaveFail,
            InMeeting_kStateDissolveSuccess,
            InMeeting_kStateDissolveFail,
            InMeeting_kStateMediaRoomJoined,
            InMeeting_kStateWaitingRoomJoined,
            InMeeting_kStateChangeHostSuccess,
            InMeeting_kStateChangeHostFail,
            InMeeting_kStateQuerySuccess,
            InMeeting_kStateQueryFail,
            InMeeting_kStateAccountConflict,
            InMeeting_kStateDismissPwdDialog,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingState {
    }

    /**
     * States run 1 to 15 without gaps. Success and failure pairs sit next to each other: join 2
     * and 3, leave 4 and 5, dissolve 6 and 7, change host 10 and 11, and query 12 and 13.
     */
    public static final int InMeeting_kStateInit = 1;//初始化
    public static final int InMeeting_kStateJoinSuccess = 2;//入会成功
    public static final int InMeeting_kStateJoinFail = 3; //入会失败
    public static final int InMeeting_kStateLeaveSuccess = 4;//离会成功
    public static final int InMeeting_kStateLeaveFail = 5;//离会失败
    public static final int InMeeting_kStateDissolveSuccess = 6; //解散会议成功
    public static final int InMeeting_kStateDissolveFail = 7;//解散会议失败
    public static final int InMeeting_kStateMediaRoomJoined = 8;//音视频房间入会
    public static final int InMeeting_kStateWaitingRoomJoined = 9; //等候室入会
    public static final int InMeeting_kStateChangeHostSuccess = 10;//换主持人成功
    public static final int InMeeting_kStateChangeHostFail = 11;//换主持人失败
    public static final int InMeeting_kStateQuerySuccess = 12; //查询入会信息成功
    public static final int InMeeting_kStateQueryFail = 13; //查询入会信息失败
    public static final int InMeeting_kStateAccountConflict = 14;  //账号冲突
    public static final int InMeeting_kStateDismissPwdDialog = 15;  //关闭密码弹窗
    /**
     * Calling (16) and call success (17) are declared but not listed in the wemeetInMeetingState
     * braces. Lint therefore checks them only where the int carries no such annotation.
     */
    public static final int InMeeting_kStateCalling = 16;  //正在呼叫
    public static final int InMeeting_kStateCallSuccess = 17;  //呼叫成功

    /**
     * This value, 32, stands alone with no annotation family. It happens to equal 0x20, the one
     * number the meeting action codes below leave unassigned.
     */
    public static final int InMeeting_kShowUserTextPicForRecord = 32;  //录制时显示用户文字图片

    /**
     * The meeting action list names every action constant declared below it and ends with a
     * trailing comma.
     */
    @IntDef({
            InMeeting_kActionJoinMeeting,
            InMeeting_kActionGuestJoinWithLogin,
            InMeeting_kActionQueryUserInfo,
            InMeeting_kActionEnableTips,
            InMeeting_kActionQueryIsInmeeting,
            InMeeting_kActionQuickJoinMeeting,
            InMeeting_kActionCancelJoinAlert,
            InMeeting_kActionBackgroundBlurClear,
            InMeeting_kActionRequestEnterImmersiveMode,
            InMeeting_kActionRequestLeaveImmersiveMode,
            InMeeting_kActionSwitchImmersiveMode,
            InMeeting_kActionInMeetingActive,
            InMeeting_kActionLeaveMeeting,
            InMeeting_kActionWillEnterFullScreen,
            InMeeting_kActionReportEnterFullScreen,
            InMeeting_kActionWillExitFullScreen,
            InMeeting_kActionReportExitFullScreen,
            InMeeting_kActionReportEnterMaxSize,
            InMeeting_kActionReportExitMaxSize,
            InMeeting_kActionMemberViewDockWndStateChange,
            InMeeting_kActionBeforeDispose,
            InMeeting_kActionEditViewInputChange,
            InMeeting_kActionClickRedPacketEnter,
            InMeeting_kActionPwdDkialogNegative,
            InMeeting_kActionOnPasswordTextChanged,
            InMeeting_kActionSetMainHwnd,
            InMeeting_kActionRejoinWithPassword,
            InMeeting_kActionOpenRecordFile,
            InMeeting_kActionDownloadSecure,
            InMeeting_kActionJumpToDiskCleanup,
            InMeeting_kActionCheckRestoringMeeting,
            InMeeting_kActionWeChatBindResult,
            InMeeting_kActionMinimize,
            InMeeting_kActionSecurityTipsClose,
            InMeeting_kActionOnDestroy,
            InMeeting_kActionEnterPipMode,
            InMeeting_kActionLeavePipMode,
            InMeeting_kActionSetInMeetingWndVisible,
            InMeeting_kActionSetInMeetingWndMinState,
            InMeeting_kActionSetInMeetingScreenFrame,
            InMeeting_kActionSetCaptionShowState,
            InMeeting_kActionPrivacyAlertPositive,
            InMeeting_kActionPrivacyAlertNegative,
            InMeeting_kActionPrivacyAlertCustom,
            InMeeting_kActionCancelJoin,
            InMeeting_kActionStopMeetingNoticeService,
            InMeeting_kActionCommonReport,
            InMeeting_kActionStopVideo,
            InMeeting_kActionSwitchPipResult,
            InMeeting_kActionSetScreenShareToolbarWndFold,
            InMeeting_kActionUpdateScreenShareSize,
            InMeeting_kActionShowReplayKitView,
            InMeeting_kActionReportInMeetingViewCreatedTimeCost,
            InMeeting_kActionRelaunchSplitSubWindow,
            InMeeting_kActionOpenChatBySplitActivity,
            InMeeting_kActionSetMeetingWindowFrame,
            InMeeting_kActionToHome,
            InMeeting_kActionShowMemberUserInfoPage,
            InMeeting_kActionDismissMemberUserInfoPage,
            InMeeting_kActionVirtualBgPreviewDismissCompleted,
            InMeeting_kActionOnAutoRememberPasswordChanged,
            InMeeting_kActionToGuide,
            InMeeting_kActionChangeSpeaker,
            InMeeting_kActionChangeCamera,
            InMeeting_kActionLockToolbar,
            InMeeting_kActionSetRouterParams,
            InMeeting_kActionShowMirrorScreenNotifyView,
            InMeeting_kActionCheckRestorePwdDialog,
            InMeeting_kActionDialogToastShow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingAction {
    }

    /**
     * Action codes are written in hex and run from 0x01 to 0x46, that is 1 to 70.
     */
    public static final int InMeeting_kActionJoinMeeting = 0x01;    // 入会
    public static final int InMeeting_kActionGuestJoinWithLogin = 0x02;    // 游客已登录入会

    public static final int InMeeting_kActionQueryUserInfo = 0x03;

    public static final int InMeeting_kActionEnableTips = 0x04;

    public static final int InMeeting_kActionQueryIsInmeeting = 0x05;    //是否在会中

    public static final int InMeeting_kActionQuickJoinMeeting = 0x06;    //快速入会

    public static final int InMeeting_kActionCancelJoinAlert = 0x07;    //会议取消

    public static final int InMeeting_kActionBackgroundBlurClear = 0x08;    //清除背景虚化

    public static final int InMeeting_kActionRequestEnterImmersiveMode = 0x09;    //进入沉浸模式
    public static final int InMeeting_kActionRequestLeaveImmersiveMode = 0x0A;    //离开沉浸模式

    public static final int InMeeting_kActionSwitchImmersiveMode = 0x0B;
    public static final int InMeeting_kActionInMeetingActive = 0x0C;
    public static final int InMeeting_kActionLeaveMeeting = 0x0D;    //离会
    public static final int InMeeting_kActionWillEnterFullScreen = 0x0E;
    public static final int InMeeting_kActionReportEnterFullScreen = 0x0F;
    public static final int InMeeting_kActionWillExitFullScreen = 0x10;
    public static final int InMeeting_kActionReportExitFullScreen = 0x11;
    public static final int InMeeting_kActionReportEnterMaxSize = 0x12;
    public static final int InMeeting_kActionReportExitMaxSize = 0x13;
    public static final int InMeeting_kActionMemberViewDockWndStateChange = 0x14;    //成员窗口停靠状态变更
    public static final int InMeeting_kActionBeforeDispose = 0x15;    //销毁前

    public static final int InMeeting_kActionEditViewInputChange = 0x16;    //输入变更
    public static final int InMeeting_kActionClickRedPacketEnter = 0x17;    //红包入口
    public static final int InMeeting_kActionPwdDkialogNegative = 0x18;     //点击取消回退到Alert

    public static final int InMeeting_kActionOnPasswordTextChanged = 0x19;        //密码修改状态改变

    /**
     * Set-main-hwnd, open-record-file and disk-cleanup are 0x1B, 0x1C and 0x1E, which are 27, 28
     * and 30. They are declared before 0x1A (26) and 0x1D (29).
     */
    public static final int InMeeting_kActionSetMainHwnd = 0x1B;    //设置宿主窗口
    public static final int InMeeting_kActionOpenRecordFile = 0x1C;    // 打开本地录制文件
    public static final int InMeeting_kActionJumpToDiskCleanup = 0x1E;    // 进入磁盘清理页面

    public static final int InMeeting_kActionRejoinWithPassword = 0x1A;   // 输入密码重新入会

    public static final int InMeeting_kActionDownloadSecure = 0x1D;    //可信安全中心
    /**
     * Check-restoring-meeting is 0x1F (31), and the next action declared is 0x21 (33). The value
     * 0x20 (32) is skipped in this family.
     */
    public static final int InMeeting_kActionCheckRestoringMeeting = 0x1F;    // 检查当前closeAll之前是否存在会议

    public static final int InMeeting_kActionWeChatBindResult = 0x21;    // 微信绑定

    public static final int InMeeting_kActionMinimize = 0x22;    // 最小化

    //安全提示
    public static final int InMeeting_kActionSecurityTipsClose = 0x23;    // 关闭

    /**
     * From 0x24 (36) onward the codes rise one by one in declaration order up to 0x46.
     */
    public static final int InMeeting_kActionOnDestroy = 0x24;
    public static final int InMeeting_kActionEnterPipMode = 0x25;
    public static final int InMeeting_kActionLeavePipMode = 0x26;
    public static final int InMeeting_kActionSetInMeetingWndVisible = 0x27; // 设置会议窗口可见
    public static final int InMeeting_kActionSetInMeetingWndMinState = 0x28; // 设置会议窗口最小化
    public static final int InMeeting_kActionSetInMeetingScreenFrame = 0x29; // 设置会议屏幕大小
    public static final int InMeeting_kActionSetCaptionShowState = 0x2A; // 设置字幕展示内容（自己/全部）
    public static final int InMeeting_kActionPrivacyAlertPositive = 0x2B;
    public static final int InMeeting_kActionPrivacyAlertNegative = 0x2C;
    public static final int InMeeting_kActionPrivacyAlertCustom = 0x2D;
    public static final int InMeeting_kActionCancelJoin = 0x2E;    // 取消入会

    public static final int InMeeting_kActionStopMeetingNoticeService = 0x2F;    // 关掉音视频前台服务
    public static final int InMeeting_kActionCommonReport = 0x30;    // 反馈
    public static final int InMeeting_kActionStopVideo = 0x31;    // 停止视频
    public static final int InMeeting_kActionSwitchPipResult = 0x32;    // 处理画中画切换结果
    public static final int InMeeting_kActionSetScreenShareToolbarWndFold = 0x33;    // 窗口共享悬浮窗折叠回调
    public static final int InMeeting_kActionUpdateScreenShareSize = 0x34;    // 更新窗口共享尺寸
    public static final int InMeeting_kActionShowReplayKitView = 0x35;    // 显示ReplayKit环境检查页面
    public static final int InMeeting_kActionReportInMeetingViewCreatedTimeCost = 0x36;    // 上报会中界面创建耗时
    public static final int InMeeting_kActionRelaunchSplitSubWindow = 0x37;    //重新拉起缩小屏幕辅窗口
    public static final int InMeeting_kActionOpenChatBySplitActivity = 0x38;    // 从缩小的辅窗进入聊天
    public static final int InMeeting_kActionSetMeetingWindowFrame = 0x39;    // 刷新辅窗位置和尺寸
    public static final int InMeeting_kActionToHome = 0x3A;

    public static final int InMeeting_kActionShowMemberUserInfoPage = 0x3B;
    public static final int InMeeting_kActionDismissMemberUserInfoPage = 0x3C;

    public static final int InMeeting_kActionVirtualBgPreviewDismissCompleted = 0x3D;

    public static final int InMeeting_kActionOnAutoRememberPasswordChanged = 0x3E; //自动记住密码状态改变

    public static final int InMeeting_kActionToGuide = 0x3F;

    public static final int InMeeting_kActionChangeSpeaker = 0x40;
    public static final int InMeeting_kActionChangeCamera = 0x41;

    public static final int InMeeting_kActionLockToolbar = 0x42;

    public static final int InMeeting_kActionSetRouterParams = 0x43;

    public static final int InMeeting_kActionShowMirrorScreenNotifyView = 0x44;   //显示大屏被镜像画面插入

    public static final int InMeeting_kActionCheckRestorePwdDialog = 0x45;

    /**
     * At 0x46, which is 70, the toast action is the highest meeting action, so 0x47 (71) is the
     * next unassigned number.
     */
    public static final int InMeeting_kActionDialogToastShow = 0x46;      // 会中Toast通知

    /**
     * The enter-scene annotation lists only the two window scenes. Unknown, 0, is declared but not
     * listed, so lint does not accept it where this annotation is required.
     */
    @IntDef({
            InMeeting_kImmersiveEnterSceneMeetingWindow,
            InMeeting_kImmersiveEnterSceneSecondMeetingWindow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingImmersiveEnterScene {
    }

    /**
     * Scenes are 0 unknown, 1 main meeting window and 2 second meeting window. These numbers match
     * the leave scenes below for the same windows.
     */
    public static final int InMeeting_kImmersiveEnterSceneUnknown = 0x00;
    public static final int InMeeting_kImmersiveEnterSceneMeetingWindow = 0x01;
    public static final int InMeeting_kImmersiveEnterSceneSecondMeetingWindow = 0x02;

    /**
     * The leave-scene list adds network reconnecting, which has no enter-scene counterpart. As
     * with enter, the unknown value is left out of the braces.
     */
    @IntDef({
            InMeeting_kImmersiveLeaveSceneMeetingWindow,
            InMeeting_kImmersiveLeaveSceneSecondMeetingWindow,
            InMeeting_kImmersiveLeaveSceneNetworkReconnecting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingImmersiveLeaveScene {
    }

    /**
     * Leave scenes run 0 to 3. The window scenes 1 and 2 keep the same numbers as the enter
     * scenes, and 3 exists only for leaving.
     */
    public static final int InMeeting_kImmersiveLeaveSceneUnknown = 0x00;
    public static final int InMeeting_kImmersiveLeaveSceneMeetingWindow = 0x01;
    public static final int InMeeting_kImmersiveLeaveSceneSecondMeetingWindow = 0x02;
    public static final int InMeeting_kImmersiveLeaveSceneNetworkReconnecting = 0x03;


}
