/*
 * Holds only public static final constants, with no methods and no instance state: string keys for
 * fields inside grouped values, integer ids for properties, and integer ids for actions, all under
 * the InviteSettingWework prefix. Each string key's value is its own constant name with the
 * leading Prop_ or Action_ removed and the underscore after InviteSettingWework dropped, so a
 * key's text can be worked out from its name. Many kMap ids have a block of ...Fields_ keys whose
 * group name matches, but only the naming ties an id to its keys. Every constant is a compile-time
 * constant, so Java copies its value into calling classes when they compile, and changing a value
 * means rebuilding those callers too.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_wework;

/**
 * No constructor is declared, so Java supplies a default public one; an instance would carry no
 * state, and the constants are meant to be read through the class name.
 */
public class WRViewModel {
  /**
   * The keys from here to the end of this block are grouped by the segment before Fields_, such as
   * CreateWeworkChat, and the k part carries a type tag (kPtr, kString, kBoolean, kInteger); the
   * tag is only text, since every key here is a plain String. Example: this name loses Prop_ and
   * the underscore after InviteSettingWework, giving the value
   * InviteSettingWeworkCreateWeworkChatFields_kPtrMeetingShareInfo.
   */
  public static final  String Prop_InviteSettingWework_CreateWeworkChatFields_kPtrMeetingShareInfo = "InviteSettingWeworkCreateWeworkChatFields_kPtrMeetingShareInfo";
  public static final  String Prop_InviteSettingWework_CreateWeworkChatFields_kPtrOpenUseridList = "InviteSettingWeworkCreateWeworkChatFields_kPtrOpenUseridList";
  public static final  String Prop_InviteSettingWework_CreateWeworkChatFields_kStringChatName = "InviteSettingWeworkCreateWeworkChatFields_kStringChatName";
  public static final  String Prop_InviteSettingWework_CreateWeworkChatFields_kStringState = "InviteSettingWeworkCreateWeworkChatFields_kStringState";
  /**
   * The suffix kStringWeworkOpenUserid also appears in the EnterWeworkChat and WeWorkAuthData
   * groups; the group name inside each value keeps the three keys distinct, so a lookup using one
   * group's key never reads another group's field.
   */
  public static final  String Prop_InviteSettingWework_CreateWeworkChatFields_kStringWeworkOpenUserid = "InviteSettingWeworkCreateWeworkChatFields_kStringWeworkOpenUserid";
  /**
   * EnterWeworkChat has two keys, chat id and open user id. Its chat-id suffix also appears under
   * WeworkCountInfo, again as a different string.
   */
  public static final  String Prop_InviteSettingWework_EnterWeworkChatFields_kStringWeworkChatId = "InviteSettingWeworkEnterWeworkChatFields_kStringWeworkChatId";
  public static final  String Prop_InviteSettingWework_EnterWeworkChatFields_kStringWeworkOpenUserid = "InviteSettingWeworkEnterWeworkChatFields_kStringWeworkOpenUserid";
  /**
   * The HostInfoData, MemberAndHostInfoData and MemberInfoData groups each have the same six
   * suffixes: a visibility boolean, a kPtr list, and four strings for detail button, count extra,
   * list count and title. Only the group segment differs, so a change to one suffix has to be made
   * in all three groups to keep them aligned.
   */
  public static final  String Prop_InviteSettingWework_HostInfoDataFields_kBooleanInviteSettingInfoListVisibility = "InviteSettingWeworkHostInfoDataFields_kBooleanInviteSettingInfoListVisibility";
  public static final  String Prop_InviteSettingWework_HostInfoDataFields_kPtrInviteSettingInfoList = "InviteSettingWeworkHostInfoDataFields_kPtrInviteSettingInfoList";
  public static final  String Prop_InviteSettingWework_HostInfoDataFields_kStringInviteSettingInfoDetailBtnText = "InviteSettingWeworkHostInfoDataFields_kStringInviteSettingInfoDetailBtnText";
  public static final  String Prop_InviteSettingWework_HostInfoDataFields_kStringInviteSettingInfoInviteCountTextExtra = "InviteSettingWeworkHostInfoDataFields_kStringInviteSettingInfoInviteCountTextExtra";
  public static final  String Prop_InviteSettingWework_HostInfoDataFields_kStringInviteSettingInfoListCountText = "InviteSettingWeworkHostInfoDataFields_kStringInviteSettingInfoListCountText";
  public static final  String Prop_InviteSettingWework_HostInfoDataFields_kStringInviteSettingInfoTitle = "InviteSettingWeworkHostInfoDataFields_kStringInviteSettingInfoTitle";
  /**
   * kIntegerType occurs as a suffix in InviteVisibleData, SelectorSwitches, SelectorUiData, and in
   * the PickWeworkItems and SetInvitees action fields; each is its own distinct string.
   */
  public static final  String Prop_InviteSettingWework_InviteVisibleDataFields_kBooleanVisible = "InviteSettingWeworkInviteVisibleDataFields_kBooleanVisible";
  public static final  String Prop_InviteSettingWework_InviteVisibleDataFields_kIntegerType = "InviteSettingWeworkInviteVisibleDataFields_kIntegerType";
  /**
   * MeetingInfo is the only group here with a single key, and it has the kMapMeetingInfo id below
   * with a matching name.
   */
  public static final  String Prop_InviteSettingWework_MeetingInfoFields_kIntegerMeetingId = "InviteSettingWeworkMeetingInfoFields_kIntegerMeetingId";
  /**
   * This block is the middle of the three parallel info groups. Its values are longer only because
   * of the longer group name, and they follow the same derivation rule.
   */
  public static final  String Prop_InviteSettingWework_MemberAndHostInfoDataFields_kBooleanInviteSettingInfoListVisibility = "InviteSettingWeworkMemberAndHostInfoDataFields_kBooleanInviteSettingInfoListVisibility";
  public static final  String Prop_InviteSettingWework_MemberAndHostInfoDataFields_kPtrInviteSettingInfoList = "InviteSettingWeworkMemberAndHostInfoDataFields_kPtrInviteSettingInfoList";
  public static final  String Prop_InviteSettingWework_MemberAndHostInfoDataFields_kStringInviteSettingInfoDetailBtnText = "InviteSettingWeworkMemberAndHostInfoDataFields_kStringInviteSettingInfoDetailBtnText";
  public static final  String Prop_InviteSettingWework_MemberAndHostInfoDataFields_kStringInviteSettingInfoInviteCountTextExtra = "InviteSettingWeworkMemberAndHostInfoDataFields_kStringInviteSettingInfoInviteCountTextExtra";
  public static final  String Prop_InviteSettingWework_MemberAndHostInfoDataFields_kStringInviteSettingInfoListCountText = "InviteSettingWeworkMemberAndHostInfoDataFields_kStringInviteSettingInfoListCountText";
  public static final  String Prop_InviteSettingWework_MemberAndHostInfoDataFields_kStringInviteSettingInfoTitle = "InviteSettingWeworkMemberAndHostInfoDataFields_kStringInviteSettingInfoTitle";
  /**
   * This block is the last of the three parallel info groups; its six suffixes match the host and
   * member-and-host blocks one for one.
   */
  public static final  String Prop_InviteSettingWework_MemberInfoDataFields_kBooleanInviteSettingInfoListVisibility = "InviteSettingWeworkMemberInfoDataFields_kBooleanInviteSettingInfoListVisibility";
  public static final  String Prop_InviteSettingWework_MemberInfoDataFields_kPtrInviteSettingInfoList = "InviteSettingWeworkMemberInfoDataFields_kPtrInviteSettingInfoList";
  public static final  String Prop_InviteSettingWework_MemberInfoDataFields_kStringInviteSettingInfoDetailBtnText = "InviteSettingWeworkMemberInfoDataFields_kStringInviteSettingInfoDetailBtnText";
  public static final  String Prop_InviteSettingWework_MemberInfoDataFields_kStringInviteSettingInfoInviteCountTextExtra = "InviteSettingWeworkMemberInfoDataFields_kStringInviteSettingInfoInviteCountTextExtra";
  public static final  String Prop_InviteSettingWework_MemberInfoDataFields_kStringInviteSettingInfoListCountText = "InviteSettingWeworkMemberInfoDataFields_kStringInviteSettingInfoListCountText";
  public static final  String Prop_InviteSettingWework_MemberInfoDataFields_kStringInviteSettingInfoTitle = "InviteSettingWeworkMemberInfoDataFields_kStringInviteSettingInfoTitle";
  /**
   * OpenIdData has a single kPtr list key. Its suffix, OpenIdList, differs from the
   * kPtrOpenUseridList key under CreateWeworkChat.
   */
  public static final  String Prop_InviteSettingWework_OpenIdDataFields_kPtrOpenIdList = "InviteSettingWeworkOpenIdDataFields_kPtrOpenIdList";
  /**
   * OverLimitText, TitleHelpText, TitleLeftText, TitleRightText and WeworkButtonText share four
   * suffixes: an integer colour, an integer type, a string colour token and a string text. Each of
   * these groups also has a kMap id whose name ends in the same group name.
   */
  public static final  String Prop_InviteSettingWework_OverLimitTextFields_kIntegerTextDataColor = "InviteSettingWeworkOverLimitTextFields_kIntegerTextDataColor";
  public static final  String Prop_InviteSettingWework_OverLimitTextFields_kIntegerTextDataType = "InviteSettingWeworkOverLimitTextFields_kIntegerTextDataType";
  public static final  String Prop_InviteSettingWework_OverLimitTextFields_kStringTextDataColorToken = "InviteSettingWeworkOverLimitTextFields_kStringTextDataColorToken";
  public static final  String Prop_InviteSettingWework_OverLimitTextFields_kStringTextDataText = "InviteSettingWeworkOverLimitTextFields_kStringTextDataText";
  /**
   * SelectorResData pairs an integer colour with a string colour token for the same button, in the
   * same way the underline colour is paired in SelectorUiData.
   */
  public static final  String Prop_InviteSettingWework_SelectorResDataFields_kIntegerBtnViewDetailColor = "InviteSettingWeworkSelectorResDataFields_kIntegerBtnViewDetailColor";
  public static final  String Prop_InviteSettingWework_SelectorResDataFields_kStringBtnViewDetailColorToken = "InviteSettingWeworkSelectorResDataFields_kStringBtnViewDetailColorToken";
  public static final  String Prop_InviteSettingWework_SelectorResDataFields_kStringBtnViewDetailText = "InviteSettingWeworkSelectorResDataFields_kStringBtnViewDetailText";
  /**
   * SelectorSwitches holds nine boolean flags and one integer type, the largest group in this
   * class; its booleans are named by what they show or allow, such as visibility, editability and
   * presence of invitees.
   */
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanContentFrameVisible = "InviteSettingWeworkSelectorSwitchesFields_kBooleanContentFrameVisible";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanEditable = "InviteSettingWeworkSelectorSwitchesFields_kBooleanEditable";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanHasInvitees = "InviteSettingWeworkSelectorSwitchesFields_kBooleanHasInvitees";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanHelpIconVisible = "InviteSettingWeworkSelectorSwitchesFields_kBooleanHelpIconVisible";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanIsPrivateWework = "InviteSettingWeworkSelectorSwitchesFields_kBooleanIsPrivateWework";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanNewTipVisible = "InviteSettingWeworkSelectorSwitchesFields_kBooleanNewTipVisible";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanOverLimitTipVisible = "InviteSettingWeworkSelectorSwitchesFields_kBooleanOverLimitTipVisible";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanPlusIconVisible = "InviteSettingWeworkSelectorSwitchesFields_kBooleanPlusIconVisible";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kBooleanTitleRightTextVisible = "InviteSettingWeworkSelectorSwitchesFields_kBooleanTitleRightTextVisible";
  public static final  String Prop_InviteSettingWework_SelectorSwitchesFields_kIntegerType = "InviteSettingWeworkSelectorSwitchesFields_kIntegerType";
  /**
   * SelectorUiData mixes an integer type, an integer colour with its string token, and a kPtr list
   * of invitee items.
   */
  public static final  String Prop_InviteSettingWework_SelectorUiDataFields_kIntegerType = "InviteSettingWeworkSelectorUiDataFields_kIntegerType";
  public static final  String Prop_InviteSettingWework_SelectorUiDataFields_kIntegerUnderlineColor = "InviteSettingWeworkSelectorUiDataFields_kIntegerUnderlineColor";
  public static final  String Prop_InviteSettingWework_SelectorUiDataFields_kPtrInviteeItems = "InviteSettingWeworkSelectorUiDataFields_kPtrInviteeItems";
  public static final  String Prop_InviteSettingWework_SelectorUiDataFields_kStringUnderlineColorToken = "InviteSettingWeworkSelectorUiDataFields_kStringUnderlineColorToken";
  /**
   * The three Title...Text groups follow the shared text-data layout, so code that reads one of
   * them can be pointed at another by swapping the group segment in the key.
   */
  public static final  String Prop_InviteSettingWework_TitleHelpTextFields_kIntegerTextDataColor = "InviteSettingWeworkTitleHelpTextFields_kIntegerTextDataColor";
  public static final  String Prop_InviteSettingWework_TitleHelpTextFields_kIntegerTextDataType = "InviteSettingWeworkTitleHelpTextFields_kIntegerTextDataType";
  public static final  String Prop_InviteSettingWework_TitleHelpTextFields_kStringTextDataColorToken = "InviteSettingWeworkTitleHelpTextFields_kStringTextDataColorToken";
  public static final  String Prop_InviteSettingWework_TitleHelpTextFields_kStringTextDataText = "InviteSettingWeworkTitleHelpTextFields_kStringTextDataText";
  public static final  String Prop_InviteSettingWework_TitleLeftTextFields_kIntegerTextDataColor = "InviteSettingWeworkTitleLeftTextFields_kIntegerTextDataColor";
  public static final  String Prop_InviteSettingWework_TitleLeftTextFields_kIntegerTextDataType = "InviteSettingWeworkTitleLeftTextFields_kIntegerTextDataType";
  public static final  String Prop_InviteSettingWework_TitleLeftTextFields_kStringTextDataColorToken = "InviteSettingWeworkTitleLeftTextFields_kStringTextDataColorToken";
  public static final  String Prop_InviteSettingWework_TitleLeftTextFields_kStringTextDataText = "InviteSettingWeworkTitleLeftTextFields_kStringTextDataText";
  public static final  String Prop_InviteSettingWework_TitleRightTextFields_kIntegerTextDataColor = "InviteSettingWeworkTitleRightTextFields_kIntegerTextDataColor";
  public static final  String Prop_InviteSettingWework_TitleRightTextFields_kIntegerTextDataType = "InviteSettingWeworkTitleRightTextFields_kIntegerTextDataType";
  public static final  String Prop_InviteSettingWework_TitleRightTextFields_kStringTextDataColorToken = "InviteSettingWeworkTitleRightTextFields_kStringTextDataColorToken";
  public static final  String Prop_InviteSettingWework_TitleRightTextFields_kStringTextDataText = "InviteSettingWeworkTitleRightTextFields_kStringTextDataText";
  /**
   * The session-key suffix occurs here and again under WeWorkAuthData, as two separate keys.
   */
  public static final  String Prop_InviteSettingWework_UpdateSessionKeyFields_kStringWeworkSessionKey = "InviteSettingWeworkUpdateSessionKeyFields_kStringWeworkSessionKey";
  /**
   * UpdateWeWorkHostStatus pairs a boolean enable flag with a hover-tips string.
   */
  public static final  String Prop_InviteSettingWework_UpdateWeWorkHostStatusFields_kBooleanEnable = "InviteSettingWeworkUpdateWeWorkHostStatusFields_kBooleanEnable";
  public static final  String Prop_InviteSettingWework_UpdateWeWorkHostStatusFields_kStringHoverTips = "InviteSettingWeworkUpdateWeWorkHostStatusFields_kStringHoverTips";
  /**
   * WeWorkAuthData carries both an open user id and a session key, and both suffixes repeat ones
   * used in other groups.
   */
  public static final  String Prop_InviteSettingWework_WeWorkAuthDataFields_kStringWeworkOpenUserid = "InviteSettingWeworkWeWorkAuthDataFields_kStringWeworkOpenUserid";
  public static final  String Prop_InviteSettingWework_WeWorkAuthDataFields_kStringWeworkSessionKey = "InviteSettingWeworkWeWorkAuthDataFields_kStringWeworkSessionKey";
  public static final  String Prop_InviteSettingWework_WeworkButtonTextFields_kIntegerTextDataColor = "InviteSettingWeworkWeworkButtonTextFields_kIntegerTextDataColor";
  public static final  String Prop_InviteSettingWework_WeworkButtonTextFields_kIntegerTextDataType = "InviteSettingWeworkWeworkButtonTextFields_kIntegerTextDataType";
  public static final  String Prop_InviteSettingWework_WeworkButtonTextFields_kStringTextDataColorToken = "InviteSettingWeworkWeworkButtonTextFields_kStringTextDataColorToken";
  public static final  String Prop_InviteSettingWework_WeworkButtonTextFields_kStringTextDataText = "InviteSettingWeworkWeworkButtonTextFields_kStringTextDataText";
  /**
   * WeworkCountInfo has five string keys, including a colour and a colour token for the right
   * button, and a chat id.
   */
  public static final  String Prop_InviteSettingWework_WeworkCountInfoFields_kStringLeftTitle = "InviteSettingWeworkWeworkCountInfoFields_kStringLeftTitle";
  public static final  String Prop_InviteSettingWework_WeworkCountInfoFields_kStringRightButtonTitle = "InviteSettingWeworkWeworkCountInfoFields_kStringRightButtonTitle";
  public static final  String Prop_InviteSettingWework_WeworkCountInfoFields_kStringRightButtonTitleColor = "InviteSettingWeworkWeworkCountInfoFields_kStringRightButtonTitleColor";
  public static final  String Prop_InviteSettingWework_WeworkCountInfoFields_kStringRightButtonTitleColorToken = "InviteSettingWeworkWeworkCountInfoFields_kStringRightButtonTitleColorToken";
  public static final  String Prop_InviteSettingWework_WeworkCountInfoFields_kStringWeworkChatId = "InviteSettingWeworkWeworkCountInfoFields_kStringWeworkChatId";

