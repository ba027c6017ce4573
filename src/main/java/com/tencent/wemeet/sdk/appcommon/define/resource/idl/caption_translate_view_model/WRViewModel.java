/*
 * Holds int identifiers and String field keys for the caption translate view model. Its
 * SettingListFields keys have the same seven field suffixes as the source-language class, but
 * their values begin with CaptionTranslate, so the two sets of keys never share a value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_translate_view_model;

public class WRViewModel {
	public static final int Action_CaptionTranslate_kShowTranslateSubMenu = 271587;
	public static final int Prop_CaptionTranslate_kStringHoverTips = 155182;
	/**
	 * Keys for one entry of the kArraySettingList property. Each value is the constant name with
	 * Prop_ removed and the underscore after CaptionTranslate dropped.
	 */
	public static final String Prop_CaptionTranslate_SettingListFields_kStringSettingItemText = "CaptionTranslateSettingListFields_kStringSettingItemText";
	public static final String Prop_CaptionTranslate_SettingListFields_kIntegerSettingItemId = "CaptionTranslateSettingListFields_kIntegerSettingItemId";
	public static final String Prop_CaptionTranslate_SettingListFields_kBooleanSettingItemNeedTips = "CaptionTranslateSettingListFields_kBooleanSettingItemNeedTips";
	public static final String Prop_CaptionTranslate_SettingListFields_kStringSettingItemTip = "CaptionTranslateSettingListFields_kStringSettingItemTip";
	/**
	 * Int id of the array property whose entries are read with the SettingListFields keys above.
	 */
	public static final int Prop_CaptionTranslate_kArraySettingList = 527499;
	public static final int Prop_CaptionTranslate_kBooleanIsEnable = 669571;
	public static final String Prop_CaptionTranslate_SettingListFields_kBooleanSettingItemIsCheck = "CaptionTranslateSettingListFields_kBooleanSettingItemIsCheck";
	public static final int Action_CaptionTranslate_kIntegerClickSetting = 383479;
	public static final String Prop_CaptionTranslate_SettingListFields_kStringSettingItemKey = "CaptionTranslateSettingListFields_kStringSettingItemKey";
	public static final String Prop_CaptionTranslate_SettingListFields_kBooleanSettingItemIsEnable = "CaptionTranslateSettingListFields_kBooleanSettingItemIsEnable";
	public static final int Prop_CaptionTranslate_kStringTitle = 531999;
}
