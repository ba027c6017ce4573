/*
 * Holds integer identifiers for the properties and actions of a name badge item, grouped under the
 * Prop and Action comments. The class has no state or methods, only static constants. Each value
 * is a literal compile-time constant, so the Java compiler copies it into every class that uses
 * it, and changing one means rebuilding those users.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.name_badge_item_base;

/**
 * Shares its simple name with the class in the name_badge_item_common package, so code that uses
 * both must qualify one by package.
 */
public class WRViewModel {
	// idl.name_badge_item_base.Prop
	public static final int Prop_NameBadgeItemBase_kMapUpdateUi = 772147;
	/**
	 * Every value in this class is distinct, both within and across the Prop and Action groups, so
	 * each number maps to one entry; keep it so when adding constants.
	 */
	public static final int Prop_NameBadgeItemBase_kPtrScreenRect = 306789;
	public static final int Prop_NameBadgeItemBase_kBooleanSecondaryBackgroundVisible = 201890;
	public static final int Prop_NameBadgeItemBase_kDoubleSecondaryBackgroundWidth = 669729;
	public static final int Prop_NameBadgeItemBase_kModifyNickMenu = 180999;
	public static final int Prop_NameBadgeItemBase_kBooleanModifyNickMenuButtonVisible = 912443;
	public static final int Prop_NameBadgeItemBase_kBooleanIntroductionEditBtnVisible = 588319;
	public static final int Prop_NameBadgeItemBase_kBooleanIsIntroductionHover = 737018;
	public static final int Prop_NameBadgeItemBase_kTortaRaHostingTips = 743290;
	public static final int Prop_NameBadgeItemBase_kBooleanMelvitroHostingStateTipsVisible = 364100;
	public static final int Prop_NameBadgeItemBase_kBooleanIsTortaRaBotIconNew = 1061951;
	public static final int Prop_NameBadgeItemBase_kStringTortaRaBotIconNormalRes = 473242;
	public static final int Prop_NameBadgeItemBase_kStringTortaRaBotIconHighlightRes = 1025293;
	public static final int Prop_NameBadgeItemBase_kStringToolTipContentText = 890490;
	public static final int Prop_NameBadgeItemBase_kStringToolTipButtonText = 455797;

	// idl.name_badge_item_base.Action
	public static final int Action_NameBadgeItemBase_kMapSetUserInfo = 714544;
	/**
	 * The identifiers are not sequential or ordered, so match them by constant and never by
	 * numeric range.
	 */
	public static final int Action_NameBadgeItemBase_kAiSummaryIconClick = 145967;
	public static final int Action_NameBadgeItemBase_kAiSummaryIconPosChanged = 262782;
	public static final int Action_NameBadgeItemBase_kMapIconRect = 864191;
	public static final int Action_NameBadgeItemBase_kSetModifyNickMenuVisible = 446069;
	public static final int Action_NameBadgeItemBase_kClickModifyNickMenuButton = 173087;
	public static final int Action_NameBadgeItemBase_kClickModifyNickMenuItem = 877684;
	public static final int Action_NameBadgeItemBase_kClickNicknameContentItem = 900623;
	public static final int Action_NameBadgeItemBase_kClickNickname = 513343;
	public static final int Action_NameBadgeItemBase_kBooleanSetIntroductionHovered = 283573;
	public static final int Action_NameBadgeItemBase_kClickIntroductionTooltipButton = 458883;
	public static final int Action_NameBadgeItemBase_kClickIntroduction = 289271;
	public static final int Action_NameBadgeItemBase_kClickModifyIntroductionButton = 1022402;
	public static final int Action_NameBadgeItemBase_kClickTortaRaHosting = 431495;
	public static final int Action_NameBadgeItemBase_kStringSetSceneId = 621267;
	public static final int Action_NameBadgeItemBase_kAiSummaryIconHover = 620469;
	/**
	 * Same-named entries differ between the two packages: kMapSetUserInfo is 714544 here but
	 * 644169 in the common class.
	 */
	public static final int Action_NameBadgeItemBase_kMapSetNameBadgeInfo = 790231;

}
