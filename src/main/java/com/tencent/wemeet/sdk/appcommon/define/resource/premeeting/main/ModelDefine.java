/*
 * Defines integer codes for menu types, banner types, and the event, call-function and state
 * identifiers of several feature modules, each prefixed by its group name. Each group is paired
 * with an Android IntDef annotation so lint can check that an annotated int parameter, field or
 * return value only takes that group's values. Codes repeat freely across groups, for example 0
 * appears in AppMenu, Banner, NoMeetingTips, Loading, ScanQrcode, OrgInfoTips and AppAbout. So a
 * raw int only has meaning together with the group it is passed under. Every annotation uses
 * SOURCE retention, so none of these checks exist at run time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static constants and nested annotation types. Nothing here is instantiated or read by
 * reflection, so callers use the constants directly and the compiler inlines them as literals.
 */
public class ModelDefine {
    /**
     * Menu type codes run contiguously from 0 to 31, 32 values in all. A new type would take 32
     * and must also be added to the matching IntDef list below, or lint rejects it where that
     * annotation is applied.
     */
    public static final int AppMenu_kWndMenuTypeMain = 0;
    public static final int AppMenu_kWndMenuTypeScheduleMeeting = 1;
    public static final int AppMenu_kWndMenuTypeJoinMeeting = 2;
    public static final int AppMenu_kWndMenuTypeRoomsScreenShare = 3;
    public static final int AppMenu_kWndMenuTypeHistoricalMeeting = 4;
    public static final int AppMenu_kWndMenuTypeInMeeting = 5;
    public static final int AppMenu_kWndMenuTypeRemoteControl = 6;
    public static final int AppMenu_kWndMenuTypeAudioSelect = 7;
    public static final int AppMenu_kWndMenuTypeWindowShare = 8;
    public static final int AppMenu_kWndMenuTypePremeetingInvite = 9;
    public static final int AppMenu_kWndMenuTypeMember = 10;
    public static final int AppMenu_kWndMenuTypeChat = 11;
    public static final int AppMenu_kWndMenuTypeBreakoutRoom = 12;
    public static final int AppMenu_kWndMenuTypeAssistantBeforeMeeting = 13;
    public static final int AppMenu_kWndMenuTypeAssistantInMeeting = 14;
    public static final int AppMenu_kWndMenuTypeNormalAssistant = 15;
    public static final int AppMenu_kWndMenuTypeOutsideAssistant = 16;
    public static final int AppMenu_kWndMenuTypeAssistantQuateZo = 17;
    public static final int AppMenu_kWndMenuTypeIdea = 18;
    public static final int AppMenu_kWndMenuTypeDocs = 19;
    public static final int AppMenu_kWndMenuTypeCaption = 20;
    public static final int AppMenu_kWndMenuTypeTogether = 21;
    public static final int AppMenu_kWndMenuTypeLiveSetting = 22;
    public static final int AppMenu_kWndMenuTypeLive = 23;
    public static final int AppMenu_kWndMenuTypeVote = 24;
    public static final int AppMenu_kWndMenuTypeSignIn = 25;
    public static final int AppMenu_kWndMenuTypeRest = 26;
    public static final int AppMenu_kWndMenuTypeSidebarMultiTabContainer = 27;
    public static final int AppMenu_kWndMenuTypeSidebarTabInMeetingMarket = 28;
    public static final int AppMenu_kWndMenuTypeSetting = 29;
    public static final int AppMenu_kWndMenuTypeVoicePen = 30;
    public static final int AppMenu_kWndMenuTypeAskMelviTroInMeeting = 31;
    /**
     * Banner type codes are not contiguous. They start at 80 and then use 90, 91, 92, 100, 110 and
     * 120, so they cannot be used as array indexes or iterated by incrementing. They also never
     * collide with the 0 to 31 menu range.
     */
    public static final int Banner_kBannerTypeNone = 80;
    public static final int Banner_kBannerTypeNetWork = 90;
    public static final int Banner_kBannerTypeNetWorkRefresh = 91;
    public static final int Banner_kBannerTypeNetWorkBreak = 92;
    public static final int Banner_kBannerTypeAnnouncement = 100;
    public static final int Banner_kBannerTypeVersionUpdate = 110;
    public static final int Banner_kBannerTypeNearbyRoomsGuide = 120;
    /**
     * Banner event codes reuse 0 and 1, the same values as the first two call-function and state
     * codes below. Only the annotation on the receiving parameter tells lint which set a 0 belongs
     * to.
     */
    public static final int Banner_kEventBannerShow = 0;
    public static final int Banner_kEventBannerDismiss = 1;
    /**
     * Call-function codes 0 to 4 are contiguous. Because the IntDef for them has no flag option,
     * they are single choices, not bits that can be OR-ed together.
     */
    public static final int Banner_kCallFuncBannerClick = 0;
    public static final int Banner_kCallFuncBannerClose = 1;
    public static final int Banner_kCallFuncBannerUnshown = 2;
    public static final int Banner_kCallFuncBannerIsShown = 3;
    public static final int Banner_kCallFuncBannerInit = 4;
    /**
     * The two state codes are 0 and 1, so they overlap the banner event and call-function codes.
     * Keep each value on the parameter annotated for states.
     */
    public static final int Banner_kStateIsBannerVisible = 0;
    public static final int Banner_kStateIsBannerClosable = 1;
    /**
     * NoMeetingTips event codes start at 0, while its call-function codes also start at 0 and run
     * to 10. The two sets share 0 and 1 and are kept apart only by their separate annotations.
     */
    public static final int NoMeetingTips_kEventQueryNoMeetingTipsInfoSuccess = 0;
    public static final int NoMeetingTips_kEventNoMeetingStateUpdate = 1;
    /**
     * These identifiers use the prefix kCallFun rather than the kCallFunc used by the other
     * groups. Refer to them exactly as spelled.
     */
    public static final int NoMeetingTips_kCallFunQueryTipsInfo = 0;
    public static final int NoMeetingTips_kCallFunJumpUrl = 1;
    public static final int NoMeetingTips_kCallFunDisplayDefaultTipsIfNeed = 2;
    public static final int NoMeetingTips_kCallFunDismissTipsWhenUseCacheList = 3;
    public static final int NoMeetingTips_kCallFunNotifyNoMeetingState = 4;
    public static final int NoMeetingTips_kCallFunGetEmptyCupConfig = 5;
    public static final int NoMeetingTips_kCallFunSaveEmptyCupConfig = 6;
    public static final int NoMeetingTips_kCallFunUpdateRequestingState = 7;
    public static final int NoMeetingTips_kCallFunBannerMark = 8;
    public static final int NoMeetingTips_kCallFunNoMeetingStatus = 9;
    public static final int NoMeetingTips_kCallFunNoMeetingTipsInfo = 10;
    /**
     * Display interval codes run from 0 to 5. 0 is the first entry of this group, so a
     * zero-initialised int field already equals it without any assignment.
     */
    public static final int NoMeetingTips_kDisplayIntervalTypeUnKnown = 0;
    public static final int NoMeetingTips_kDisplayIntervalTypeNoLimit = 1;
    public static final int NoMeetingTips_kDisplayIntervalTypeOnlyOnce = 2;
    public static final int NoMeetingTips_kDisplayIntervalTypeEveryWeek = 3;
    public static final int NoMeetingTips_kDisplayIntervalTypeEveryMonth = 4;
    public static final int NoMeetingTips_kDisplayIntervalTypeEveryDay = 5;
    /**
     * The jump browser type codes start at 1, not 0. A zero-initialised int therefore matches
     * neither value in this group, and lint flags a literal 0 passed where this annotation
     * applies.
     */
    public static final int NoMeetingTips_kJumpBrowserTypeSystem = 1;
    public static final int NoMeetingTips_kJumpBrowserTypeInner = 2;
    /**
     * This group's single event code is 1, and there is no 0 entry.
     */
    public static final int WinTimeZoneMap_kEventWinUpdatedTimezoneId = 1;
    /**
     * These call-function codes start at 1, so the event code and the first call-function code of
     * this group are both 1.
     */
    public static final int WinTimeZoneMap_kCallFuncMapWinTimeZone = 1;
    public static final int WinTimeZoneMap_kCallFuncIanaToWinTimeZone = 2;
    /**
     * Company tips call-function codes run from 1 to 4, with no 0 entry. This constant block is
     * the first one listed in the annotations below even though it sits midway through the fields.
     */
    public static final int CompanyInfoTips_kCallFuncShowTipsIfNeeded = 1;
    public static final int CompanyInfoTips_kCallFuncShowTipsInWebinarIfNeeded = 2;
    public static final int CompanyInfoTips_kCallFuncSaveTipsDisplay = 3;
    public static final int CompanyInfoTips_kCallFuncUpdateCompanyInfoTipsValue = 4;
    /**
     * This group has a single event code, 0, and no call-function codes.
     */
    public static final int Recovery_kEventRelaunchAlert = 0;
    /**
     * Loading event codes run from 0 to 4, while the call-function codes that follow run from 1 to
     * 11. Equal numbers in the two sets, such as 1, do not refer to the same operation.
     */
    public static final int Loading_kEventUpdateHomeWindowMinimizeState = 0;
    public static final int Loading_kEventSetMainWindowMinimize = 1;
    public static final int Loading_kEventSetMainWindowHide = 2;
    public static final int Loading_kEventSetMainWindowShowAndBringTop = 3;
    public static final int Loading_kEventUpdateHomeWindowShowState = 4;
    /**
     * Call-function codes 1 to 11 are contiguous. Keep the spelling Restort in the two constants
     * that use it, since callers reference these exact names.
     */
    public static final int Loading_kCallFuncUpdateHomeWindowMinimizeState = 1;
    public static final int Loading_kCallFuncGetHomeWindowMinimizeState = 2;
    public static final int Loading_kCallFuncSetHomeWindowsFocusState = 3;
    public static final int Loading_kCallFuncGetHomeWindowsFocusState = 4;
    public static final int Loading_kCallFuncNotifyRestortMeeting = 5;
    public static final int Loading_kCallFuncGetRestortMeetingState = 6;
    public static final int Loading_kCallFuncSetHomeWindowMinimize = 7;
    public static final int Loading_kCallFuncSetHomeWindowHide = 8;
    public static final int Loading_kCallFuncSetHomeWindowShowAndBringTop = 9;
    public static final int Loading_kCallFuncUpdateHomeWindowShowState = 10;
    public static final int Loading_kCallFuncGetHomeWindowShowState = 11;
    /**
     * Scan event codes run from 0 to 2. The success and failure events are separate codes, not one
     * code plus a flag.
     */
    public static final int ScanQrcode_kEventShowQrcodeEntranceUpdate = 0;
    public static final int ScanQrcode_kEventVerifyQrcodeSuccess = 1;
    public static final int ScanQrcode_kEventVerifyQrcodeFailed = 2;
    /**
     * The two scan call-function codes are 0 and 1, which overlap the first two scan event codes.
     */
    public static final int ScanQrcode_kCallFuncGetShowQrcodeEntrance = 0;
    public static final int ScanQrcode_kCallFuncVerifyQrcode = 1;
    /**
     * Org tips event codes are 0 and 1. The call-function codes below start at 1, so 1 exists in
     * both sets.
     */
    public static final int OrgInfoTips_kEventShow = 0;
    public static final int OrgInfoTips_kEventDismiss = 1;
    /**
     * Org tips call-function codes run contiguously from 1 to 7, and 0 is not valid for the
     * matching annotation.
     */
    public static final int OrgInfoTips_kCallFuncShowTipsIfNeeded = 1;
    public static final int OrgInfoTips_kCallFuncCheckTipsDisplayFrequency = 2;
    public static final int OrgInfoTips_kCallFuncGetTipsAbilityConfig = 3;
    public static final int OrgInfoTips_kCallFuncGetTipsInfoWhenUserDisplayTips = 4;
    public static final int OrgInfoTips_kCallFuncSaveTipsDisplayHistory = 5;
    public static final int OrgInfoTips_kCallFuncCheckTipsDisplayedTimes = 6;
    public static final int OrgInfoTips_kCallFuncGetTipsText = 7;
    /**
     * The AppAbout event and call-function codes are both 0 and differ only by the annotation that
     * checks them.
     */
    public static final int AppAbout_kEventShareAllLog = 0;
    /**
     * This is the last constant of the class. Any new group should add its fields above the
     * annotations and a matching IntDef below.
     */
    public static final int AppAbout_kCallFuncShareAllLog = 0;

