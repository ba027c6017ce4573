/*
 * Holds the two string ids that link the voice-record pen to its contribution point in the model.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 解释model下的某个ContributesId或ExtensionId关联的贡献点
 * 1."quick_record:extension:voice_record_pen"关联“语音速记悬浮笔"
 * 2."contributes:home.voice_record_pen"关联“语音速记悬浮笔"
 */

public class VoiceRecordPenContainer {
    /*  语音速记悬浮笔    */
    public static final String kVoiceRecordPenExtensionId = "quick_record:extension:voice_record_pen";

    /**
     * The extension id above has a namespace before "extension:", but this contributes id uses the
     * "contributes:home." prefix.
     */
    public static final String kVoiceRecordPenContributesId = "contributes:home.voice_record_pen";
}
