/*
 * Lists layout resource ids as public static int fields for inflating screens and views, such as
 * through Activity.setContentView or LayoutInflater.inflate. Each field just names one layout; the
 * view tree comes only from resolving it.
 */
package com.tencent.wemeet.module.mediaprocess;

/**
 * Non-final statics, so these ids are read at run time and cannot be switch case labels.
 */
public final class R$layout {
	/**
	 * Private so no instance can be made.
	 */
	private R$layout() {}
	/**
	 * Sorted by name, so this entry without the wm_ prefix comes first; callers must use it as
	 * spelled, without the prefix.
	 */
	public static int media_process_fragment_video_decoration_pay_guide = 2131494246;
	public static int wm_media_process_activity_biz_guide_alert = 2131494428;
	public static int wm_media_process_activity_custom_name_badge_introduction_edit = 2131494843;
	/**
	 * Name badge entries hold 2131494782, 2131494783, 2131494784 and 2131494843, outside the run
	 * from 2131494428 to 2131494452 that most others use; a field's position in the list says
	 * nothing about its value.
	 */
	public static int wm_media_process_activity_name_badge_setting = 2131494782;
	public static int wm_media_process_activity_user_face_beauty = 2131494429;
	public static int wm_media_process_activity_user_setting_virtual_background = 2131494430;
	public static int wm_media_process_activity_virtual_background_preview = 2131494431;
	public static int wm_media_process_beauty_control_version_lite_layout = 2131494432;
	public static int wm_media_process_beauty_control_version_weight_layout = 2131494433;
	public static int wm_media_process_beauty_immersive_tools_bar = 2131494434;
	public static int wm_media_process_beauty_list_item_layout = 2131494435;
	public static int wm_media_process_beauty_list_load_more_layout = 2131494436;
	public static int wm_media_process_business_edition_guide = 2131494437;
	public static int wm_media_process_dialog_wemeet_select_virtual_background_item = 2131494438;
	public static int wm_media_process_fragment_pendant_pay_guide = 2131494439;
	public static int wm_media_process_fragment_vbg_pay_guide = 2131494440;
	public static int wm_media_process_item_virtual_background_title = 2131494441;
	public static int wm_media_process_mirror_switch_panel = 2131494442;
	public static int wm_media_process_name_badge_settings_icon_view = 2131494783;
	public static int wm_media_process_perspective_switch_tab_item = 2131494443;
	public static int wm_media_process_schedule_meeting_virtual_bg_activity = 2131494444;
	public static int wm_media_process_schedule_meeting_virtual_bg_guide_view = 2131494445;
	public static int wm_media_process_schedule_meeting_virtual_bg_setting_view = 2131494446;
	public static int wm_media_process_toolbar_video_virtual_background_view = 2131494447;
	public static int wm_media_process_video_beauty_icon_view = 2131494448;
	public static int wm_media_process_video_beauty_toolbar_video_beauty_view = 2131494449;
	public static int wm_media_process_video_decoration_list_item_layout = 2131494450;
	public static int wm_media_process_view_name_badge_setting_video = 2131494784;
	public static int wm_media_process_view_video_decoration = 2131494451;
	public static int wm_media_process_virtual_background_preview = 2131494452;
}