    /**
     * The IntDef lists the four company tips call-function constants, so a parameter or return
     * annotated with this type accepts only 1 to 4. SOURCE retention keeps this a compile-time
     * lint check only.
     */
    @IntDef({
            CompanyInfoTips_kCallFuncShowTipsIfNeeded,
            CompanyInfoTips_kCallFuncShowTipsInWebinarIfNeeded,
            CompanyInfoTips_kCallFuncSaveTipsDisplay,
            CompanyInfoTips_kCallFuncUpdateCompanyInfoTipsValue
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCompanyInfoTipsCompanyInfoTipsCallFunc {
    }

    /**
     * Lists all 32 menu type constants, 0 through 31. An int outside this list assigned where the
     * annotation applies produces a lint error, but nothing stops it at run time.
     */
    @IntDef({
            AppMenu_kWndMenuTypeMain,
            AppMenu_kWndMenuTypeScheduleMeeting,
            AppMenu_kWndMenuTypeJoinMeeting,
            AppMenu_kWndMenuTypeRoomsScreenShare,
            AppMenu_kWndMenuTypeHistoricalMeeting,
            AppMenu_kWndMenuTypeInMeeting,
            AppMenu_kWndMenuTypeRemoteControl,
            AppMenu_kWndMenuTypeAudioSelect,
            AppMenu_kWndMenuTypeWindowShare,
            AppMenu_kWndMenuTypePremeetingInvite,
            AppMenu_kWndMenuTypeMember,
            AppMenu_kWndMenuTypeChat,
            AppMenu_kWndMenuTypeBreakoutRoom,
            AppMenu_kWndMenuTypeAssistantBeforeMeeting,
            AppMenu_kWndMenuTypeAssistantInMeeting,
            AppMenu_kWndMenuTypeNormalAssistant,
            AppMenu_kWndMenuTypeOutsideAssistant,
            AppMenu_kWndMenuTypeAssistantQuateZo,
            AppMenu_kWndMenuTypeIdea,
            AppMenu_kWndMenuTypeDocs,
            AppMenu_kWndMenuTypeCaption,
            AppMenu_kWndMenuTypeTogether,
            AppMenu_kWndMenuTypeLiveSetting,
            AppMenu_kWndMenuTypeLive,
            AppMenu_kWndMenuTypeVote,
            AppMenu_kWndMenuTypeSignIn,
            AppMenu_kWndMenuTypeRest,
            AppMenu_kWndMenuTypeSidebarMultiTabContainer,
            AppMenu_kWndMenuTypeSidebarTabInMeetingMarket,
            AppMenu_kWndMenuTypeSetting,
            AppMenu_kWndMenuTypeVoicePen,
            AppMenu_kWndMenuTypeAskMelviTroInMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppMenuWndMenuType {
    }

    /**
     * A single-value IntDef: the annotated value may only be the one AppAbout event code, 0.
     */
    @IntDef({
            AppAbout_kEventShareAllLog
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppAboutAppAboutEvent {
    }

    /**
     * A single-value IntDef for the AppAbout call-function code. It shares the value 0 with the
     * event annotation above but is checked separately.
     */
    @IntDef({
            AppAbout_kCallFuncShareAllLog
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppAboutAppAboutCallFunc {
    }

    /**
     * Restricts an annotated int to the two banner state codes, 0 and 1.
     */
    @IntDef({
            Banner_kStateIsBannerVisible,
            Banner_kStateIsBannerClosable
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBannerState {
    }

    /**
     * Covers the seven banner type codes, from 80 up to 120. A menu type value such as 5 passed
     * where this annotation applies is rejected by lint.
     */
    @IntDef({
            Banner_kBannerTypeNone,
            Banner_kBannerTypeNetWork,
            Banner_kBannerTypeNetWorkRefresh,
            Banner_kBannerTypeNetWorkBreak,
            Banner_kBannerTypeAnnouncement,
            Banner_kBannerTypeVersionUpdate,
            Banner_kBannerTypeNearbyRoomsGuide
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBannerBannerType {
    }

    /**
     * Restricts an annotated int to the two banner event codes, 0 and 1.
     */
    @IntDef({
            Banner_kEventBannerShow,
            Banner_kEventBannerDismiss
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBannerBannerEvent {
    }

    /**
     * Lists the five banner call-function codes, 0 through 4. Because the flag option is not set,
     * lint also rejects combinations built with bitwise OR.
     */
    @IntDef({
            Banner_kCallFuncBannerClick,
            Banner_kCallFuncBannerClose,
            Banner_kCallFuncBannerUnshown,
            Banner_kCallFuncBannerIsShown,
            Banner_kCallFuncBannerInit
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBannerBannerCallFunc {
    }

    /**
     * A single-value IntDef for the recovery group, whose only code is 0.
     */
    @IntDef({
            Recovery_kEventRelaunchAlert
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecoveryEvent {
    }

    /**
     * Covers the five Loading event codes, 0 through 4.
     */
    @IntDef({
            Loading_kEventUpdateHomeWindowMinimizeState,
            Loading_kEventSetMainWindowMinimize,
            Loading_kEventSetMainWindowHide,
            Loading_kEventSetMainWindowShowAndBringTop,
            Loading_kEventUpdateHomeWindowShowState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLoadingEvent {
    }

    /**
     * Covers the eleven Loading call-function codes, 1 through 11. The event value 0 is therefore
     * rejected by lint where this annotation applies.
     */
    @IntDef({
            Loading_kCallFuncUpdateHomeWindowMinimizeState,
            Loading_kCallFuncGetHomeWindowMinimizeState,
            Loading_kCallFuncSetHomeWindowsFocusState,
            Loading_kCallFuncGetHomeWindowsFocusState,
            Loading_kCallFuncNotifyRestortMeeting,
            Loading_kCallFuncGetRestortMeetingState,
            Loading_kCallFuncSetHomeWindowMinimize,
            Loading_kCallFuncSetHomeWindowHide,
            Loading_kCallFuncSetHomeWindowShowAndBringTop,
            Loading_kCallFuncUpdateHomeWindowShowState,
            Loading_kCallFuncGetHomeWindowShowState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLoadingCallFunc {
    }

    /**
     * Lists the three scan event codes, 0 through 2.
     */
    @IntDef({
            ScanQrcode_kEventShowQrcodeEntranceUpdate,
            ScanQrcode_kEventVerifyQrcodeSuccess,
            ScanQrcode_kEventVerifyQrcodeFailed
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScanQrcodeScanQrcodeEvent {
    }

    /**
     * Lists the two scan call-function codes, 0 and 1.
     */
    @IntDef({
            ScanQrcode_kCallFuncGetShowQrcodeEntrance,
            ScanQrcode_kCallFuncVerifyQrcode
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScanQrcodeScanQrcodeCallFunc {
    }

    /**
     * Lists the two org tips event codes, 0 and 1.
     */
    @IntDef({
            OrgInfoTips_kEventShow,
            OrgInfoTips_kEventDismiss
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOrgInfoTipsOrgInfoTipsEvent {
    }

    /**
     * Lists the seven org tips call-function codes, 1 through 7.
     */
    @IntDef({
            OrgInfoTips_kCallFuncShowTipsIfNeeded,
            OrgInfoTips_kCallFuncCheckTipsDisplayFrequency,
            OrgInfoTips_kCallFuncGetTipsAbilityConfig,
            OrgInfoTips_kCallFuncGetTipsInfoWhenUserDisplayTips,
            OrgInfoTips_kCallFuncSaveTipsDisplayHistory,
            OrgInfoTips_kCallFuncCheckTipsDisplayedTimes,
            OrgInfoTips_kCallFuncGetTipsText
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOrgInfoTipsOrgInfoTipsCallFunc {
    }

    /**
     * Accepts only 1 and 2 for the jump browser type, so a default 0 is flagged by lint.
     */
    @IntDef({
            NoMeetingTips_kJumpBrowserTypeSystem,
            NoMeetingTips_kJumpBrowserTypeInner
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNoMeetingTipsNoMeetingTipsJumpBrowserType {
    }

    /**
     * Accepts the six display interval codes, 0 through 5.
     */
    @IntDef({
            NoMeetingTips_kDisplayIntervalTypeUnKnown,
            NoMeetingTips_kDisplayIntervalTypeNoLimit,
            NoMeetingTips_kDisplayIntervalTypeOnlyOnce,
            NoMeetingTips_kDisplayIntervalTypeEveryWeek,
            NoMeetingTips_kDisplayIntervalTypeEveryMonth,
            NoMeetingTips_kDisplayIntervalTypeEveryDay
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNoMeetingTipsNoMeetingTipsDisplayIntervalType {
    }

    /**
     * Accepts only the two NoMeetingTips event codes, 0 and 1.
     */
    @IntDef({
            NoMeetingTips_kEventQueryNoMeetingTipsInfoSuccess,
            NoMeetingTips_kEventNoMeetingStateUpdate
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNoMeetingTipsNoMeetingTipsEvent {
    }

    /**
     * Accepts the eleven NoMeetingTips call-function codes, 0 through 10. Note that these share
     * values with the event annotation above.
     */
    @IntDef({
            NoMeetingTips_kCallFunQueryTipsInfo,
            NoMeetingTips_kCallFunJumpUrl,
            NoMeetingTips_kCallFunDisplayDefaultTipsIfNeed,
            NoMeetingTips_kCallFunDismissTipsWhenUseCacheList,
            NoMeetingTips_kCallFunNotifyNoMeetingState,
            NoMeetingTips_kCallFunGetEmptyCupConfig,
            NoMeetingTips_kCallFunSaveEmptyCupConfig,
            NoMeetingTips_kCallFunUpdateRequestingState,
            NoMeetingTips_kCallFunBannerMark,
            NoMeetingTips_kCallFunNoMeetingStatus,
            NoMeetingTips_kCallFunNoMeetingTipsInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNoMeetingTipsNoMeetingTipsCallFunc {
    }

    /**
     * A single-value IntDef accepting only the timezone map event code, 1.
     */
    @IntDef({
            WinTimeZoneMap_kEventWinUpdatedTimezoneId
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWinTimeZoneMapWinTimeZoneMapEvent {
    }

    /**
     * Accepts the two timezone map call-function codes, 1 and 2. The first of these shares its
     * value with the event code above.
     */
    @IntDef({
            WinTimeZoneMap_kCallFuncMapWinTimeZone,
            WinTimeZoneMap_kCallFuncIanaToWinTimeZone
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWinTimeZoneMapWinTimeZoneMapCallFunc {
    }
}
