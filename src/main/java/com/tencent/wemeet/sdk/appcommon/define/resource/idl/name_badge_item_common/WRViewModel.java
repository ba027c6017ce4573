/*
 * Declares the integer property and action identifiers of a common name badge item, plus the
 * string field keys listed under UpdateUiFields. Only static constants are present, with no state
 * or methods. All are compile-time constants, so users hold copies of the values and must be
 * rebuilt after any change.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.name_badge_item_common;

public class WRViewModel {
	// idl.name_badge_item_common.Prop
	public static final int Prop_NameBadgeItemCommon_kMapUpdateUi = 307756;
	/**
	 * The Prop and Action values here are distinct from one another; kMapUpdateUi here is 307756,
	 * not the 772147 of the same-named property in name_badge_item_base.
	 */
	public static final int Prop_NameBadgeItemCommon_kBooleanNicknameEditBtnVisible = 911759;

	// idl.name_badge_item_common.Action
	public static final int Action_NameBadgeItemCommon_kClickIntroduction = 238098;
	/**
	 * kClickIntroduction and kClickNickname reuse names from the base class with different
	 * numbers: 238098 against 289271, and 402907 against 513343.
	 */
	public static final int Action_NameBadgeItemCommon_kClickNickname = 402907;
	public static final int Action_NameBadgeItemCommon_kMapSetUserInfo = 644169;
	public static final int Action_NameBadgeItemCommon_kMapSelfSetMeetingInfo = 771516;
	public static final int Action_NameBadgeItemCommon_kBooleanSetNicknameHovered = 708778;
	public static final int Action_NameBadgeItemCommon_kClickEditButton = 767960;
	public static final int Action_NameBadgeItemCommon_kResetUserInfo = 1004071;
	/**
	 * The two reset actions have separate identifiers, 1004071 and 346960, so a handler that
	 * matches one does not catch the other.
	 */
	public static final int Action_NameBadgeItemCommon_kResetAll = 346960;

	// idl.name_badge_item_common.UpdateUiFields
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kStringIntroduction = "NameBadgeItemCommonUpdateUiFields_kStringIntroduction";
	/**
	 * Each string is NameBadgeItemCommonUpdateUiFields_ followed by the part of the constant name
	 * after UpdateUiFields_. For example, kStringNickname gives
	 * NameBadgeItemCommonUpdateUiFields_kStringNickname. Keep new keys in that form so they stay
	 * distinct.
	 */
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kStringNickname = "NameBadgeItemCommonUpdateUiFields_kStringNickname";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kStringCorpLogoUrl = "NameBadgeItemCommonUpdateUiFields_kStringCorpLogoUrl";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kStringOriginNickname = "NameBadgeItemCommonUpdateUiFields_kStringOriginNickname";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kIntegerContainerBackgroundType = "NameBadgeItemCommonUpdateUiFields_kIntegerContainerBackgroundType";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kStringOriginIntroduction = "NameBadgeItemCommonUpdateUiFields_kStringOriginIntroduction";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kStringCertifyPosition = "NameBadgeItemCommonUpdateUiFields_kStringCertifyPosition";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kDoubleNameBadgeHeight = "NameBadgeItemCommonUpdateUiFields_kDoubleNameBadgeHeight";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanUseLogoMask = "NameBadgeItemCommonUpdateUiFields_kBooleanUseLogoMask";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanHasCertifyPosition = "NameBadgeItemCommonUpdateUiFields_kBooleanHasCertifyPosition";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanHasBackgroundStyle = "NameBadgeItemCommonUpdateUiFields_kBooleanHasBackgroundStyle";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kDoubleNameBadgeWidth = "NameBadgeItemCommonUpdateUiFields_kDoubleNameBadgeWidth";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanMicIconRight = "NameBadgeItemCommonUpdateUiFields_kBooleanMicIconRight";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanHasRenamePermission = "NameBadgeItemCommonUpdateUiFields_kBooleanHasRenamePermission";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanNeedShow = "NameBadgeItemCommonUpdateUiFields_kBooleanNeedShow";
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanIsPositionLeft = "NameBadgeItemCommonUpdateUiFields_kBooleanIsPositionLeft";
	/**
	 * The String, Integer, Double and Boolean parts of these key names are text only; this class
	 * holds no types or checks for them.
	 */
	public static final String Prop_NameBadgeItemCommon_UpdateUiFields_kBooleanHasCorpLogo = "NameBadgeItemCommonUpdateUiFields_kBooleanHasCorpLogo";

}
