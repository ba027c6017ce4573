/*
 * Holds int identifiers and String field keys for the caption view model. The ints cover static
 * and dynamic caption text, nicknames, user-info pointers, visibility flags, font size and word
 * wrap, plus actions for line-count changes and for dynamicCaptionPainted.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_view_model;

public class WRViewModel {
	/**
	 * The group segment keeps its lower-case d, so the value reads
	 * CaptionViewModeldynamicCaptionPainted. Any key built elsewhere must match that exact case.
	 */
	public static final String Action_CaptionViewModel_dynamicCaptionPaintedFields_kIntegerTotalTextLength = "CaptionViewModeldynamicCaptionPaintedFields_kIntegerTotalTextLength";
	public static final int Prop_CaptionViewModel_kStringStaticNickName = 157098;
	/**
	 * Int id for the dynamicCaptionPainted map, which is filled with the kIntegerTotalTextLength
	 * and kIntegerPaintStartPos keys.
	 */
	public static final int Action_CaptionViewModel_kMapdynamicCaptionPainted = 1047086;
	public static final String Action_CaptionViewModel_dynamicCaptionPaintedFields_kIntegerPaintStartPos = "CaptionViewModeldynamicCaptionPaintedFields_kIntegerPaintStartPos";
	public static final int Prop_CaptionViewModel_kStringStaticCaption = 392900;
	public static final int Prop_CaptionViewModel_kStringDynamicNickName = 765215;
	public static final int Prop_CaptionViewModel_kBooleanDynamicVisble = 739799;
	public static final int Prop_CaptionViewModel_kIntegerFontSize = 885604;
	public static final int Prop_CaptionViewModel_kBooleanStaticCaptionVisible = 984766;
	public static final int Prop_CaptionViewModel_kBooleanWordWrap = 391821;
	public static final int Prop_CaptionViewModel_kStringDynamicCaption = 963123;
	public static final int Prop_CaptionViewModel_kPtrDynamicUserInfo = 635152;
	public static final int Prop_CaptionViewModel_kBooleanStaticVisble = 887081;
	public static final int Action_CaptionViewModel_kIntegerStaticCaptionLineCountChanged = 209357;
	public static final int Action_CaptionViewModel_kIntegerDynamicCaptionLineCountChanged = 344949;
	public static final int Prop_CaptionViewModel_kPtrStaticUserInfo = 370910;
	public static final int Prop_CaptionViewModel_kBooleanVisible = 944283;
}