  /**
   * Property ids start here. They are plain ints with no order or step between them, so they
   * cannot be looped over or used as array indexes; each one is compared by exact value. The name
   * tag (kMap or kString) is the only sign of the value shape, and the compiler does not check it.
   * No two ids in this list or the action list below share a value.
   */
  public static final int Prop_InviteSettingWework_kMapCreateWeworkChat = 1076023;
  public static final int Prop_InviteSettingWework_kMapEnterWeworkChat = 365080;
  public static final int Prop_InviteSettingWework_kMapHostInfoData = 881027;
  public static final int Prop_InviteSettingWework_kMapInviteVisibleData = 704495;
  public static final int Prop_InviteSettingWework_kMapMeetingInfo = 721333;
  public static final int Prop_InviteSettingWework_kMapMemberAndHostInfoData = 963721;
  public static final int Prop_InviteSettingWework_kMapMemberInfoData = 696297;
  public static final int Prop_InviteSettingWework_kMapOpenIdData = 374006;
  public static final int Prop_InviteSettingWework_kMapOverLimitText = 153492;
  public static final int Prop_InviteSettingWework_kMapSelectorResData = 1066849;
  public static final int Prop_InviteSettingWework_kMapSelectorSwitches = 474544;
  public static final int Prop_InviteSettingWework_kMapSelectorUiData = 604067;
  public static final int Prop_InviteSettingWework_kMapTitleHelpText = 322736;
  public static final int Prop_InviteSettingWework_kMapTitleLeftText = 754468;
  public static final int Prop_InviteSettingWework_kMapTitleRightText = 507582;
  /**
   * kMapToWeWorkInviteList, kMapWeWorkAuth and kMapWeWorkInvite have no matching ...Fields_ keys
   * in this class, unlike most other kMap ids.
   */
  public static final int Prop_InviteSettingWework_kMapToWeWorkInviteList = 655690;
  public static final int Prop_InviteSettingWework_kMapUpdateSessionKey = 363690;
  public static final int Prop_InviteSettingWework_kMapUpdateWeWorkHostStatus = 102234;
  public static final int Prop_InviteSettingWework_kMapWeWorkAuth = 440814;
  public static final int Prop_InviteSettingWework_kMapWeWorkAuthData = 906013;
  public static final int Prop_InviteSettingWework_kMapWeWorkInvite = 680552;
  public static final int Prop_InviteSettingWework_kMapWeworkButtonText = 386327;
  public static final int Prop_InviteSettingWework_kMapWeworkCountInfo = 955621;
  /**
   * This is the only property id tagged kString rather than kMap, and it has no field keys.
   */
  public static final int Prop_InviteSettingWework_kStringInviteTitleText = 677561;

