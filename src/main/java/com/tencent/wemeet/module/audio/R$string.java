package com.tencent.wemeet.module.audio;

/**
 * Holds two string resource identifiers as static, non-final int fields.
 */
public final class R$string {
    private R$string() {}
    public static int in_meeting_avatar_view_description = 2131691197;
    public static int wm_audio_switch_icon_text = 2131691292;
}
