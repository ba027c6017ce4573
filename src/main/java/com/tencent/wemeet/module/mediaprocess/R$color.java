/*
 * Exposes color resource ids as public static int fields; a caller resolves one to an actual color
 * through an Android lookup such as Resources.getColor.
 */
package com.tencent.wemeet.module.mediaprocess;

public final class R$color {
	private R$color() {}
	public static int wm_media_process_custom_name_badge_introduction_edit_hint_color = 2131101423;
	public static int wm_media_process_custom_name_badge_introduction_edit_nar_color = 2131101424;
	/**
	 * Same name as a field in R$drawable, but this one holds 2131100565 and that one 2131233817,
	 * so the class prefix decides which resource is meant.
	 */
	public static int wm_media_process_mirror_btn_bg = 2131100565;
	public static int wm_media_process_mirror_btn_color = 2131100566;
	public static int wm_media_process_no_camera_background = 2131100567;
	public static int wm_media_process_tv_color_006fff = 2131100568;
	public static int wm_media_process_user_beauty_control_bg = 2131100569;
	public static int wm_media_process_user_select_pannel_switch_check_color = 2131100570;
	public static int wm_media_process_user_select_pannel_switch_uncheck_color = 2131100571;
}
