/*
 * Declares the string keys and integer ids that name the data of an invite-setting view model:
 * keys for fields inside structured properties, ids for the properties themselves, ids for
 * actions, and keys for the fields of one action argument. Nothing here runs; every member is a
 * public static final constant with a literal value, so the class is a shared table of names that
 * other code passes when reading or sending values. Where a line has a trailing type note, the
 * type word after the k in the name agrees with it: kInteger is int, kString is string, kBoolean
 * is bool, kPtr is array and kMap is structure.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_internal;

/**
 * Because every member is a compile-time constant, Java copies its value into each class that uses
 * it, so changing a value here takes effect elsewhere only after that other code is recompiled.
 */
public class WRViewModel {

    // Structures
    public static final String Prop_InviteSettingInternal_SelectorResDataFields_kIntegerDescBtnColor = "InviteSettingInternalSelectorResDataFields_kIntegerDescBtnColor"; // int
    /**
     * Each key string is its constant name with the leading Prop_ removed and the underscore after
     * InviteSettingInternal dropped. For example,
     * Prop_InviteSettingInternal_SelectorResDataFields_kStringDescBtnExpandText becomes
     * "InviteSettingInternalSelectorResDataFields_kStringDescBtnExpandText". A new key that breaks
     * this pattern will not match its constant name.
     */
    public static final String Prop_InviteSettingInternal_SelectorResDataFields_kStringDescBtnExpandText = "InviteSettingInternalSelectorResDataFields_kStringDescBtnExpandText"; // string
    public static final String Prop_InviteSettingInternal_SelectorResDataFields_kStringDescBtnFoldText = "InviteSettingInternalSelectorResDataFields_kStringDescBtnFoldText"; // string
    /**
     * This group opens with one array key followed by five string keys. The same six suffixes
     * repeat for MemberInfoDataFields and HostInfoDataFields, so the three structures share one
     * field layout under different key prefixes.
     */
    public static final String Prop_InviteSettingInternal_MemberAndHostInfoDataFields_kPtrInviteSettingInfoMemberList = "InviteSettingInternalMemberAndHostInfoDataFields_kPtrInviteSettingInfoMemberList"; // array
    public static final String Prop_InviteSettingInternal_MemberAndHostInfoDataFields_kStringInviteSettingInfoLeftTitle = "InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoLeftTitle"; // string
    public static final String Prop_InviteSettingInternal_MemberAndHostInfoDataFields_kStringInviteSettingInfoCountText = "InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoCountText"; // string
    public static final String Prop_InviteSettingInternal_MemberAndHostInfoDataFields_kStringInviteSettingInfoExpandButtonTitle = "InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoExpandButtonTitle"; // string
    public static final String Prop_InviteSettingInternal_MemberAndHostInfoDataFields_kStringInviteSettingInfoFoldButtonTitle = "InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoFoldButtonTitle"; // string
    public static final String Prop_InviteSettingInternal_MemberAndHostInfoDataFields_kStringInviteSettingInfoListText = "InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoListText"; // string
    /**
     * This text group has five keys: type, colour key, colour, text and internal import type. The
     * same five suffixes recur for SearchHint, TitleLeft, OverLimit, Description, TitleHelp and
     * CopyEmail, giving seven structures with the same shape.
     */
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kIntegerTextDataType = "InviteSettingInternalTitleRightTextFields_kIntegerTextDataType"; // int
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kStringTextDataColorKey = "InviteSettingInternalTitleRightTextFields_kStringTextDataColorKey"; // string
    /**
     * The colour appears twice in each text group: once as a string key here and once as an int
     * colour just below. A reader of the structure can receive both fields.
     */
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kIntegerTextDataColor = "InviteSettingInternalTitleRightTextFields_kIntegerTextDataColor"; // int
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kStringTextDataText = "InviteSettingInternalTitleRightTextFields_kStringTextDataText"; // string
    public static final String Prop_InviteSettingInternal_TitleRightTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalTitleRightTextFields_kIntegerTextDataInternalImportType"; // int
    /**
     * The search-hint text keys differ from the title-right ones above only in the group segment,
     * so the group segment alone tells apart keys that share a suffix.
     */
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kIntegerTextDataType = "InviteSettingInternalSearchHintTextFields_kIntegerTextDataType"; // int
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kStringTextDataColorKey = "InviteSettingInternalSearchHintTextFields_kStringTextDataColorKey"; // string
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kIntegerTextDataColor = "InviteSettingInternalSearchHintTextFields_kIntegerTextDataColor"; // int
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kStringTextDataText = "InviteSettingInternalSearchHintTextFields_kStringTextDataText"; // string
    public static final String Prop_InviteSettingInternal_SearchHintTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalSearchHintTextFields_kIntegerTextDataInternalImportType"; // int
    /**
     * The selector switches group holds an int type, eight bool flags and an int internal import
     * type. Only the flags carry a boolean note; the two ints are plain integers.
     */
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kIntegerType = "InviteSettingInternalSelectorSwitchesFields_kIntegerType"; // int
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanContentFrameVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanContentFrameVisible"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanEditable = "InviteSettingInternalSelectorSwitchesFields_kBooleanEditable"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanHasInvitees = "InviteSettingInternalSelectorSwitchesFields_kBooleanHasInvitees"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanNewTipVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanNewTipVisible"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanOverLimitTipVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanOverLimitTipVisible"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanHelpIconVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanHelpIconVisible"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanPlusIconVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanPlusIconVisible"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kBooleanTitleRightTextVisible = "InviteSettingInternalSelectorSwitchesFields_kBooleanTitleRightTextVisible"; // bool
    public static final String Prop_InviteSettingInternal_SelectorSwitchesFields_kIntegerInternalImportType = "InviteSettingInternalSelectorSwitchesFields_kIntegerInternalImportType"; // int
    /**
     * This group has the same five text fields as TitleRightTextFields. Its name pairs with the
     * structure id kMapTitleLeftText below.
     */
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kIntegerTextDataType = "InviteSettingInternalTitleLeftTextFields_kIntegerTextDataType"; // int
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kStringTextDataColorKey = "InviteSettingInternalTitleLeftTextFields_kStringTextDataColorKey"; // string
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kIntegerTextDataColor = "InviteSettingInternalTitleLeftTextFields_kIntegerTextDataColor"; // int
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kStringTextDataText = "InviteSettingInternalTitleLeftTextFields_kStringTextDataText"; // string
    public static final String Prop_InviteSettingInternal_TitleLeftTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalTitleLeftTextFields_kIntegerTextDataInternalImportType"; // int
    /**
     * This group has the same five text fields. It pairs by name with the structure id
     * kMapOverLimitText.
     */
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kIntegerTextDataType = "InviteSettingInternalOverLimitTextFields_kIntegerTextDataType"; // int
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kStringTextDataColorKey = "InviteSettingInternalOverLimitTextFields_kStringTextDataColorKey"; // string
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kIntegerTextDataColor = "InviteSettingInternalOverLimitTextFields_kIntegerTextDataColor"; // int
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kStringTextDataText = "InviteSettingInternalOverLimitTextFields_kStringTextDataText"; // string
    public static final String Prop_InviteSettingInternal_OverLimitTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalOverLimitTextFields_kIntegerTextDataInternalImportType"; // int
    /**
     * Each of the three tips groups (InviteGuide, InviteHost, InviteMember) has a visible flag, a
     * text and an int text colour. Only the group segment differs.
     */
    public static final String Prop_InviteSettingInternal_InviteGuideTipsFields_kBooleanInviteTipsInfoVisible = "InviteSettingInternalInviteGuideTipsFields_kBooleanInviteTipsInfoVisible"; // bool
    public static final String Prop_InviteSettingInternal_InviteGuideTipsFields_kStringInviteTipsInfoText = "InviteSettingInternalInviteGuideTipsFields_kStringInviteTipsInfoText"; // string
    public static final String Prop_InviteSettingInternal_InviteGuideTipsFields_kIntegerInviteTipsInfoTextColor = "InviteSettingInternalInviteGuideTipsFields_kIntegerInviteTipsInfoTextColor"; // int
    /**
     * Unlike the text groups, this two-field group holds an int type and one bool.
     * CopyEmailStateFields below starts with the same pair and then adds a tips string.
     */
    public static final String Prop_InviteSettingInternal_InviteVisibleDataFields_kIntegerType = "InviteSettingInternalInviteVisibleDataFields_kIntegerType"; // int
    public static final String Prop_InviteSettingInternal_InviteVisibleDataFields_kBooleanVisible = "InviteSettingInternalInviteVisibleDataFields_kBooleanVisible"; // bool
    /**
     * This group has the same five text fields. It pairs by name with the structure id
     * kMapDescriptionText.
     */
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kIntegerTextDataType = "InviteSettingInternalDescriptionTextFields_kIntegerTextDataType"; // int
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kStringTextDataColorKey = "InviteSettingInternalDescriptionTextFields_kStringTextDataColorKey"; // string
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kIntegerTextDataColor = "InviteSettingInternalDescriptionTextFields_kIntegerTextDataColor"; // int
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kStringTextDataText = "InviteSettingInternalDescriptionTextFields_kStringTextDataText"; // string
    public static final String Prop_InviteSettingInternal_DescriptionTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalDescriptionTextFields_kIntegerTextDataInternalImportType"; // int
    /**
     * The search bar group mixes an int type, a bool button visibility, two strings, an int colour
     * and an int internal import type, six fields in total.
     */
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kIntegerType = "InviteSettingInternalSearchBarUIFields_kIntegerType"; // int
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kBooleanAddMemberBtnVisible = "InviteSettingInternalSearchBarUIFields_kBooleanAddMemberBtnVisible"; // bool
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kStringAddMemberBtnText = "InviteSettingInternalSearchBarUIFields_kStringAddMemberBtnText"; // string
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kIntegerAddMemberBtnTextColor = "InviteSettingInternalSearchBarUIFields_kIntegerAddMemberBtnTextColor"; // int
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kStringAddMemberBtnHintText = "InviteSettingInternalSearchBarUIFields_kStringAddMemberBtnHintText"; // string
    public static final String Prop_InviteSettingInternal_SearchBarUIFields_kIntegerInternalImportType = "InviteSettingInternalSearchBarUIFields_kIntegerInternalImportType"; // int
    /**
     * Here the member-info structure reuses the six suffixes of MemberAndHostInfoDataFields, with
     * its own group segment.
     */
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kPtrInviteSettingInfoMemberList = "InviteSettingInternalMemberInfoDataFields_kPtrInviteSettingInfoMemberList"; // array
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoLeftTitle = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoLeftTitle"; // string
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoCountText = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoCountText"; // string
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoExpandButtonTitle = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoExpandButtonTitle"; // string
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoFoldButtonTitle = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoFoldButtonTitle"; // string
    public static final String Prop_InviteSettingInternal_MemberInfoDataFields_kStringInviteSettingInfoListText = "InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoListText"; // string
    /**
     * This group has the same five text fields. It pairs by name with the structure id
     * kMapTitleHelpText.
     */
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kIntegerTextDataType = "InviteSettingInternalTitleHelpTextFields_kIntegerTextDataType"; // int
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kStringTextDataColorKey = "InviteSettingInternalTitleHelpTextFields_kStringTextDataColorKey"; // string
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kIntegerTextDataColor = "InviteSettingInternalTitleHelpTextFields_kIntegerTextDataColor"; // int
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kStringTextDataText = "InviteSettingInternalTitleHelpTextFields_kStringTextDataText"; // string
    public static final String Prop_InviteSettingInternal_TitleHelpTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalTitleHelpTextFields_kIntegerTextDataInternalImportType"; // int
    /**
     * The statement structure keeps two texts, one for host and one for member, each paired with
     * its own bool visibility flag two lines further down.
     */
    public static final String Prop_InviteSettingInternal_InviteStatementBelowFields_kStringStatementBelowHostText = "InviteSettingInternalInviteStatementBelowFields_kStringStatementBelowHostText"; // string
    public static final String Prop_InviteSettingInternal_InviteStatementBelowFields_kStringStatementBelowMemberText = "InviteSettingInternalInviteStatementBelowFields_kStringStatementBelowMemberText"; // string
    public static final String Prop_InviteSettingInternal_InviteStatementBelowFields_kBooleanStatementBelowHostTextVisible = "InviteSettingInternalInviteStatementBelowFields_kBooleanStatementBelowHostTextVisible"; // bool
    public static final String Prop_InviteSettingInternal_InviteStatementBelowFields_kBooleanStatementBelowMemberTextVisible = "InviteSettingInternalInviteStatementBelowFields_kBooleanStatementBelowMemberTextVisible"; // bool
    /**
     * The host-info structure uses the same six-field layout as the member-info and
     * member-and-host-info groups.
     */
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kPtrInviteSettingInfoMemberList = "InviteSettingInternalHostInfoDataFields_kPtrInviteSettingInfoMemberList"; // array
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoLeftTitle = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoLeftTitle"; // string
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoCountText = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoCountText"; // string
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoExpandButtonTitle = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoExpandButtonTitle"; // string
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoFoldButtonTitle = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoFoldButtonTitle"; // string
    public static final String Prop_InviteSettingInternal_HostInfoDataFields_kStringInviteSettingInfoListText = "InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoListText"; // string
    /**
     * The invitee items group has an int type and an array of items, followed by right-button
     * fields and an internal import type. SetInviteesFields at the end of the class begins with
     * the same type-and-items pair.
     */
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kIntegerType = "InviteSettingInternalInviteeItemsFields_kIntegerType"; // int
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kPtrItems = "InviteSettingInternalInviteeItemsFields_kPtrItems"; // array
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kBooleanRightBtnVisible = "InviteSettingInternalInviteeItemsFields_kBooleanRightBtnVisible"; // bool
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kStringRightBtnText = "InviteSettingInternalInviteeItemsFields_kStringRightBtnText"; // string
    /**
     * This colour is typed as a string, while the other colour fields in this class are typed as
     * int.
     */
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kStringRightBtnTextColor = "InviteSettingInternalInviteeItemsFields_kStringRightBtnTextColor"; // string
    public static final String Prop_InviteSettingInternal_InviteeItemsFields_kIntegerInternalImportType = "InviteSettingInternalInviteeItemsFields_kIntegerInternalImportType"; // int
    /**
     * This host status group has just two fields: a bool enable flag and a string hover tip.
     */
    public static final String Prop_InviteSettingInternal_InviteHostStatusFields_kBooleanInviteHostStatusInfoEnable = "InviteSettingInternalInviteHostStatusFields_kBooleanInviteHostStatusInfoEnable"; // bool
    public static final String Prop_InviteSettingInternal_InviteHostStatusFields_kStringInviteHostStatusInfoHoverTips = "InviteSettingInternalInviteHostStatusFields_kStringInviteHostStatusInfoHoverTips"; // string
    /**
     * The copy-email state group holds an int type, a bool visible flag and a string of tips.
     */
    public static final String Prop_InviteSettingInternal_CopyEmailStateFields_kIntegerType = "InviteSettingInternalCopyEmailStateFields_kIntegerType"; // int
    public static final String Prop_InviteSettingInternal_CopyEmailStateFields_kBooleanVisible = "InviteSettingInternalCopyEmailStateFields_kBooleanVisible"; // bool
    public static final String Prop_InviteSettingInternal_CopyEmailStateFields_kStringTips = "InviteSettingInternalCopyEmailStateFields_kStringTips"; // string
    /**
     * This group has the same five text fields as the other text groups. It pairs by name with
     * kMapCopyEmailText.
     */
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kIntegerTextDataType = "InviteSettingInternalCopyEmailTextFields_kIntegerTextDataType"; // int
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kStringTextDataColorKey = "InviteSettingInternalCopyEmailTextFields_kStringTextDataColorKey"; // string
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kIntegerTextDataColor = "InviteSettingInternalCopyEmailTextFields_kIntegerTextDataColor"; // int
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kStringTextDataText = "InviteSettingInternalCopyEmailTextFields_kStringTextDataText"; // string
    public static final String Prop_InviteSettingInternal_CopyEmailTextFields_kIntegerTextDataInternalImportType = "InviteSettingInternalCopyEmailTextFields_kIntegerTextDataInternalImportType"; // int
    /**
     * This is the same three-field tips layout as InviteGuideTipsFields, for the host tips
     * structure.
     */
    public static final String Prop_InviteSettingInternal_InviteHostTipsFields_kBooleanInviteTipsInfoVisible = "InviteSettingInternalInviteHostTipsFields_kBooleanInviteTipsInfoVisible"; // bool
    public static final String Prop_InviteSettingInternal_InviteHostTipsFields_kStringInviteTipsInfoText = "InviteSettingInternalInviteHostTipsFields_kStringInviteTipsInfoText"; // string
    public static final String Prop_InviteSettingInternal_InviteHostTipsFields_kIntegerInviteTipsInfoTextColor = "InviteSettingInternalInviteHostTipsFields_kIntegerInviteTipsInfoTextColor"; // int
    /**
     * This is the same three-field tips layout again, for the member tips structure.
     */
    public static final String Prop_InviteSettingInternal_InviteMemberTipsFields_kBooleanInviteTipsInfoVisible = "InviteSettingInternalInviteMemberTipsFields_kBooleanInviteTipsInfoVisible"; // bool
    public static final String Prop_InviteSettingInternal_InviteMemberTipsFields_kStringInviteTipsInfoText = "InviteSettingInternalInviteMemberTipsFields_kStringInviteTipsInfoText"; // string
    public static final String Prop_InviteSettingInternal_InviteMemberTipsFields_kIntegerInviteTipsInfoTextColor = "InviteSettingInternalInviteMemberTipsFields_kIntegerInviteTipsInfoTextColor"; // int