  /**
   * Action ids start here. The kInteger... actions and kInviteHostShowSecurityTips have no field
   * keys, while each kMap... action has a block of ...Fields_ keys below whose group name matches.
   */
  public static final int Action_InviteSettingWework_kIntegerClickInviteeList = 543176;
  public static final int Action_InviteSettingWework_kIntegerClickPrivateWeworkButton = 495349;
  public static final int Action_InviteSettingWework_kIntegerClickTitle = 782211;
  public static final int Action_InviteSettingWework_kIntegerClickWeworkButton = 463347;
  public static final int Action_InviteSettingWework_kIntegerCreateWeworkChat = 249546;
  public static final int Action_InviteSettingWework_kIntegerEnterWeworkChat = 1029977;
  public static final int Action_InviteSettingWework_kIntegerShowInviteWeworkUser = 867642;
  public static final int Action_InviteSettingWework_kIntegerWeworkInitSDKError = 1023128;
  public static final int Action_InviteSettingWework_kInviteHostShowSecurityTips = 864666;
  /**
   * Each of the six kMap actions, from CreateWeworkChatFinish to WeworkAuthorize, has matching
   * Action_..._Fields_ keys further down.
   */
  public static final int Action_InviteSettingWework_kMapCreateWeworkChatFinish = 905420;
  public static final int Action_InviteSettingWework_kMapEnterWeworkChatFinish = 136048;
  public static final int Action_InviteSettingWework_kMapPickWeworkItems = 898568;
  public static final int Action_InviteSettingWework_kMapReportWeworkSdkCode = 274883;
  public static final int Action_InviteSettingWework_kMapSetInvitees = 516973;
  public static final int Action_InviteSettingWework_kMapWeworkAuthorize = 638418;

