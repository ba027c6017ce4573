/*
 * Holds string resource ids as public static int fields; a caller gets the text by resolving an
 * id, for example with Context.getString, so no text is stored in this class.
 */
package com.tencent.wemeet.module.mediaprocess;

public final class R$string {
	private R$string() {}
	/**
	 * Off and on descriptions are two ids, 2131691224 and 2131691225; code showing the switch
	 * state must choose which one to resolve.
	 */
	public static int wm_media_process_ai_settings_total_switch_desc_off = 2131691224;
	public static int wm_media_process_ai_settings_total_switch_desc_on = 2131691225;
	public static int wm_media_process_beauty_pendant = 2131691000;
	public static int wm_media_process_meeting_user_face_filter = 2131691001;
	public static int wm_media_process_preview_bkg_audio = 2131691002;
	public static int wm_media_process_preview_bkg_camera = 2131691003;
	public static int wm_media_process_preview_bkg_face_beauty = 2131691004;
	public static int wm_media_process_preview_bkg_join_meeting = 2131691005;
	public static int wm_media_process_preview_bkg_mic = 2131691006;
	public static int wm_media_process_preview_title = 2131691007;
	public static int wm_media_process_user_beauty_effect_reset = 2131691008;
	public static int wm_media_process_user_face_beauty_camera_switch = 2131691226;
	public static int wm_media_process_user_filter_effect_none = 2131691009;
	public static int wm_media_process_video_decoration = 2131691010;
	public static int wm_media_process_virtual_background_setting = 2131691011;
}