    // Properties
    public static final int Prop_InviteSettingInternal_kMapSelectorResData = 531141; // structure
    /**
     * Property ids are bare integers that cannot be worked out from their names. Across the
     * property and action blocks no two ids share a value, so an id picks out one entry among
     * them.
     */
    public static final int Prop_InviteSettingInternal_kStringCopyEmailToPasteboard = 842879; // string
    /**
     * This structure's fields are read with the MemberAndHostInfoDataFields keys above. The key
     * strings and this id are tied together only by name.
     */
    public static final int Prop_InviteSettingInternal_kMapMemberAndHostInfoData = 131665; // structure
    /**
     * This is a boolean property with no structure keys of its own.
     */
    public static final int Prop_InviteSettingInternal_kBooleanEnableProfileInviteMember = 150953; // bool
    public static final int Prop_InviteSettingInternal_kStringHostTagIconBizGuideScene = 347271; // string
    /**
     * Fields of this structure use the SelectorSwitchesFields keys. It is one of twenty-one kMap
     * properties, and each has a field-key group with the same name.
     */
    public static final int Prop_InviteSettingInternal_kMapSelectorSwitches = 596042; // structure
    public static final int Prop_InviteSettingInternal_kMapTitleLeftText = 821457; // structure
    public static final int Prop_InviteSettingInternal_kMapOverLimitText = 618225; // structure
    /**
     * This property pairs with the InviteGuideTipsFields keys.
     */
    public static final int Prop_InviteSettingInternal_kMapInviteGuideTips = 629511; // structure
    public static final int Prop_InviteSettingInternal_kMapInviteVisibleData = 113928; // structure
    public static final int Prop_InviteSettingInternal_kMapDescriptionText = 780250; // structure
    /**
     * This property pairs with the SearchBarUIFields keys.
     */
    public static final int Prop_InviteSettingInternal_kMapSearchBarUI = 453486; // structure
    public static final int Prop_InviteSettingInternal_kStringInviteTitleText = 538457; // string
    /**
     * Only an int is noted for this property; no keys in this class describe parts of it.
     */
    public static final int Prop_InviteSettingInternal_kIntegerSearchParams = 367476; // int
    public static final int Prop_InviteSettingInternal_kMapMemberInfoData = 224273; // structure
    public static final int Prop_InviteSettingInternal_kMapTitleHelpText = 483100; // structure
    public static final int Prop_InviteSettingInternal_kMapTitleRightText = 189932; // structure
    /**
     * This property pairs with the InviteStatementBelowFields keys.
     */
    public static final int Prop_InviteSettingInternal_kMapInviteStatementBelow = 655666; // structure
    /**
     * This is the one property line with neither a type word after the k nor a trailing type note.
     * The value type cannot be read from this class.
     */
    public static final int Prop_InviteSettingInternal_kDismissInviteGuideTips = 726772;
    public static final int Prop_InviteSettingInternal_kMapSearchHintText = 347361; // structure
    /**
     * This is an array property. Unlike the kPtr fields inside structures, it has no field-key
     * group here describing its elements.
     */
    public static final int Prop_InviteSettingInternal_kPtrSearchListInitData = 701143; // array
    public static final int Prop_InviteSettingInternal_kMapCopyEmailText = 810376; // structure
    public static final int Prop_InviteSettingInternal_kMapHostInfoData = 283102; // structure
    /**
     * This property pairs with the CopyEmailStateFields keys.
     */
    public static final int Prop_InviteSettingInternal_kMapCopyEmailState = 818473; // structure
    /**
     * This int property has no matching field keys in this class.
     */
    public static final int Prop_InviteSettingInternal_kIntegerClearSearchEditFocus = 195237; // int
    public static final int Prop_InviteSettingInternal_kBooleanInviteeListShown = 870802; // bool
    /**
     * This property pairs with the two InviteHostStatusFields keys.
     */
    public static final int Prop_InviteSettingInternal_kMapInviteHostStatus = 799360; // structure
    /**
     * This is the only id in the class with seven digits; all the other ids have six.
     */
    public static final int Prop_InviteSettingInternal_kMapInviteMemberTips = 1005110; // structure
    public static final int Prop_InviteSettingInternal_kMapInviteHostTips = 346270; // structure
    /**
     * This structure is read with the InviteeItemsFields keys, starting with its type and items
     * array.
     */
    public static final int Prop_InviteSettingInternal_kMapInviteeItems = 346618; // structure
    // Methods
    public static final int Action_InviteSettingInternal_kInviteHostShowSecurityTips = 287566;
    /**
     * Action ids come from the same number space as the property ids above and reuse none of their
     * values. No action line carries a type note.
     */
    public static final int Action_InviteSettingInternal_kRouterToInviteListDetail = 265195;
    /**
     * This is the only action whose name carries kMap. It shares the SetInvitees segment with the
     * two keys under Types at the end of the class.
     */
    public static final int Action_InviteSettingInternal_kMapSetInvitees = 159829;
    /**
     * The type word after the k in the name marks this action as int-typed, and no field keys here
     * describe its argument.
     */
    public static final int Action_InviteSettingInternal_kIntegerClickSearchInput = 323680;
    public static final int Action_InviteSettingInternal_kIntegerClickAddBtn = 327350;
    /**
     * This is one of several click actions whose names are typed kInteger.
     */
    public static final int Action_InviteSettingInternal_kIntegerClickViewList = 857019;
    public static final int Action_InviteSettingInternal_kIntegerClickTitle = 863860;
    /**
     * This integer-named action shares the CopyEmail segment with the copy-email property ids and
     * their field groups.
     */
    public static final int Action_InviteSettingInternal_kIntegerCopyEmail = 257392;
    /**
     * This is the last action id. The Types keys that follow are strings, not ids.
     */
    public static final int Action_InviteSettingInternal_kIntegerClickUnfold = 583069;
    // Types
    public static final String Action_InviteSettingInternal_SetInviteesFields_kIntegerType = "InviteSettingInternalSetInviteesFields_kIntegerType"; // int
    /**
     * The items array key ends the class. It mirrors InviteeItemsFields_kPtrItems except for the
     * group segment.
     */
    public static final String Action_InviteSettingInternal_SetInviteesFields_kPtrItems = "InviteSettingInternalSetInviteesFields_kPtrItems"; // array
}
