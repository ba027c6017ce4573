/*
 * Defines the identifiers for the RecordStatusBar group: one boolean property, one map property
 * with twenty-two long keys, and four int actions. The long keys run from 770013 to 770034 without
 * gaps, in declaration order, so any added key must avoid reusing one of these values. There is no
 * logic, and only the constant values matter.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.record_status_bar;

public class WRViewModel {
    // RecordStatusBar
    public static final int Prop_RecordStatusBar_kBooleanGalleryPositionTop = 770009;
    public static final int Prop_RecordStatusBar_kMapUiData = 770010;
    public static final long Prop_RecordStatusBar_UiDataFields_kIntegerBarType = 770013L;
    public static final long Prop_RecordStatusBar_UiDataFields_kDoubleBarCornerRadius = 770014L;
    public static final long Prop_RecordStatusBar_UiDataFields_kBooleanBarHidden = 770015L;
    public static final long Prop_RecordStatusBar_UiDataFields_kIntegerRecordIconType = 770016L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringTitle = 770017L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringBtnColorNarmal = 770018L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringBtnColorHover = 770019L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringBtnColorClick = 770020L;
    public static final long Prop_RecordStatusBar_UiDataFields_kIntegerFirstBtnType = 770021L;
    public static final long Prop_RecordStatusBar_UiDataFields_kIntegerSecondBtnType = 770022L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringFirstBtnTooltips = 770023L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringSecondBtnTooltips = 770024L;
    /**
     * The two Double alpha keys and the corner radius key are the only keys whose names mark a
     * non-integer number, yet their values are still long constants like every other key.
     */
    public static final long Prop_RecordStatusBar_UiDataFields_kDoubleWholeAlpha = 770025L;
    public static final long Prop_RecordStatusBar_UiDataFields_kDoubleBgAlpha = 770026L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringBgColor = 770027L;
    public static final long Prop_RecordStatusBar_UiDataFields_kBooleanBgColorClear = 770028L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringTitleColor = 770029L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringNotificationTitle = 770030L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringNotificationMessage = 770031L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringNotificationBtn = 770032L;
    public static final long Prop_RecordStatusBar_UiDataFields_kBooleanNotificationShow = 770033L;
    public static final long Prop_RecordStatusBar_UiDataFields_kStringIconTipsText = 770034L;
    /**
     * The actions restart at 770041, which leaves a gap after the last UiData key at 770034.
     */
    public static final int Action_RecordStatusBar_kIntegerSetType = 770041;
    public static final int Action_RecordStatusBar_kBooleanSetHoverd = 770042;
    public static final int Action_RecordStatusBar_kClickFirstButton = 770043;
    public static final int Action_RecordStatusBar_kClickSecondButton = 770044;

}
