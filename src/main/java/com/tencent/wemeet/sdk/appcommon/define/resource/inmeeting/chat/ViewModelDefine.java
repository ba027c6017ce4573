/*
 * Defines int codes for the in-meeting chat screens: private-chat permissions and menus, the
 * message context menu, the member picker, emoji panels, the top bar, and chat messages, file
 * transfers and actions. Constants are grouped by name prefix. After each group comes a
 * SOURCE-retained @IntDef annotation, which lets lint flag an int outside the group wherever that
 * annotation is applied. Nothing checks the values at run time. Each field is a compile-time
 * constant, so javac copies its number into every class that reads it, and renumbering means
 * rebuilding those callers. Numbers repeat across groups, so a raw int only has meaning together
 * with its annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static constants and nested annotation types. It has no instance state or methods, so
 * an instance would carry nothing.
 */
public class ViewModelDefine {
    /**
     * Waiting-room chat switch: 0 forbids chatting with the host and 1 allows it.
     * wemeetPrivateChatAuthorityAllowChatWaitingRoom accepts only these two values.
     */
    public static final int PrivateChatAuthority_kForbidChatHost = 0;
    public static final int PrivateChatAuthority_kAllowChatHost = 1;
    /**
     * Has the same value 1 as PrivateChatAuthority_kAllowChatHost, so an int alone cannot tell
     * them apart. A switch that lists both as case labels will not compile, because the labels
     * duplicate. Which meaning applies depends on whether the value is read as a waiting-room
     * switch or as a chat policy.
     */
    public static final int PrivateChatAuthority_kAllowChatOnlyPublic = 1;
    public static final int PrivateChatAuthority_kAllowChatOnlySendToHost = 2;
    public static final int PrivateChatAuthority_kAllowChatOnlyHost = 3;
    /**
     * Also 0, like PrivateChatAuthority_kForbidChatHost. Read as a chat policy, 0 is Normal; read
     * as a waiting-room switch, the same 0 means forbidden.
     */
    public static final int PrivateChatAuthority_kAllowChatNormal = 0;
    /**
     * Codes 4 to 7 repeat the four general policies 0 to 3 (Normal, OnlyPublic, OnlySendToHost,
     * OnlyHost) for webinar panelists, in the same order. Each panelist code therefore equals the
     * general code plus 4; for example, OnlySendToHost 2 becomes 6.
     */
    public static final int PrivateChatAuthority_kAllowChatNormalForWebinarPanelist = 4;
    public static final int PrivateChatAuthority_kAllowChatOnlyPublicForWebinarPanelist = 5;
    public static final int PrivateChatAuthority_kAllowChatOnlySendToHostForWebinarPanelist = 6;
    public static final int PrivateChatAuthority_kAllowChatOnlyHostForWebinarPanelist = 7;
    /**
     * Attendee codes 8 to 10 do not follow the plus-4 pattern. There is no attendee Normal entry,
     * and 9 names sending to all panelists rather than to the host.
     */
    public static final int PrivateChatAuthority_kAllowChatOnlyPublicForWebinarAttendee = 8;
    public static final int PrivateChatAuthority_kAllowChatOnlySendToAllPanelistForWebinarAttendee = 9;
    public static final int PrivateChatAuthority_kAllowChatOnlyHostForWebinarAttendee = 10;
    /**
     * Codes 11 to 14 continue the numbering after the webinar entries, so the policy codes run
     * without gaps from -1 to 14.
     */
    public static final int PrivateChatAuthority_kAllowWaitingRoomChatHost = 11;
    public static final int PrivateChatAuthority_kAllowSensitiveWords = 12;
    public static final int PrivateChatAuthority_kAllowChatManualCheck = 13;
    public static final int PrivateChatAuthority_kAllowChatMoreSetting = 14;
    /**
     * Negative, so it cannot clash with any other policy code; every other policy constant here is
     * 0 or above.
     */
    public static final int PrivateChatAuthority_kAllowChatNone = -1;
    /**
     * Lists only 0 and 1, so policy codes from 2 upward fall outside this annotation.
     */
    @IntDef({PrivateChatAuthority_kForbidChatHost,
             PrivateChatAuthority_kAllowChatHost})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatAuthorityAllowChatWaitingRoom {}
    @IntDef({PrivateChatAuthority_kAllowChatNormal,
             PrivateChatAuthority_kAllowChatOnlyPublic,
             PrivateChatAuthority_kAllowChatOnlySendToHost,
             PrivateChatAuthority_kAllowChatOnlyHost,
             PrivateChatAuthority_kAllowChatNormalForWebinarPanelist,
             PrivateChatAuthority_kAllowChatOnlyPublicForWebinarPanelist,
             PrivateChatAuthority_kAllowChatOnlySendToHostForWebinarPanelist,
             PrivateChatAuthority_kAllowChatOnlyHostForWebinarPanelist,
             PrivateChatAuthority_kAllowChatOnlyPublicForWebinarAttendee,
             PrivateChatAuthority_kAllowChatOnlySendToAllPanelistForWebinarAttendee,
             PrivateChatAuthority_kAllowChatOnlyHostForWebinarAttendee,
             PrivateChatAuthority_kAllowChatNone,
             PrivateChatAuthority_kAllowWaitingRoomChatHost,
             PrivateChatAuthority_kAllowSensitiveWords,
             PrivateChatAuthority_kAllowChatManualCheck,
             PrivateChatAuthority_kAllowChatMoreSetting})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatAuthorityAllowChatPolicy {}
    /**
     * Permission-menu action codes start at 0 and run to 3. Most action groups further down start
     * at 1 instead.
     */
    public static final int PrivateChatAuthority_kActionSelectAllowChat = 0;
    public static final int PrivateChatAuthority_kActionSelectCancel = 1;
    public static final int PrivateChatAuthority_kActionExposureReport = 2;
    public static final int PrivateChatAuthority_kActionTagTipsClick = 3;
    @IntDef({PrivateChatAuthority_kActionSelectAllowChat,
             PrivateChatAuthority_kActionSelectCancel,
             PrivateChatAuthority_kActionExposureReport,
             PrivateChatAuthority_kActionTagTipsClick})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatAuthorityAction {}
    /**
     * 0 is named Unknow, so a zero-initialised int field holding a view type reads as this value
     * until it is assigned.
     */
    public static final int PrivateChatAuthority_kChatAuthorityUnknow = 0;
    public static final int PrivateChatAuthority_kChatAuthoritySettingButtonView = 1;
    public static final int PrivateChatAuthority_kChatAuthoritySettingMenuView = 2;
    @IntDef({PrivateChatAuthority_kChatAuthorityUnknow,
             PrivateChatAuthority_kChatAuthoritySettingButtonView,
             PrivateChatAuthority_kChatAuthoritySettingMenuView})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatAuthorityViewType {}
    /**
     * Title types start at -1 for the default, which leaves 0 to 3 for the four named titles.
     */
    public static final int PrivateChatAuthority_kTitleDefault = -1;
    public static final int PrivateChatAuthority_kTitleChatPolicy = 0;
    public static final int PrivateChatAuthority_kTitleWaitingRoom = 1;
    public static final int PrivateChatAuthority_kTitleChatGuest = 2;
    public static final int PrivateChatAuthority_kTitleChatAudience = 3;
    @IntDef({PrivateChatAuthority_kTitleDefault,
             PrivateChatAuthority_kTitleChatPolicy,
             PrivateChatAuthority_kTitleWaitingRoom,
             PrivateChatAuthority_kTitleChatGuest,
             PrivateChatAuthority_kTitleChatAudience})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatAuthorityTitleItemType {}
    /**
     * Row kinds in the permission menu, numbered 0 to 3 with no gaps.
     */
    public static final int PrivateChatAuthority_kMenuItemTypeTitle = 0;
    public static final int PrivateChatAuthority_kMenuItemTypeOption = 1;
    public static final int PrivateChatAuthority_kMenuItemTypeCheckBox = 2;
    public static final int PrivateChatAuthority_kMenuItemTypeSplit = 3;
    @IntDef({PrivateChatAuthority_kMenuItemTypeTitle,
             PrivateChatAuthority_kMenuItemTypeOption,
             PrivateChatAuthority_kMenuItemTypeCheckBox,
             PrivateChatAuthority_kMenuItemTypeSplit})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatAuthorityMenuItemType {}
    /**
     * The only member of its group, numbered 1, so 0 is not a valid action here.
     */
    public static final int PrivateChatMemberItem_kActionSetUserInfo = 1;
    @IntDef({PrivateChatMemberItem_kActionSetUserInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMemberItemAction {}
    /**
     * Menu sources are 0 and 1, and the menu item types below reuse 0 to 18. A source and an item
     * type with the same number, such as history meeting 0 and recall 0, are distinguished only by
     * the annotation the value is used with.
     */
    public static final int ChattingMenu_kSourceHistoryMeeting = 0;
    public static final int ChattingMenu_kSourceInmeetingChat = 1;
    public static final int ChattingMenu_kMenuItemTypeRecall = 0;
    public static final int ChattingMenu_kMenuItemTypeDelete = 1;
    public static final int ChattingMenu_kMenuItemTypeCopy = 2;
    public static final int ChattingMenu_kMenuItemTypeForbidChat = 3;
    public static final int ChattingMenu_kMenuItemTypeShieldMsg = 4;
    public static final int ChattingMenu_kMenuItemTypeKickout = 5;
    public static final int ChattingMenu_kMenuItemTypeSaveAs = 6;
    public static final int ChattingMenu_kMenuItemTypeImageCopy = 7;
    /**
     * Codes 8 to 17 carry file-related names (upload, download, preview, revoke, open, save and
     * copy). They follow the text and image entries at 0 to 7, and private chat closes the group
     * at 18.
     */
    public static final int ChattingMenu_kMenuItemTypeKeepUploadFile = 8;
    public static final int ChattingMenu_kMenuItemTypeStopUploadFile = 9;
    public static final int ChattingMenu_kMenuItemTypeCancelDownloadFile = 10;
    public static final int ChattingMenu_kMenuItemTypeDownloadFileToPath = 11;
    public static final int ChattingMenu_kMenuItemTypePreviewFile = 12;
    public static final int ChattingMenu_kMenuItemTypeRevokeFile = 13;
    public static final int ChattingMenu_kMenuItemTypeOpenFile = 14;
    public static final int ChattingMenu_kMenuItemTypeOpenDir = 15;
    public static final int ChattingMenu_kMenuItemTypeFileSaveAs = 16;
    public static final int ChattingMenu_kMenuItemTypeFileCopy = 17;
    public static final int ChattingMenu_kMenuItemTypePrivateChat = 18;
    /**
     * Accepts exactly the two source values, 0 and 1.
     */
    @IntDef({ChattingMenu_kSourceHistoryMeeting,
             ChattingMenu_kSourceInmeetingChat})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingMenuSource {}
    /**
     * Accepts 19 item types, 0 to 18, with no gaps.
     */
    @IntDef({ChattingMenu_kMenuItemTypeRecall,
             ChattingMenu_kMenuItemTypeDelete,
             ChattingMenu_kMenuItemTypeCopy,
             ChattingMenu_kMenuItemTypeForbidChat,
             ChattingMenu_kMenuItemTypeShieldMsg,
             ChattingMenu_kMenuItemTypeKickout,
             ChattingMenu_kMenuItemTypeSaveAs,
             ChattingMenu_kMenuItemTypeImageCopy,
             ChattingMenu_kMenuItemTypeKeepUploadFile,
             ChattingMenu_kMenuItemTypeStopUploadFile,
             ChattingMenu_kMenuItemTypeCancelDownloadFile,
             ChattingMenu_kMenuItemTypeDownloadFileToPath,
             ChattingMenu_kMenuItemTypePreviewFile,
             ChattingMenu_kMenuItemTypeRevokeFile,
             ChattingMenu_kMenuItemTypeOpenFile,
             ChattingMenu_kMenuItemTypeOpenDir,
             ChattingMenu_kMenuItemTypeFileSaveAs,
             ChattingMenu_kMenuItemTypeFileCopy,
             ChattingMenu_kMenuItemTypePrivateChat})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingMenuMenuItemType {}
    /**
     * Member picker sources run from 0 to 2. Chat is 1 and Bullet is 2, the same numbers as the
     * actions for selecting an item for IM chat and for bullet chat further down.
     */
    public static final int PrivateChatMembers_kSourceNone = 0;
    public static final int PrivateChatMembers_kSourceChat = 1;
    public static final int PrivateChatMembers_kSourceBullet = 2;
    @IntDef({PrivateChatMembers_kSourceNone,
             PrivateChatMembers_kSourceChat,
             PrivateChatMembers_kSourceBullet})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersSource {}
    /**
     * Section headings in the member list: 0 for panelists and 1 for attendees.
     */
    public static final int PrivateChatMembers_kTitleTypePanelist = 0;
    public static final int PrivateChatMembers_kTitleTypeAttendee = 1;
    @IntDef({PrivateChatMembers_kTitleTypePanelist,
             PrivateChatMembers_kTitleTypeAttendee})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersTitleType {}
    /**
     * Marks each list row as an option (0) or a title (1). The numbering is the reverse of the
     * permission menu's row kinds, where title is 0 and option is 1.
     */
    public static final int PrivateChatMembers_kCellTypeOption = 0;
    public static final int PrivateChatMembers_kCellTypeTitle = 1;
    @IntDef({PrivateChatMembers_kCellTypeOption,
             PrivateChatMembers_kCellTypeTitle})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersCellType {}
    /**
     * Undefined and UserNormal share the value 0, so an unset status reads the same as a normal
     * user.
     */
    public static final int PrivateChatMembers_kUndefined = 0;
    public static final int PrivateChatMembers_kUserNormal = 0;
    public static final int PrivateChatMembers_kUserAllItem = 1;
    public static final int PrivateChatMembers_kWaitingNormal = 3;
    public static final int PrivateChatMembers_kWaitingRoomHost = 4;
    /**
     * Declared out of numeric order; its value 2 sits between UserAllItem 1 and WaitingNormal 3.
     */
    public static final int PrivateChatMembers_kWaitingUserAllItem = 2;
    /**
     * Lists 0 twice, through both Undefined and UserNormal, so the group holds five distinct
     * values, 0 to 4.
     */
    @IntDef({PrivateChatMembers_kUndefined,
             PrivateChatMembers_kUserNormal,
             PrivateChatMembers_kUserAllItem,
             PrivateChatMembers_kWaitingUserAllItem,
             PrivateChatMembers_kWaitingNormal,
             PrivateChatMembers_kWaitingRoomHost})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersUserStatus {}
    /**
     * Orientation starts at 1, so 0 is outside the group and a zero-initialised field matches
     * neither orientation.
     */
    public static final int PrivateChatMembers_kPortrait = 1;
    public static final int PrivateChatMembers_kLandScape = 2;
    @IntDef({PrivateChatMembers_kPortrait,
             PrivateChatMembers_kLandScape})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersOrientation {}
    /**
     * Member picker actions run from 1 to 12 with no gaps.
     */
    public static final int PrivateChatMembers_kActionSelectItemForIMChat = 1;
    public static final int PrivateChatMembers_kActionSelectItemForBulletChat = 2;
    public static final int PrivateChatMembers_kActionClose = 3;
    public static final int PrivateChatMembers_kActionSearchUser = 4;
    public static final int PrivateChatMembers_kActionSearchFocus = 5;
    public static final int PrivateChatMembers_kActionReportSearchExposure = 6;
    public static final int PrivateChatMembers_kActionSearchCancel = 7;
    public static final int PrivateChatMembers_kActionChangeExpandCollapseStatus = 8;
    public static final int PrivateChatMembers_kActionReportExposure = 9;
    public static final int PrivateChatMembers_kActionOrientationChanged = 10;
    public static final int PrivateChatMembers_kActionHide = 11;
    public static final int PrivateChatMembers_kActionSetShowItemCount = 12;
    @IntDef({PrivateChatMembers_kActionSelectItemForIMChat,
             PrivateChatMembers_kActionSelectItemForBulletChat,
             PrivateChatMembers_kActionClose,
             PrivateChatMembers_kActionSearchUser,
             PrivateChatMembers_kActionSearchFocus,
             PrivateChatMembers_kActionReportSearchExposure,
             PrivateChatMembers_kActionSearchCancel,
             PrivateChatMembers_kActionChangeExpandCollapseStatus,
             PrivateChatMembers_kActionReportExposure,
             PrivateChatMembers_kActionOrientationChanged,
             PrivateChatMembers_kActionHide,
             PrivateChatMembers_kActionSetShowItemCount})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersAction {}
    /**
     * Emoji keyboard actions run from 1 to 3, and 0 is not used.
     */
    public static final int EmojiKeyboard_kActionClickItem = 1;
    public static final int EmojiKeyboard_kActionDeleteItem = 2;
    public static final int EmojiKeyboard_kActionSendEmojiMsg = 3;
    @IntDef({EmojiKeyboard_kActionClickItem,
             EmojiKeyboard_kActionDeleteItem,
             EmojiKeyboard_kActionSendEmojiMsg})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiKeyboardAction {}
    /**
     * Emoji list actions also use 1 to 3, but with different meanings; for example, 2 is delete on
     * the keyboard and report explore here.
     */
    public static final int EmojiList_kActionClickItem = 1;
    public static final int EmojiList_kActionReportExplore = 2;
    public static final int EmojiList_kActionSetEntranceType = 3;
    @IntDef({EmojiList_kActionClickItem,
             EmojiList_kActionReportExplore,
             EmojiList_kActionSetEntranceType})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiListAction {}
    /**
     * Emoji source codes: 0 is the in-meeting window and 1 is screen share.
     */
    public static final int EmojiChat_kEmojiSourceFromInmeetingWnd = 0;
    public static final int EmojiChat_kEmojiSourceFromScreenShare = 1;
    @IntDef({EmojiChat_kEmojiSourceFromInmeetingWnd,
             EmojiChat_kEmojiSourceFromScreenShare})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiChatEmojiSource {}
    /**
     * Emoji chat actions run from 1 to 19 without gaps. Several names repeat Chatting actions with
     * different numbers: IsMsgShield is 19 here and 31 in the Chatting group, and
     * ShowMeetingNotice is 18 here and 33 there. The constant from the matching group has to be
     * used.
     */
    public static final int EmojiChat_kActionSendMessage = 1;
    public static final int EmojiChat_kActionSetResponseEmojiMsg = 2;
    public static final int EmojiChat_kActionClickRedPacketBullet = 3;
    public static final int EmojiChat_kActionClickRedPacketRecipientBullet = 4;
    public static final int EmojiChat_kActionHideOrShowBulletPanel = 5;
    public static final int EmojiChat_kActionHoverOrClickBulletPanel = 6;
    public static final int EmojiChat_kActionSendEmojiMessage = 7;
    public static final int EmojiChat_kActionQuickReplyTextClick = 8;
    public static final int EmojiChat_kActionCloseQuickReplyText = 9;
    public static final int EmojiChat_kActionQuickReplyEmojiClick = 10;
    public static final int EmojiChat_kActionCloseQuickReplyEmoji = 11;
    public static final int EmojiChat_kActionHandlePicInPicSwitchOn = 12;
    public static final int EmojiChat_kActionHandleQueryPicInPicStateInfo = 13;
    public static final int EmojiChat_kActionSetEmojiSource = 14;
    public static final int EmojiChat_kActionOpenAndCloseTimerCard = 15;
    public static final int EmojiChat_kActionHideOrShowChatView = 16;
    public static final int EmojiChat_kActionMsgClicked = 17;
    public static final int EmojiChat_kActionShowMeetingNotice = 18;
    public static final int EmojiChat_kActionIsMsgShield = 19;
    @IntDef({EmojiChat_kActionSendMessage,
             EmojiChat_kActionSetResponseEmojiMsg,
             EmojiChat_kActionClickRedPacketBullet,
             EmojiChat_kActionClickRedPacketRecipientBullet,
             EmojiChat_kActionHideOrShowBulletPanel,
             EmojiChat_kActionHoverOrClickBulletPanel,
             EmojiChat_kActionSendEmojiMessage,
             EmojiChat_kActionQuickReplyTextClick,
             EmojiChat_kActionCloseQuickReplyText,
             EmojiChat_kActionQuickReplyEmojiClick,
             EmojiChat_kActionCloseQuickReplyEmoji,
             EmojiChat_kActionHandlePicInPicSwitchOn,
             EmojiChat_kActionHandleQueryPicInPicStateInfo,
             EmojiChat_kActionSetEmojiSource,
             EmojiChat_kActionOpenAndCloseTimerCard,
             EmojiChat_kActionHideOrShowChatView,
             EmojiChat_kActionMsgClicked,
             EmojiChat_kActionShowMeetingNotice,
             EmojiChat_kActionIsMsgShield})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiChatAction {}
    /**
     * Top bar actions start at 0: close is 0 and undock is 1.
     */
    public static final int ChattingTopbar_kActionCloseMenuClick = 0;
    public static final int ChattingTopbar_kActionUndockMenuClick = 1;
    @IntDef({ChattingTopbar_kActionCloseMenuClick,
             ChattingTopbar_kActionUndockMenuClick})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingTopbarAction {}
    /**
     * File transfer states. Codes 0 to 4 carry upload names and 5 to 10 carry download names.
     * Codes 11 to 13 hold the unrecognized, expired and security-risk states.
     */
    public static final int Chatting_kFileStatusPrepareUpload = 0;
    public static final int Chatting_kFileStatusUploading = 1;
    public static final int Chatting_kFileStatusPauseUpload = 2;
    public static final int Chatting_kFileStatusUploadSuccessed = 3;
    public static final int Chatting_kFileStatusUploadFailed = 4;
    public static final int Chatting_kFileStatusNotDownload = 5;
    public static final int Chatting_kFileStatusPrepareDownload = 6;
    public static final int Chatting_kFileStatusDownloading = 7;
    public static final int Chatting_kFileStatusPauseDownload = 8;
    public static final int Chatting_kFileStatusDownloadSuccessed = 9;
    public static final int Chatting_kFileStatusDownloadFailed = 10;
    public static final int Chatting_kFileStatusUnrecognized = 11;
    public static final int Chatting_kFileStatusExpired = 12;
    public static final int Chatting_kFileStatusSecurityRisk = 13;
    /**
     * Accepts all 14 file states, 0 to 13.
     */
    @IntDef({Chatting_kFileStatusPrepareUpload,
             Chatting_kFileStatusUploading,
             Chatting_kFileStatusPauseUpload,
             Chatting_kFileStatusUploadSuccessed,
             Chatting_kFileStatusUploadFailed,
             Chatting_kFileStatusNotDownload,
             Chatting_kFileStatusPrepareDownload,
             Chatting_kFileStatusDownloading,
             Chatting_kFileStatusPauseDownload,
             Chatting_kFileStatusDownloadSuccessed,
             Chatting_kFileStatusDownloadFailed,
             Chatting_kFileStatusUnrecognized,
             Chatting_kFileStatusExpired,
             Chatting_kFileStatusSecurityRisk})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingChatFileTransStatus {}
    /**
     * AI summary bullet content types: 0 is normal and 1 is highlight.
     */
    public static final int Chatting_kAiSummaryBulletContentTypeNormal = 0;
    public static final int Chatting_kAiSummaryBulletContentTypeHighlight = 1;
    @IntDef({Chatting_kAiSummaryBulletContentTypeNormal,
             Chatting_kAiSummaryBulletContentTypeHighlight})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingAiSummaryBulletContentType {}
    /**
     * Starts at 1, so 0 is not a valid preview navigation type.
     */
    public static final int Chatting_kFilePreviewNavigationToDownload = 1;
    public static final int Chatting_kFilePreviewNavigationToPreview = 2;
    @IntDef({Chatting_kFilePreviewNavigationToDownload,
             Chatting_kFilePreviewNavigationToPreview})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingChatFilePreviewActionType {}
    /**
     * Redirect origin codes: 0 is quick reply and 1 is bullet map click.
     */
    public static final int Chatting_kRedirectFromQuickReply = 0;
    public static final int Chatting_kRedirectFromBullectMapClick = 1;
    @IntDef({Chatting_kRedirectFromQuickReply,
             Chatting_kRedirectFromBullectMapClick})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingChatOpenRedirectedFrom {}
    /**
     * 0 is Invalid, and 1 to 9 name specific file kinds.
     */
    public static final int Chatting_kIconTypeInvalid = 0;
    public static final int Chatting_kIconTypeWord = 1;
    public static final int Chatting_kIconTypePPT = 2;
    public static final int Chatting_kIconTypeExcel = 3;
    public static final int Chatting_kIconTypePdf = 4;
    public static final int Chatting_kIconTypeTxt = 5;
    public static final int Chatting_kIconTypeVideo = 6;
    public static final int Chatting_kIconTypeMind = 7;
    public static final int Chatting_kIconTypeImage = 8;
    public static final int Chatting_kIconTypeZip = 9;
    @IntDef({Chatting_kIconTypeInvalid,
             Chatting_kIconTypeWord,
             Chatting_kIconTypePPT,
             Chatting_kIconTypeExcel,
             Chatting_kIconTypePdf,
             Chatting_kIconTypeTxt,
             Chatting_kIconTypeVideo,
             Chatting_kIconTypeMind,
             Chatting_kIconTypeImage,
             Chatting_kIconTypeZip})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingChatFileIconType {}
    /**
     * Layout types are not contiguous. Neither 5 nor 14 is assigned, so the group runs 0 to 4,
     * then 6 to 13, then 15 and 16, giving 15 values.
     */
    public static final int Chatting_kChatElemLayoutTypeText = 0;
    public static final int Chatting_kChatElemLayoutTypeFace = 1;
    public static final int Chatting_kChatElemLayoutTypeRedPacket = 2;
    public static final int Chatting_kChatElemLayoutTypeRedPacketReceipt = 3;
    public static final int Chatting_kChatElemLayoutTypePic = 4;
    public static final int Chatting_kChatElemLayoutTypeNotice = 6;
    public static final int Chatting_kChatElemLayoutTypeCard = 7;
    public static final int Chatting_kChatElemLayoutTypeFile = 8;
    public static final int Chatting_kChatElemLayoutTypeWebinarRedPacket = 9;
    public static final int Chatting_kChatElemLayoutTypeWebinarRedPacketReceipt = 10;
    public static final int Chatting_kChatElemLayoutTypeSystemTip = 11;
    public static final int Chatting_kChatElemLayoutTypeEmojiTextMixed = 12;
    public static final int Chatting_kChatElemLayoutTypeBusiness = 13;
    /**
     * TextWithImage is 15 and AiSummaryDialogues is 16, after the unassigned 14.
     */
    public static final int Chatting_kChatElemLayoutTypeTextWithImage = 15;
    public static final int Chatting_kChatElemLayoutTypeAiSummaryDialogues = 16;
    @IntDef({Chatting_kChatElemLayoutTypeText,
             Chatting_kChatElemLayoutTypeFace,
             Chatting_kChatElemLayoutTypeRedPacket,
             Chatting_kChatElemLayoutTypeRedPacketReceipt,
             Chatting_kChatElemLayoutTypePic,
             Chatting_kChatElemLayoutTypeNotice,
             Chatting_kChatElemLayoutTypeCard,
             Chatting_kChatElemLayoutTypeFile,
             Chatting_kChatElemLayoutTypeWebinarRedPacket,
             Chatting_kChatElemLayoutTypeWebinarRedPacketReceipt,
             Chatting_kChatElemLayoutTypeSystemTip,
             Chatting_kChatElemLayoutTypeEmojiTextMixed,
             Chatting_kChatElemLayoutTypeBusiness,
             Chatting_kChatElemLayoutTypeTextWithImage,
             Chatting_kChatElemLayoutTypeAiSummaryDialogues})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingChatElemLayoutType {}
    /**
     * List update kinds run from 0 to 8 with no gaps.
     */
    public static final int Chatting_kUpdateType_Add = 0;
    public static final int Chatting_kUpdateType_Recall = 1;
    public static final int Chatting_kUpdateType_TopMore = 2;
    public static final int Chatting_kUpdateType_BottomMore = 3;
    public static final int Chatting_kUpdateType_More = 4;
    public static final int Chatting_kUpdateType_Reset = 5;
    public static final int Chatting_kUpdateType_Update = 6;
    public static final int Chatting_kUpdateType_Remove = 7;
    public static final int Chatting_kUpdateType_Release = 8;
    @IntDef({Chatting_kUpdateType_Add,
             Chatting_kUpdateType_Recall,
             Chatting_kUpdateType_TopMore,
             Chatting_kUpdateType_BottomMore,
             Chatting_kUpdateType_More,
             Chatting_kUpdateType_Reset,
             Chatting_kUpdateType_Update,
             Chatting_kUpdateType_Remove,
             Chatting_kUpdateType_Release})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingUpdateType {}
    /**
     * Room modes: 0 is the meeting room and 1 is the waiting room.
     */
    public static final int Chatting_kChattingRoomMode_MeetingRoom = 0;
    public static final int Chatting_kChattingRoomMode_WaitingRoom = 1;
    @IntDef({Chatting_kChattingRoomMode_MeetingRoom,
             Chatting_kChattingRoomMode_WaitingRoom})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingChattingRoomMode {}
    /**
     * Message item kinds run from 0 to 7. For similar kinds, these numbers differ from the layout
     * types above. Image is 3 here but Pic is 4 as a layout type, file is 6 here but 8 there, and
     * card is 4 here but 7 there. The two groups therefore cannot be converted by value.
     */
    public static final int Chatting_kMsgItemType_Text = 0;
    public static final int Chatting_kMsgItemType_Emoji = 1;
    public static final int Chatting_kMsgItemType_Link = 2;
    public static final int Chatting_kMsgItemType_Image = 3;
    public static final int Chatting_kMsgItemType_Card = 4;
    public static final int Chatting_kMsgItemType_Mixed = 5;
    public static final int Chatting_kMsgItemType_File = 6;
    public static final int Chatting_kMsgItemType_Business = 7;
    @IntDef({Chatting_kMsgItemType_Text,
             Chatting_kMsgItemType_Emoji,
             Chatting_kMsgItemType_Link,
             Chatting_kMsgItemType_Image,
             Chatting_kMsgItemType_Card,
             Chatting_kMsgItemType_Mixed,
             Chatting_kMsgItemType_File,
             Chatting_kMsgItemType_Business})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingMsgItemType {}
    /**
     * Chatting actions run from 1 to 41 with no gaps, and 0 is not a member.
     */
    public static final int Chatting_kActionSendTextMessage = 1;
    public static final int Chatting_kActionSendImageMessage = 2;
    public static final int Chatting_kActionSendMixedMessage = 3;
    public static final int Chatting_kActionChangeSendConfig = 4;
    public static final int Chatting_kActionLogEvent = 5;
    public static final int Chatting_kActionClose = 6;
    public static final int Chatting_kActionPopDock = 7;
    public static final int Chatting_kActionSaveInputHeight = 8;
    public static final int Chatting_kActionSetPrivateChatUser = 9;
    public static final int Chatting_kActionGetMoreMsgList = 10;
    public static final int Chatting_kActionGetIsShowOrientationChangeToast = 11;
    public static final int Chatting_kActionPrivateChatAuthorityClick = 12;
    public static final int Chatting_kActionPrivateChatSelectUserClick = 13;
    public static final int Chatting_kActionGetChatKeyClick = 14;
    public static final int Chatting_kActionChatKeyTipsClose = 15;
    public static final int Chatting_kActionAlertClearRecord = 16;
    public static final int Chatting_kActionClickRedPacketRecipient = 17;
    public static final int Chatting_kActionClickRedPacketCard = 18;
    public static final int Chatting_kActionSnapToBottom = 19;
    public static final int Chatting_kActionClickUnreadTips = 20;
    public static final int Chatting_kActionReSendMessage = 21;
    public static final int Chatting_kActionChatExtensionExpand = 22;
    public static final int Chatting_kActionChatExtensionItem = 23;
    public static final int Chatting_kActionDownloadMsg = 24;
    public static final int Chatting_kActionRefreshImage = 25;
    public static final int Chatting_kActionClickPreviewImage = 26;
    public static final int Chatting_kActionSaveImageClick = 27;
    public static final int Chatting_kActionTakePic2Sending = 28;
    public static final int Chatting_kActionSendImagesLog = 29;
    public static final int Chatting_kActionSecurityTipsClose = 30;
    public static final int Chatting_kActionIsMsgShield = 31;
    public static final int Chatting_kActionImageSendFailTip = 32;
    public static final int Chatting_kActionShowMeetingNotice = 33;
    public static final int Chatting_kActionClickOpenAppMsg = 34;
    public static final int Chatting_kActionOperationFileBtnClick = 35;
    public static final int Chatting_kActionSendFileMessage = 36;
    public static final int Chatting_kActionFileMessageOperationBtnClick = 37;
    public static final int Chatting_kActionFileMessageCardDoubleClick = 38;
    public static final int Chatting_kActionFileMessageCardClick = 39;
    public static final int Chatting_kActionBindViewVisible = 40;
    public static final int Chatting_kActionNoticeBtnClick = 41;
    /**
     * Lists all 41 action codes. A new action needs both a constant and an entry here; otherwise
     * lint flags the constant wherever this annotation is required.
     */
    @IntDef({Chatting_kActionSendTextMessage,
             Chatting_kActionSendImageMessage,
             Chatting_kActionSendMixedMessage,
             Chatting_kActionChangeSendConfig,
             Chatting_kActionLogEvent,
             Chatting_kActionClose,
             Chatting_kActionPopDock,
             Chatting_kActionSaveInputHeight,
             Chatting_kActionSetPrivateChatUser,
             Chatting_kActionGetMoreMsgList,
             Chatting_kActionGetIsShowOrientationChangeToast,
             Chatting_kActionPrivateChatAuthorityClick,
             Chatting_kActionPrivateChatSelectUserClick,
             Chatting_kActionGetChatKeyClick,
             Chatting_kActionChatKeyTipsClose,
             Chatting_kActionAlertClearRecord,
             Chatting_kActionClickRedPacketRecipient,
             Chatting_kActionClickRedPacketCard,
             Chatting_kActionSnapToBottom,
             Chatting_kActionClickUnreadTips,
             Chatting_kActionReSendMessage,
             Chatting_kActionChatExtensionExpand,
             Chatting_kActionChatExtensionItem,
             Chatting_kActionDownloadMsg,
             Chatting_kActionRefreshImage,
             Chatting_kActionClickPreviewImage,
             Chatting_kActionSaveImageClick,
             Chatting_kActionTakePic2Sending,
             Chatting_kActionSendImagesLog,
             Chatting_kActionSecurityTipsClose,
             Chatting_kActionIsMsgShield,
             Chatting_kActionImageSendFailTip,
             Chatting_kActionShowMeetingNotice,
             Chatting_kActionClickOpenAppMsg,
             Chatting_kActionOperationFileBtnClick,
             Chatting_kActionSendFileMessage,
             Chatting_kActionFileMessageOperationBtnClick,
             Chatting_kActionFileMessageCardDoubleClick,
             Chatting_kActionFileMessageCardClick,
             Chatting_kActionBindViewVisible,
             Chatting_kActionNoticeBtnClick})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChattingAction {}
}
