/*
 * Holds string ids for two containers that host an AI sim icon, one in the audio item and one in
 * the floating speaker window. It also holds ids for three voice print recorder extensions that
 * show error, success and progress.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class Audio {
    public static final String kAudioAiSimIconContributesId = "contributes:app.audio_item.ai_sim_icon_container";
    public static final String kFloatSpeakerWndAiSimIconContributesId = "contributes:audio.float_speaker_wnd.ai_sim_icon_container";
    public static final String kAudioVoicePrintErrorIconExtensionId = "audio:extension:audio.voice_print_recorder_error";
    public static final String kAudioVoicePrintSuccessIconExtensionId = "audio:extension:audio.voice_print_recorder_success";
    public static final String kAudioVoicePrintProgressExtensionId = "audio:extension:audio.voice_print_recorder_progress";
}
