/*
 * Holds the top container ids for the floating speaking window and its New variant, and the
 * extension id for the in-meeting global watermark.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class FloatSpeakingWndContainer {
    public static final String kFloatSpeakingWndContributesContributesId = "contributes:float_speaking_wnd.window_top";
    public static final String kFloatNewSpeakingWndContributesContributesId = "contributes:float_new_speaking_wnd.window_top";
    public static final String kInMeetingGlobalWatermarkExtensionId = "extension:setting.inmeeting_global_watermark";
}
