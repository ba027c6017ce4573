/*
 * Collects numeric ids for a cloud-recording share-settings view model, in three kinds: int action
 * ids 460091–460105, int property ids 460009–460032, and long field keys for the named entries
 * inside map-valued actions and properties. A field key's name repeats its owner's name followed
 * by Fields; for example, the StaticDataFields keys 460035–460064 go with the kMapStaticData
 * property 460029. The class has no methods or state and only supplies constants. Every value in
 * it is distinct, so any id identifies one entry across all three kinds.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cloud_record_share_setting;

public class WRViewModel {
    /**
     * Action ids are ints and form an unbroken run of fifteen values, from 460091 for Back through
     * 460105 for RouterToSetting. No constant in this class uses 460106 to 460128.
     */
    public static final int Action_CloudRecordShareSetting_kMapBack = 460091;

    public static final int Action_CloudRecordShareSetting_kMapComplete = 460092;

    public static final int Action_CloudRecordShareSetting_kMapSwitchShare = 460093;

    public static final int Action_CloudRecordShareSetting_kMapSelectAllUserPermissions = 460094;

    public static final int Action_CloudRecordShareSetting_kMapSelectOnlyEnterpriseUserPermissions = 460095;

    public static final int Action_CloudRecordShareSetting_kMapSelectOnlyJoinMeetingUserPermissions = 460096;

    public static final int Action_CloudRecordShareSetting_kMapSwitchPassword = 460097;

    /**
     * The payload key for this action is NotifyPasswordInputChangedFields_kStringPassword, 460129,
     * declared below.
     */
    public static final int Action_CloudRecordShareSetting_kMapNotifyPasswordInputChanged = 460098;

    public static final int Action_CloudRecordShareSetting_kMapClearPassword = 460099;

    public static final int Action_CloudRecordShareSetting_kMapSwitchPasswordMaskMode = 460100;

    public static final int Action_CloudRecordShareSetting_kMapSelectValidPeriodItem = 460101;

    public static final int Action_CloudRecordShareSetting_kMapSwitchDownload = 460102;

    /**
     * QuerySetting and Init each have one field key below, 460145 and 460149. No other action
     * declares field keys in this class.
     */
    public static final int Action_CloudRecordShareSetting_kMapQuerySetting = 460103;

    public static final int Action_CloudRecordShareSetting_kMapInit = 460104;

    public static final int Action_CloudRecordShareSetting_kMapRouterToSetting = 460105;

    /**
     * Field keys are long rather than int, so they cannot be case labels in a Java switch and must
     * be compared with == or if-chains. An int passed where one of these is expected is widened to
     * long automatically.
     */
    public static final long Action_CloudRecordShareSetting_NotifyPasswordInputChangedFields_kStringPassword = 460129L;

    public static final long Action_CloudRecordShareSetting_QuerySettingFields_kStringId = 460145L;

    public static final long Action_CloudRecordShareSetting_InitFields_kPtrData = 460149L;

    /**
     * Property ids are ints from 460009 to 460032 with no gaps. The file order does not follow the
     * values: CompleteButtonEnable, declared next, holds the lowest value, 460009.
     */
    public static final int Prop_CloudRecordShareSetting_kBooleanShareSwitchItemState = 460010;

    public static final int Prop_CloudRecordShareSetting_kBooleanCompleteButtonEnable = 460009;

    public static final int Prop_CloudRecordShareSetting_kBooleanShareSwitchItemVisible = 460011;

    public static final int Prop_CloudRecordShareSetting_kBooleanAllUserItemState = 460012;

    public static final int Prop_CloudRecordShareSetting_kBooleanAllUserItemVisible = 460013;

    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyEnterpriseUserItemState = 460014;

    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyEnterpriseUserItemVisible = 460015;

    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyJoinMeetingUserItemState = 460016;

    public static final int Prop_CloudRecordShareSetting_kBooleanOnlyJoinMeetingUserItemVisible = 460017;

    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordSwitchItemState = 460018;

    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordSwitchItemVisible = 460019;

    /**
     * ValidPeriod has a visibility id but, unlike the share, permission, password and download
     * items, no state id among these properties.
     */
    public static final int Prop_CloudRecordShareSetting_kBooleanValidPeriodItemVisible = 460020;

    public static final int Prop_CloudRecordShareSetting_kBooleanDownloadSwitchItemState = 460021;

    public static final int Prop_CloudRecordShareSetting_kBooleanDownloadSwitchItemVisible = 460022;

    /**
     * Unlike its Boolean neighbours, this id names an integer mode. The mode values themselves are
     * not listed in this class.
     */
    public static final int Prop_CloudRecordShareSetting_kIntegerPasswordInputMaskButtonMode = 460023;

    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordInputItemVisible = 460024;

    public static final int Prop_CloudRecordShareSetting_kBooleanPermissionHeaderVisible = 460025;

    public static final int Prop_CloudRecordShareSetting_kBooleanPasswordHeaderVisible = 460026;

    public static final int Prop_CloudRecordShareSetting_kBooleanValidPeriodHeaderVisible = 460027;

    public static final int Prop_CloudRecordShareSetting_kBooleanCloudRecordShareSheetVisible = 460028;

    /**
     * The four map-valued property ids, 460029 to 460032, each have their own block of long field
     * keys further down: StaticData, PasswordInputItem, ValidPeriodItem and SummaryInfo.
     */
    public static final int Prop_CloudRecordShareSetting_kMapStaticData = 460029;

    public static final int Prop_CloudRecordShareSetting_kMapPasswordInputItem = 460030;

    public static final int Prop_CloudRecordShareSetting_kMapValidPeriodItem = 460031;

    public static final int Prop_CloudRecordShareSetting_kMapSummaryInfo = 460032;

    /**
     * StaticDataFields keys run from 460035 to 460064, thirty keys that mostly pair a text with
     * its colour; the complete button has both an enable colour and a disable colour. No constant
     * uses 460033 or 460034, which sit between the property ids and this block.
     */
    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringTitleText = 460035L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringTitleTextColor = 460036L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringCompleteButtonText = 460037L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringCompleteButtonTextEnableColor = 460038L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringCompleteButtonTextDisableColor = 460039L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringShareSwitchItemTitle = 460040L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringShareSwitchItemTitleColor = 460041L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsAllUserItemTitle = 460042L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsAllUserItemTitleColor = 460043L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyEnterpriseUserItemTitle = 460044L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyEnterpriseUserItemTitleColor = 460045L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyJoinMeetingUserItemTitle = 460046L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsOnlyJoinMeetingUserItemTitleColor = 460047L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsHeaderTitle = 460048L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPermissionsHeaderTitleColor = 460049L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordHeaderTitle = 460050L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordHeaderTitleColor = 460051L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordTitle = 460052L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordTitleColor = 460053L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordInputTextColor = 460054L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordErrorText = 460055L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringPasswordErrorTextColor = 460056L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemHeaderTitle = 460057L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemHeaderTitleColor = 460058L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemTitle = 460059L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemTitleColor = 460060L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemSubtitleColor = 460061L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringValidPeriodItemContentColor = 460062L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringDownloadItemTitle = 460063L;

    public static final long Prop_CloudRecordShareSetting_StaticDataFields_kStringDownloadItemTitleColor = 460064L;

    /**
     * PasswordInputItem field keys 460068 to 460071 come after a gap following the StaticData
     * block; no constant uses 460065 to 460067.
     */
    public static final long Prop_CloudRecordShareSetting_PasswordInputItemFields_kStringInputPassword = 460068L;

    public static final long Prop_CloudRecordShareSetting_PasswordInputItemFields_kBooleanInputClearButtonVisible = 460069L;

    public static final long Prop_CloudRecordShareSetting_PasswordInputItemFields_kBooleanInputMaskButtonVisible = 460070L;

    public static final long Prop_CloudRecordShareSetting_PasswordInputItemFields_kBooleanInputErrorVisible = 460071L;

    /**
     * ValidPeriodItem has only two field keys, 460075 and 460076. No constant uses 460072 to
     * 460074.
     */
    public static final long Prop_CloudRecordShareSetting_ValidPeriodItemFields_kStringDataSubtitle = 460075L;

    public static final long Prop_CloudRecordShareSetting_ValidPeriodItemFields_kStringDataContent = 460076L;

    /**
     * SummaryInfo keys 460080 to 460084 are the last field-key block before the action ids. No
     * constant uses 460077 to 460079, or 460085 to 460090.
     */
    public static final long Prop_CloudRecordShareSetting_SummaryInfoFields_kStringTitle = 460080L;

    public static final long Prop_CloudRecordShareSetting_SummaryInfoFields_kStringTitleColor = 460081L;

    public static final long Prop_CloudRecordShareSetting_SummaryInfoFields_kStringContent = 460082L;

    public static final long Prop_CloudRecordShareSetting_SummaryInfoFields_kStringContentColor = 460083L;

    /**
     * This is the only Boolean key in the SummaryInfo block; the other four name strings.
     */
    public static final long Prop_CloudRecordShareSetting_SummaryInfoFields_kBooleanHasShare = 460084L;

}
