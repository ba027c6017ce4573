/*
 * Holds the integer codes used by the invite screens: banner sources and actions, share channels
 * and platforms, save results, picker actions, tab types, invite states and error codes. Each
 * group is paired with an @IntDef annotation kept only in source, so lint can check that an
 * annotated int field or parameter takes one of that group's values. At runtime every value is a
 * plain int, and nothing stops a value from another group being passed. Groups reuse the same
 * small numbers, so only the annotation tells which group an int belongs to. The values are
 * compile-time constants that the compiler copies into callers, so changing one means recompiling
 * those callers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.invite;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The class holds only static constants and annotation types and has no instance state, so callers
 * refer to its members through the class name.
 */
public class ViewModelDefine {
    /**
     * Banner source ids run from 0 to 4 in declaration order. A value outside that range is
     * flagged by lint only where a parameter carries wemeetPstnBannerVmBannerFrom, and never at
     * runtime.
     */
    public static final int PstnBannerVm_kPstnFromPremeetingShare = 0;
    public static final int PstnBannerVm_kPstnFromInmeetingShare = 1;
    public static final int PstnBannerVm_kPstnFromMeetingInfo = 2;
    public static final int PstnBannerVm_kPstnFromPrivateMeetingInfo = 3;
    public static final int PstnBannerVm_kPstnFromAudioChoosePstn = 4;

