/*
 * Holds int identifiers and String field keys for the caption source-language view model, in the
 * same naming scheme as the other WRViewModel classes. Each String's value is its constant name
 * without the Prop_ prefix and with CaptionSourceLang joined straight to SettingListFields.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_source_lang_view_model;

public class WRViewModel {
	/**
	 * The SettingListFields keys name the fields of one entry in the kArraySettingList property:
	 * enable and check flags, id, tip flag, tip text, key and display text.
	 */
	public static final String Prop_CaptionSourceLang_SettingListFields_kBooleanSettingItemIsEnable = "CaptionSourceLangSettingListFields_kBooleanSettingItemIsEnable";
	public static final int Prop_CaptionSourceLang_kBooleanIsEnable = 209175;
	public static final String Prop_CaptionSourceLang_SettingListFields_kIntegerSettingItemId = "CaptionSourceLangSettingListFields_kIntegerSettingItemId";
	public static final String Prop_CaptionSourceLang_SettingListFields_kBooleanSettingItemIsCheck = "CaptionSourceLangSettingListFields_kBooleanSettingItemIsCheck";
	public static final String Prop_CaptionSourceLang_SettingListFields_kBooleanSettingItemNeedTips = "CaptionSourceLangSettingListFields_kBooleanSettingItemNeedTips";
	public static final int Prop_CaptionSourceLang_kStringTitle = 140969;
	public static final int Action_CaptionSourceLang_kIntegerClickSetting = 308799;
	public static final String Prop_CaptionSourceLang_SettingListFields_kStringSettingItemTip = "CaptionSourceLangSettingListFields_kStringSettingItemTip";
	/**
	 * Int id of the array property whose entries use the SettingListFields keys.
	 */
	public static final int Prop_CaptionSourceLang_kArraySettingList = 638969;
	public static final String Prop_CaptionSourceLang_SettingListFields_kStringSettingItemKey = "CaptionSourceLangSettingListFields_kStringSettingItemKey";
	public static final String Prop_CaptionSourceLang_SettingListFields_kStringSettingItemText = "CaptionSourceLangSettingListFields_kStringSettingItemText";
	public static final int Prop_CaptionSourceLang_kStringHoverTips = 129849;
}
