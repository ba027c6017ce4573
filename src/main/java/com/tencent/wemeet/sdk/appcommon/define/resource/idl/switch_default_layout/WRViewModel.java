/*
 * Declares the integer codes and string keys for the switch-default-layout screen as plain public
 * constants. All twenty-two int values differ, including 324667 and 769109, whose names differ
 * only in the Prop_ or Action_ prefix. Every String value is its name without "Prop_" and without
 * the underscore after "SwitchDefaultLayout". Its group word names the kArray or kMap code it
 * belongs with. Keys of one group are not always adjacent, so look them up by group word rather
 * than by position.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.switch_default_layout;

public class WRViewModel {

    /**
     * First of two array codes; its eight keys follow and cover title, check visibility, text and
     * state, setting visibility and tips, a red-dot path and a kString key named ItemDataArray.
     */
    public static final int Prop_SwitchDefaultLayout_kArrayInitDefaultItemDatas = 122198;
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kStringDefaultLayoutItemTitle = "SwitchDefaultLayoutInitDefaultItemDatasFields_kStringDefaultLayoutItemTitle";
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kBooleanDefaultLayoutItemCheckVisible = "SwitchDefaultLayoutInitDefaultItemDatasFields_kBooleanDefaultLayoutItemCheckVisible";
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kStringDefaultLayoutItemCheckText = "SwitchDefaultLayoutInitDefaultItemDatasFields_kStringDefaultLayoutItemCheckText";
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kBooleanDefaultLayoutItemIsChecked = "SwitchDefaultLayoutInitDefaultItemDatasFields_kBooleanDefaultLayoutItemIsChecked";
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kBooleanDefaultLayoutItemSettingVisible = "SwitchDefaultLayoutInitDefaultItemDatasFields_kBooleanDefaultLayoutItemSettingVisible";
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kStringDefaultLayoutItemItemDataArray = "SwitchDefaultLayoutInitDefaultItemDatasFields_kStringDefaultLayoutItemItemDataArray";
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kStringDefaultLayoutItemSettingTips = "SwitchDefaultLayoutInitDefaultItemDatasFields_kStringDefaultLayoutItemSettingTips";
    public static final String Prop_SwitchDefaultLayout_InitDefaultItemDatasFields_kStringDefaultLayoutItemRedDotPath = "SwitchDefaultLayoutInitDefaultItemDatasFields_kStringDefaultLayoutItemRedDotPath";
    /**
     * Second array code. Four of its keys follow here, and two more, MenuButtonEnable and
     * MenuButtonAbilityConfigOpen, are declared further down after the InitTitles keys.
     */
    public static final int Prop_SwitchDefaultLayout_kArrayInitItemDatas = 772239;
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kStringItemDataId = "SwitchDefaultLayoutInitItemDatasFields_kStringItemDataId";
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kStringItemDataTooltip = "SwitchDefaultLayoutInitItemDatasFields_kStringItemDataTooltip";
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kStringItemDataContent = "SwitchDefaultLayoutInitItemDatasFields_kStringItemDataContent";
    /**
     * The only kInteger key in this group; the UpdateItemStates group below also pairs a string id
     * key with a kInteger state key.
     */
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kIntegerItemDataState = "SwitchDefaultLayoutInitItemDatasFields_kIntegerItemDataState";
    public static final int Prop_SwitchDefaultLayout_kStringOnlyShowSpeakingContent = 238746;
    /**
     * Map code with three text keys, a title and two option texts. The Action_ codes
     * kGetMeetingUserNumMenu and kMeetingUserNumMenuItemClick further down carry the same menu
     * words.
     */
    public static final int Prop_SwitchDefaultLayout_kMapMeetingUserNumMenu = 622877;
    public static final String Prop_SwitchDefaultLayout_MeetingUserNumMenuFields_kStringMenuDataTitle = "SwitchDefaultLayoutMeetingUserNumMenuFields_kStringMenuDataTitle";
    public static final String Prop_SwitchDefaultLayout_MeetingUserNumMenuFields_kStringMenuDataNineText = "SwitchDefaultLayoutMeetingUserNumMenuFields_kStringMenuDataNineText";
    public static final String Prop_SwitchDefaultLayout_MeetingUserNumMenuFields_kStringMenuDataTwerntyText = "SwitchDefaultLayoutMeetingUserNumMenuFields_kStringMenuDataTwerntyText";
    /**
     * Prop_ twin of the Action_ code with the same name tail near the end. The values differ,
     * 324667 here against 769109, so the prefix decides which one is meant.
     */
    public static final int Prop_SwitchDefaultLayout_kBooleanIsOnlyShowSpeakingChecked = 324667;
    public static final int Prop_SwitchDefaultLayout_kBooleanPrevBtnVisible = 409230;
    public static final int Prop_SwitchDefaultLayout_kBooleanNextBtnVisible = 127072;
    public static final int Action_SwitchDefaultLayout_kGetMeetingUserNumMenu = 610724;
    public static final int Action_SwitchDefaultLayout_kMeetingUserNumMenuItemClick = 718401;
    /**
     * An Action_ code whose name carries the kBoolean word; it is still a plain int like the other
     * actions.
     */
    public static final int Action_SwitchDefaultLayout_kBooleanEnableEnterImmersive = 443390;
    public static final int Prop_SwitchDefaultLayout_kBooleanAlertWillShow = 274378;
    public static final int Prop_SwitchDefaultLayout_kBooleanAlertWillClose = 741027;
    /**
     * Map with two keys, a selected item id and content. They mirror the ItemDataId and
     * ItemDataContent keys of InitItemDatas, but their string values differ.
     */
    public static final int Prop_SwitchDefaultLayout_kMapSelectedItemInfo = 370775;
    public static final String Prop_SwitchDefaultLayout_SelectedItemInfoFields_kStringSelectedItemDataId = "SwitchDefaultLayoutSelectedItemInfoFields_kStringSelectedItemDataId";
    public static final String Prop_SwitchDefaultLayout_SelectedItemInfoFields_kStringSelectedItemDataContent = "SwitchDefaultLayoutSelectedItemInfoFields_kStringSelectedItemDataContent";
    /**
     * Page actions; the related Prop_ flags kBooleanPrevBtnVisible and kBooleanNextBtnVisible are
     * declared earlier, at 409230 and 127072.
     */
    public static final int Action_SwitchDefaultLayout_kNextPage = 665957;
    public static final int Action_SwitchDefaultLayout_kPrevPage = 788655;
    public static final int Prop_SwitchDefaultLayout_kMapInitTitles = 442920;
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesTitle = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesTitle";
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesSubTitle = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesSubTitle";
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesSubTitle1 = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesSubTitle1";
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesSubTitle2 = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesSubTitle2";
    public static final String Prop_SwitchDefaultLayout_InitTitlesFields_kStringTitlesSubTitle3 = "SwitchDefaultLayoutInitTitlesFields_kStringTitlesSubTitle3";
    /**
     * These two keys belong by group word to InitItemDatas, even though they are declared after
     * the InitTitles keys.
     */
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kBooleanItemDataMenuButtonEnable = "SwitchDefaultLayoutInitItemDatasFields_kBooleanItemDataMenuButtonEnable";
    public static final String Prop_SwitchDefaultLayout_InitItemDatasFields_kBooleanItemDataMenuButtonAbilityConfigOpen = "SwitchDefaultLayoutInitItemDatasFields_kBooleanItemDataMenuButtonAbilityConfigOpen";
    public static final int Action_SwitchDefaultLayout_kOpenLayoutSetting = 202971;
    public static final int Prop_SwitchDefaultLayout_kBooleanMenuIsShow = 413526;
    /**
     * The two UpdateItemStates keys come before their array code; declaration order has no effect
     * on any value.
     */
    public static final String Prop_SwitchDefaultLayout_UpdateItemStatesFields_kStringItemStateId = "SwitchDefaultLayoutUpdateItemStatesFields_kStringItemStateId";
    public static final String Prop_SwitchDefaultLayout_UpdateItemStatesFields_kIntegerItemStateState = "SwitchDefaultLayoutUpdateItemStatesFields_kIntegerItemStateState";
    public static final int Prop_SwitchDefaultLayout_kArrayUpdateItemStates = 626955;
    /**
     * Map with keys for a page index, a page total and a visibility flag.
     */
    public static final int Prop_SwitchDefaultLayout_kMapUpdatePageData = 157018;
    public static final String Prop_SwitchDefaultLayout_UpdatePageDataFields_kIntegerPageDataIndex = "SwitchDefaultLayoutUpdatePageDataFields_kIntegerPageDataIndex";
    public static final String Prop_SwitchDefaultLayout_UpdatePageDataFields_kIntegerPageDataTotal = "SwitchDefaultLayoutUpdatePageDataFields_kIntegerPageDataTotal";
    public static final String Prop_SwitchDefaultLayout_UpdatePageDataFields_kBooleanPageDataVisible = "SwitchDefaultLayoutUpdatePageDataFields_kBooleanPageDataVisible";
    public static final int Action_SwitchDefaultLayout_kBooleanIsOnlyShowSpeakingChecked = 769109;
    /**
     * The largest code in this class; values run from 122198 up to 1015910, so any new code must
     * be checked against every value listed here.
     */
    public static final int Action_SwitchDefaultLayout_kStringSwitchLayout = 1015910;
}
