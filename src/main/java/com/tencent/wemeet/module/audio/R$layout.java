/*
 * Maps layout resource names for the audio module to static int identifiers. The fields are not
 * final, so they are read at run time, cannot be used as switch case labels, and any assignment is
 * seen by every later reader.
 */
package com.tencent.wemeet.module.audio;

/**
 * Uninstantiable holder class; only its static fields are used.
 */
public final class R$layout {
    private R$layout() {}
    /**
     * Entries run alphabetically, so their numeric values do not ascend in order.
     */
    public static int audio_connection_icon_view = 2131492982;
    public static int audio_item_view = 2131493535;
    public static int audio_layout = 2131493480;
    public static int audio_toolbar_mic_view = 2131493638;
    public static int audio_view = 2131492983;
    public static int audio_view_outer = 2131493536;
    public static int in_meeting_audios_item = 2131493096;
    public static int in_meeting_audios_view = 2131493097;
    public static int wm_audio_enhance_voice_status = 2131494755;
    public static int wm_audio_enhance_voice_toast_layout = 2131494756;
    public static int wm_audio_howling_alert_activity = 2131494877;
    public static int wm_audio_in_meeting_phone_call_audios_item = 2131494766;
    public static int wm_audio_nx_weak_network_audio_guide_activity = 2131494781;
    public static int wm_audio_phone_call_audio_layout = 2131494767;
    public static int wm_audio_phone_call_audios_view = 2131494768;
    public static int wm_audio_preview_view = 2131494813;
    public static int wm_audio_select_activity = 2131494814;
    public static int wm_audio_switch_icon_view = 2131494815;
    public static int wm_audio_toolbar_mic_preview_view = 2131494816;
    public static int wm_audio_view_preview_outer = 2131494817;
}
