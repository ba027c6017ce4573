/*
 * Holds the constant identifiers for the caption multi-speaker view model, as static final ints
 * tagged Prop_ or Action_ and static final Strings that name fields inside map payloads. Each
 * String's value is its own constant name with the Prop_ or Action_ prefix dropped and the view
 * name joined straight to the group name, as in
 * CaptionMultiSpeakerViewUpdateSpeakerHeightFields_kDoubleHeight. The class has no state or
 * methods. All members are compile-time constants, so Java copies their values into every class
 * that reads them, and such classes must be recompiled when a value changes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_multi_speaker_view;

public class WRViewModel {
	public static final int Prop_CaptionMultiSpeakerView_kDoubleCaptionOpacity = 375549;
	public static final int Prop_CaptionMultiSpeakerView_kIntegerTypeWriterAlphaEffect = 1032876;
	public static final int Prop_CaptionMultiSpeakerView_kPtrSpeakerList = 657139;
	public static final int Prop_CaptionMultiSpeakerView_kDoubleNicknameLineHeight = 868384;
	public static final int Prop_CaptionMultiSpeakerView_kStringSourceTextColor = 259242;
	public static final int Prop_CaptionMultiSpeakerView_kBooleanCaptionVisible = 717005;
	public static final int Prop_CaptionMultiSpeakerView_kIntegerCaptionFontSize = 936129;
	public static final int Prop_CaptionMultiSpeakerView_kDoubleBgHeight = 739470;
	public static final int Prop_CaptionMultiSpeakerView_kIntegerNicknameFontSize = 332725;
	/**
	 * Field keys are grouped by their middle segment. This one and the kIntegerIndex key share
	 * UpdateSpeakerHeightFields, which matches the kMapUpdateSpeakerHeight action id below.
	 */
	public static final String Action_CaptionMultiSpeakerView_UpdateSpeakerHeightFields_kDoubleHeight = "CaptionMultiSpeakerViewUpdateSpeakerHeightFields_kDoubleHeight";
	public static final String Action_CaptionMultiSpeakerView_PaintCaptionTextFields_kBooleanIsTranslate = "CaptionMultiSpeakerViewPaintCaptionTextFields_kBooleanIsTranslate";
	public static final String Action_CaptionMultiSpeakerView_PaintCaptionTextFields_kIntegerPaintStartPos = "CaptionMultiSpeakerViewPaintCaptionTextFields_kIntegerPaintStartPos";
	public static final String Action_CaptionMultiSpeakerView_UpdateSpeakerHeightFields_kIntegerIndex = "CaptionMultiSpeakerViewUpdateSpeakerHeightFields_kIntegerIndex";
	public static final int Prop_CaptionMultiSpeakerView_kIntegerAvatarSize = 773287;
	public static final String Action_CaptionMultiSpeakerView_PaintCaptionTextFields_kIntegerTotalTextLength = "CaptionMultiSpeakerViewPaintCaptionTextFields_kIntegerTotalTextLength";
	/**
	 * The only key in the UpdateDisplayAnchorFields group, which matches the
	 * kMapUpdateDisplayAnchor action id.
	 */
	public static final String Action_CaptionMultiSpeakerView_UpdateDisplayAnchorFields_kIntegerDisplayAnchor = "CaptionMultiSpeakerViewUpdateDisplayAnchorFields_kIntegerDisplayAnchor";
	public static final int Action_CaptionMultiSpeakerView_kMapUpdateSpeakerHeight = 967462;
	public static final int Prop_CaptionMultiSpeakerView_kStringTranslationTextColor = 842572;
	public static final int Action_CaptionMultiSpeakerView_kMapUpdateDisplayAnchor = 827715;
	public static final int Prop_CaptionMultiSpeakerView_kMapPadding = 634089;
	public static final int Prop_CaptionMultiSpeakerView_kBooleanTranslateStartLineVisible = 1082161;
	/**
	 * Int id for the PaintCaptionText map, whose three field keys above are the translate flag,
	 * the paint start position and the total text length.
	 */
	public static final int Action_CaptionMultiSpeakerView_kMapPaintCaptionText = 520926;
}