    @IntDef({
            PstnBannerVm_kPstnFromPremeetingShare,
            PstnBannerVm_kPstnFromInmeetingShare,
            PstnBannerVm_kPstnFromMeetingInfo,
            PstnBannerVm_kPstnFromPrivateMeetingInfo,
            PstnBannerVm_kPstnFromAudioChoosePstn
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPstnBannerVmBannerFrom{}

    /**
     * Action ids restart at 0 and overlap the banner source ids, so 1 is both an action and a
     * source. Only the annotation on the receiving parameter keeps them apart.
     */
    public static final int PstnBannerVm_kActionRefreshBanner = 0;
    public static final int PstnBannerVm_kActionClickBanner = 1;
    public static final int PstnBannerVm_kActionCloseBanner = 2;

    @IntDef({
            PstnBannerVm_kActionRefreshBanner,
            PstnBannerVm_kActionClickBanner,
            PstnBannerVm_kActionCloseBanner
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPstnBannerVmAction{}

    public static final int WebShare_kShareChannelWeChat = 1;
    public static final int WebShare_kShareChannelWeWork = 2;
    public static final int WebShare_kShareChannelQQ = 4;
    public static final int WebShare_kShareChannelWeChatTimeLine = 8;

    @IntDef({
            WebShare_kShareChannelWeChat,
            WebShare_kShareChannelWeWork,
            WebShare_kShareChannelQQ,
            WebShare_kShareChannelWeChatTimeLine
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebShareShareAppChannels{}

    /**
     * This group has one action, value 0, so an annotated parameter accepts nothing else. The
     * trailing comma inside the list below is allowed by Java's array-initializer syntax.
     */
    public static final int InviteUser_kActionInviteQueryInviteeItems = 0;
    @IntDef({
            InviteUser_kActionInviteQueryInviteeItems,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInviteUserAction{}

    /**
     * Platform ids are sequential from 0 to 4, unlike the bit values of the web-share channels.
     * The two groups have no arithmetic relation, so moving between them needs an explicit
     * mapping: the third entry is 2 here and 4 there.
     */
    public static final int MeetingQrcodeShare_kSharePlatformWechat = 0;
    public static final int MeetingQrcodeShare_kSharePlatformWework = 1;
    public static final int MeetingQrcodeShare_kSharePlatformQQ  = 2;
    public static final int MeetingQrcodeShare_kSharePlatformWeChatTimeLine = 3;
    public static final int MeetingQrcodeShare_kSharePlatformMore  = 4;

    @IntDef({
            MeetingQrcodeShare_kSharePlatformWechat,
            MeetingQrcodeShare_kSharePlatformWework,
            MeetingQrcodeShare_kSharePlatformQQ,
            MeetingQrcodeShare_kSharePlatformWeChatTimeLine,
            MeetingQrcodeShare_kSharePlatformMore
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingQrcodeShareSharePlatform{}

    /**
     * Success is 0 and each failure kind is non-zero, so a single comparison with
     * MeetingQrcodeShare_kSaveResultSuccess separates success from all three failure codes.
     */
    public static final int MeetingQrcodeShare_kSaveResultSuccess = 0;
    public static final int MeetingQrcodeShare_kSaveResultGenerateFailed = 1;
    public static final int MeetingQrcodeShare_kSaveResultNoLimit = 2;
    public static final int MeetingQrcodeShare_kSaveResultFailedErrorUnknown = 3;

    @IntDef({
            MeetingQrcodeShare_kSaveResultSuccess,
            MeetingQrcodeShare_kSaveResultGenerateFailed,
            MeetingQrcodeShare_kSaveResultNoLimit,
            MeetingQrcodeShare_kSaveResultFailedErrorUnknown
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingQrcodeShareSaveResult{}

    /**
     * Country-code list states run from 0 to 3. The normal state, 0, is also the default value of
     * an int field that was never assigned.
     */
    public static final int ChoosePSTNCountryCode_kNormal = 0;
    public static final int ChoosePSTNCountryCode_kEmpty = 1;
    public static final int ChoosePSTNCountryCode_kNetWorkError = 2;
    public static final int ChoosePSTNCountryCode_kLoading = 3;

    @IntDef({
            ChoosePSTNCountryCode_kNormal,
            ChoosePSTNCountryCode_kEmpty,
            ChoosePSTNCountryCode_kNetWorkError,
            ChoosePSTNCountryCode_kLoading
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChoosePSTNCountryCodeErrType{}

    /**
     * Picker actions run from 0 to 5. They share their prefix with the tab types below but not
     * their annotation, so 3 is a room-name action here and a tab type there.
     */
    public static final int MeetingRoomSelect_kActionMeetingRoomSelectDefult = 0;
    public static final int MeetingRoomSelect_kActionMeetingRoomSelectCity = 1 ;
    public static final int MeetingRoomSelect_kActionMeetingRoomSelectBuilding = 2;
    public static final int MeetingRoomSelect_kActionMeetingRoomSelectRoomName = 3;
    public static final int MeetingRoomSelect_kActionSipSelectMeetingRoomConfirm = 4;
    public static final int MeetingRoomSelect_kActionSipSelectMeetingRoomCancel = 5;

    @IntDef({
            MeetingRoomSelect_kActionMeetingRoomSelectDefult,
            MeetingRoomSelect_kActionMeetingRoomSelectCity,
            MeetingRoomSelect_kActionMeetingRoomSelectBuilding,
            MeetingRoomSelect_kActionMeetingRoomSelectRoomName,
            MeetingRoomSelect_kActionSipSelectMeetingRoomConfirm,
            MeetingRoomSelect_kActionSipSelectMeetingRoomCancel
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingRoomSelectAction{}

    /**
     * Tab type 0, the first constant, equals an int field's default value, so a tab field that was
     * never assigned reads as the first tab.
     */
    public static final int MeetingRoomSelect_kWeichat = 0;
    public static final int MeetingRoomSelect_kCopyLink = 1 ;
    public static final int MeetingRoomSelect_kDialInvite = 2;
    public static final int MeetingRoomSelect_kSipRoom = 3;
    public static final int MeetingRoomSelect_kMra = 4;

    @IntDef({
            MeetingRoomSelect_kWeichat,
            MeetingRoomSelect_kCopyLink,
            MeetingRoomSelect_kDialInvite,
            MeetingRoomSelect_kSipRoom,
            MeetingRoomSelect_kMra
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingRoomSelectTabType{}

    /**
     * Tab actions start at 1100 rather than 0, so they collide with no other value in this class.
     * The only accepted values are 1100, 1101 and 1102.
     */
    public static final int InviteTab_kActionUpdateMeetingItem = 1100;
    public static final int InviteTab_kActionGetShowCornerTipsOnItem = 1101;
    public static final int InviteTab_kActionGuideTipsClicked = 1102;
    @IntDef({
            InviteTab_kActionUpdateMeetingItem,
            InviteTab_kActionGetShowCornerTipsOnItem,
            InviteTab_kActionGuideTipsClicked
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInviteTabAction{}

    public static final int ScheduleInviteWework_kErrorInvalidSessionKey = 630001;
    public static final int ScheduleInviteWework_kErrorInvalidIp = 630002;
    public static final int ScheduleInviteWework_kErrorInvalidOpenDataTicket = 630003;
    public static final int ScheduleInviteWework_kErrorInvalidOpenUserId = 630004;
    public static final int ScheduleInviteWework_WWKBaseRespErrCodeCancelled = 1; //errCode=1 表示取消注册到企业
    public static final int ScheduleInviteWework_kErrorWeworkCancel = 630006;
    public static final int ScheduleInviteWework_kErrorWeworkSdkNeedUpdate = 4;
    public static final int ScheduleInviteWework_kErrorWeworkNetWork = 100000;
    public static final int ScheduleInviteWework_kErrorWeworkApplicationNotAvailable = 48004; // 企业微信当前登录的账号无权限使用此应用

    /**
     * Actions run from 1 to 15, which leaves 0 outside the set. An int field that defaults to 0 is
     * therefore not a valid action under wemeetScheduleInviteWeworkAction.
     */
    public static final int ScheduleInviteWework_kActionInitWeMeetUserList = 1;
    public static final int ScheduleInviteWework_kActionDeleteWeMeetUser = 2;
    public static final int ScheduleInviteWework_kActionSetWeWorkUserList = 3;
    public static final int ScheduleInviteWework_kActionSearchWeMeetUserList = 4;

    public static final int ScheduleInviteWework_kActionSelectContact = 5;
    public static final int ScheduleInviteWework_kActionUnSelectContact = 6;

    public static final int ScheduleInviteWework_kActionSelectAllContact = 7;
    public static final int ScheduleInviteWework_kActionUnSelectAllContact = 8;

    public static final int ScheduleInviteWework_kActionClickInviteMore = 9;
    public static final int ScheduleInviteWework_kActionInviteResultReport = 10;

    public static final int ScheduleInviteWework_kActionModifyWeMeetUserList = 11;

    public static final int ScheduleInviteWework_kActionWeworkInitSDKError = 12;
    public static final int ScheduleInviteWework_kActionWeworkSelectContactError = 13;
    public static final int ScheduleInviteWework_kActionLoadMoreInivteList = 14;
    public static final int ScheduleInviteWework_kActionSelectOrUnSelectContact = 15;

    @IntDef(
      {
       ScheduleInviteWework_kActionInitWeMeetUserList,
       ScheduleInviteWework_kActionDeleteWeMeetUser,
       ScheduleInviteWework_kActionSetWeWorkUserList,
       ScheduleInviteWework_kActionSearchWeMeetUserList,
       ScheduleInviteWework_kActionSelectContact,
       ScheduleInviteWework_kActionUnSelectContact,
       ScheduleInviteWework_kActionSelectAllContact,
       ScheduleInviteWework_kActionUnSelectAllContact,
       ScheduleInviteWework_kActionClickInviteMore,
       ScheduleInviteWework_kActionInviteResultReport,
       ScheduleInviteWework_kActionModifyWeMeetUserList,
       ScheduleInviteWework_kActionWeworkInitSDKError,
       ScheduleInviteWework_kActionWeworkSelectContactError,
       ScheduleInviteWework_kActionLoadMoreInivteList,
       ScheduleInviteWework_kActionSelectOrUnSelectContact,
      }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteWeworkAction{}

    /**
     * The state set holds only 1 and 2, so 0 is again outside it.
     */
    public static final int ScheduleInviteWework_kStateLoading = 1;
    // 邀请请求或者修改发送完成的状态
    public static final int ScheduleInviteWework_kStateDone = 2;
    @IntDef(
            {
                    ScheduleInviteWework_kStateLoading,
                    ScheduleInviteWework_kStateDone
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteWeworkState{}

    /**
     * Dial-invite states cover every value from 0 to 11 with no gaps. kNone at 0 matches an int
     * field's default value.
     */
    public static final int DialInvite_kNone = 0;
    public static final int DialInvite_kStateInviteErr = 1;
    public static final int DialInvite_kStateInviteSuccess = 2;
    public static final int DialInvite_kStateUpdate = 3;
    public static final int DialInvite_kStateLoading = 4;
    public static final int DialInvite_kStateCheckPhoneNumberError = 5;
    public static final int DialInvite_kStateMeetingLock = 6;
    public static final int DialInvite_kStateDialPadModeInviteSuccess = 7;
    public static final int DialInvite_kStateInit = 8;
    public static final int DialInvite_kStateRefreshButton = 9;
    public static final int DialInvite_kStateCheckCountryCodesError = 10;
    public static final int DialInvite_kStateCheckCountryCodesSuccess = 11;

    /**
     * The list below is in a different order from the declarations, which does not matter to lint.
     * Checked one by one, all twelve constants from 0 to 11 are present.
     */
    @IntDef(
        {
            DialInvite_kNone,
            DialInvite_kStateInviteErr,
            DialInvite_kStateInviteSuccess,
            DialInvite_kStateUpdate,
            DialInvite_kStateLoading,
            DialInvite_kStateCheckPhoneNumberError,
            DialInvite_kStateCheckCountryCodesError,
            DialInvite_kStateCheckCountryCodesSuccess,
            DialInvite_kStateRefreshButton,
            DialInvite_kStateInit,
            DialInvite_kStateMeetingLock,
            DialInvite_kStateDialPadModeInviteSuccess,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDialInviteState{}

    /**
     * Error types start at 1, so 0 is not an error type. The list below puts
     * kErrorTypeCountryCodes (5) before kErrorTypeUnknown (4), which again leaves the allowed set
     * unchanged.
     */
    public static final int DialInvite_kErrorTypeNickname = 1;
    public static final int DialInvite_kErrorTypePhoneNumber = 2;
    public static final int DialInvite_kErrorTypePstnAlert = 3;
    public static final int DialInvite_kErrorTypeUnknown = 4;
    public static final int DialInvite_kErrorTypeCountryCodes = 5;

    @IntDef(
        {
            DialInvite_kErrorTypeNickname,
            DialInvite_kErrorTypePhoneNumber,
            DialInvite_kErrorTypePstnAlert,
            DialInvite_kErrorTypeCountryCodes,
            DialInvite_kErrorTypeUnknown,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDialInviteErrorType{}

    /**
     * Menu item ids run from 0 to 3 and reuse the numbers of the status icon types below, so 0 is
     * both the title item and the inviting icon.
     */
    public static final int DialInvite_kMenuItemtitle = 0;
    public static final int DialInvite_kMenuItemStartCorporate = 1;
    public static final int DialInvite_kMenuItemStartPersonage = 2;
    public static final int DialInvite_kMenuItemCancel = 3;

    @IntDef(
            {
                    DialInvite_kMenuItemtitle,
                    DialInvite_kMenuItemStartCorporate,
                    DialInvite_kMenuItemStartPersonage,
                    DialInvite_kMenuItemCancel,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDialInviteMenuItem{}

    /**
     * Icon types run from 0 to 2. Any other int under wemeetDialInviteInviteStatusIconType is
     * flagged by lint, not by the runtime.
     */
    public static final int DialInvite_kInviteStatusIconTypeInviting = 0;
    public static final int DialInvite_kInviteStatusIconTypeSuccess = 1;
    public static final int DialInvite_kInviteStatusIconTypeFailed = 2;

    @IntDef(
            {
                    DialInvite_kInviteStatusIconTypeInviting,
                    DialInvite_kInviteStatusIconTypeSuccess,
                    DialInvite_kInviteStatusIconTypeFailed
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDialInviteInviteStatusIconType{}

}