  /**
   * Action field keys follow the same derivation as property keys, with Action_ taken off instead
   * of Prop_. Their group names, such as CreateWeworkChatFinish, differ from every property group,
   * so none of these strings equals a property key.
   */
  public static final  String Action_InviteSettingWework_CreateWeworkChatFinishFields_kIntegerCode = "InviteSettingWeworkCreateWeworkChatFinishFields_kIntegerCode";
  public static final  String Action_InviteSettingWework_CreateWeworkChatFinishFields_kStringChatId = "InviteSettingWeworkCreateWeworkChatFinishFields_kStringChatId";
  public static final  String Action_InviteSettingWework_CreateWeworkChatFinishFields_kStringMessage = "InviteSettingWeworkCreateWeworkChatFinishFields_kStringMessage";
  public static final  String Action_InviteSettingWework_EnterWeworkChatFinishFields_kIntegerCode = "InviteSettingWeworkEnterWeworkChatFinishFields_kIntegerCode";
  public static final  String Action_InviteSettingWework_EnterWeworkChatFinishFields_kStringMessage = "InviteSettingWeworkEnterWeworkChatFinishFields_kStringMessage";
  /**
   * PickWeworkItems has four fields: an integer code, an integer type, a kPtr item list and a
   * string ticket, the largest action group.
   */
  public static final  String Action_InviteSettingWework_PickWeworkItemsFields_kIntegerCode = "InviteSettingWeworkPickWeworkItemsFields_kIntegerCode";
  public static final  String Action_InviteSettingWework_PickWeworkItemsFields_kIntegerType = "InviteSettingWeworkPickWeworkItemsFields_kIntegerType";
  public static final  String Action_InviteSettingWework_PickWeworkItemsFields_kPtrItems = "InviteSettingWeworkPickWeworkItemsFields_kPtrItems";
  public static final  String Action_InviteSettingWework_PickWeworkItemsFields_kStringTicket = "InviteSettingWeworkPickWeworkItemsFields_kStringTicket";
  /**
   * ReportWeworkSdkCode pairs an integer code with an integer scene.
   */
  public static final  String Action_InviteSettingWework_ReportWeworkSdkCodeFields_kIntegerCode = "InviteSettingWeworkReportWeworkSdkCodeFields_kIntegerCode";
  public static final  String Action_InviteSettingWework_ReportWeworkSdkCodeFields_kIntegerScene = "InviteSettingWeworkReportWeworkSdkCodeFields_kIntegerScene";
  /**
   * SetInvitees shares the type-and-items pair of suffixes with PickWeworkItems, but under its own
   * group name.
   */
  public static final  String Action_InviteSettingWework_SetInviteesFields_kIntegerType = "InviteSettingWeworkSetInviteesFields_kIntegerType";
  public static final  String Action_InviteSettingWework_SetInviteesFields_kPtrItems = "InviteSettingWeworkSetInviteesFields_kPtrItems";
  /**
   * WeworkAuthorize has one field, a string auth code, and is the last action group declared here.
   */
  public static final  String Action_InviteSettingWework_WeworkAuthorizeFields_kStringAuthCode = "InviteSettingWeworkWeworkAuthorizeFields_kStringAuthCode";

}
