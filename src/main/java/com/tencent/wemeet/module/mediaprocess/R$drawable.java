/*
 * Holds one int id per drawable resource in public static fields, with no methods or logic. Code
 * reads a field and passes the int to an Android drawable API such as View.setBackgroundResource,
 * ImageView.setImageResource or ContextCompat.getDrawable, which loads the image or shape. The
 * values come from the field initializers, which run when the class is first initialized, for
 * instance on the first read of any field.
 */
package com.tencent.wemeet.module.mediaprocess;

/**
 * Because the fields are non-final, each read fetches the field's current value at run time, and
 * code that branches on a drawable id must compare with if statements, since a switch case label
 * needs a constant.
 */
public final class R$drawable {
	/**
	 * Private so the class cannot be instantiated; it only groups the static ids.
	 */
	private R$drawable() {}
	/**
	 * Normal and pressed looks are two separate ids, 2131233740 and 2131233741; showing the
	 * pressed look means supplying the second id, as nothing here switches between them.
	 */
	public static int wm_media_process_beauty_back_normal = 2131233740;
	public static int wm_media_process_beauty_back_pressed = 2131233741;
	public static int wm_media_process_beauty_filter_select_tips = 2131233742;
	/**
	 * Seek bar background, horizontal, progress, thumb and tip are distinct ids, each resolved on
	 * its own, so swapping one image does not change what the others load.
	 */
	public static int wm_media_process_beauty_seekbar_background = 2131233743;
	public static int wm_media_process_beauty_seekbar_horizontal = 2131233744;
	public static int wm_media_process_beauty_seekbar_progress = 2131233745;
	public static int wm_media_process_beauty_seekbar_thumb = 2131233746;
	public static int wm_media_process_beauty_seekbar_tip = 2131233747;
	public static int wm_media_process_beauty_sw_schedule = 2131233748;
	public static int wm_media_process_bg_beauty_header = 2131233749;
	public static int wm_media_process_bg_beauty_seekbar = 2131233750;
	public static int wm_media_process_bg_beauty_tab = 2131233751;
	public static int wm_media_process_bg_beauty_tool_box = 2131233752;
	public static int wm_media_process_bg_cancel_btn = 2131233753;
	public static int wm_media_process_bg_card = 2131233754;
	public static int wm_media_process_bg_confirm_btn = 2131233755;
	public static int wm_media_process_bg_dialog = 2131233756;
	public static int wm_media_process_bg_img_guide = 2131233757;
	public static int wm_media_process_bg_item_beauty = 2131233758;
	public static int wm_media_process_bg_none_custom_vbg = 2131233759;
	public static int wm_media_process_bg_pendant_tips = 2131233760;
	public static int wm_media_process_bg_reset_beauty = 2131233761;
	public static int wm_media_process_bg_round_corner = 2131233762;
	public static int wm_media_process_bg_tv_guide = 2131233763;
	public static int wm_media_process_bg_vbg_guide = 2131233764;
	public static int wm_media_process_bg_vbg_switch_normal = 2131233765;
	public static int wm_media_process_bg_vbg_switch_select = 2131233766;
	public static int wm_media_process_bg_vbg_title = 2131233767;
	public static int wm_media_process_bg_virtual_background_add_item = 2131233768;
	public static int wm_media_process_bg_virtual_background_blur_item = 2131233769;
	public static int wm_media_process_bg_virtual_background_item = 2131233770;
	public static int wm_media_process_bg_virtual_background_item_cover = 2131233771;
	public static int wm_media_process_bg_virtual_background_panel = 2131233772;
	public static int wm_media_process_btn_img_pendant_conversion = 2131233773;
	/**
	 * Checked, normal and unchecked are three distinct ids; the class carries no state, so any
	 * choice among them is made by the code that reads these fields.
	 */
	public static int wm_media_process_checkbox_checked = 2131233774;
	public static int wm_media_process_checkbox_normal = 2131233775;
	public static int wm_media_process_checkbox_unchecked = 2131233776;
	public static int wm_media_process_custom_name_badge_introduction_bg = 2131235112;
	public static int wm_media_process_custom_name_badge_introduction_btn_bg = 2131235113;
	public static int wm_media_process_custom_name_badge_introduction_edit_bg = 2131235114;
	public static int wm_media_process_custom_name_badge_introduction_edit_cursor = 2131235115;
	public static int wm_media_process_custom_name_badge_introduction_edit_error_bg = 2131235116;
	public static int wm_media_process_custom_name_badge_introduction_loading_bg = 2131235117;
	/**
	 * Fields run in alphabetical order of name, not in value order: delete_icon holds 2131233777,
	 * the introduction_loading_bg entry just above holds 2131235117, and edit_close right after
	 * jumps back to 2131235118.
	 */
	public static int wm_media_process_delete_icon = 2131233777;
	public static int wm_media_process_edit_close = 2131235118;
	/**
	 * Each filter name has its own field; bailan holds 2131233778 and chaotuo 2131233779, so
	 * adjacent values still name unrelated images, and each id must be read from its own field
	 * rather than worked out from a neighbour.
	 */
	public static int wm_media_process_filter_bailan = 2131233778;
	public static int wm_media_process_filter_chaotuo = 2131233779;
	public static int wm_media_process_filter_chunzhen = 2131233780;
	public static int wm_media_process_filter_fennen = 2131233781;
	public static int wm_media_process_filter_huaijiu = 2131233782;
	public static int wm_media_process_filter_landiao = 2131233783;
	public static int wm_media_process_filter_langman = 2131233784;
	public static int wm_media_process_filter_normal = 2131233785;
	public static int wm_media_process_filter_qingliang = 2131233786;
	public static int wm_media_process_filter_qingxin = 2131233787;
	public static int wm_media_process_filter_rixi = 2131233788;
	public static int wm_media_process_filter_weimei = 2131233789;
	public static int wm_media_process_filter_white = 2131233790;
	public static int wm_media_process_filter_xiangfen = 2131233791;
	public static int wm_media_process_filter_yinghong = 2131233792;
	public static int wm_media_process_filter_yuanqi = 2131233793;
	public static int wm_media_process_filter_yunshang = 2131233794;
	public static int wm_media_process_ic_beauty_camera_sw = 2131233795;
	public static int wm_media_process_ic_beauty_select = 2131233796;
	/**
	 * Off and on are separate ids, so a toggle that shows its state has to pick between 2131233797
	 * and 2131233798 itself.
	 */
	public static int wm_media_process_ic_beauty_switch_off = 2131233797;
	public static int wm_media_process_ic_beauty_switch_on = 2131233798;
	public static int wm_media_process_ic_virtual_add = 2131233799;
	public static int wm_media_process_ic_virtual_blur_normal = 2131233800;
	public static int wm_media_process_ic_virtual_del = 2131233801;
	public static int wm_media_process_ic_virtual_none = 2131233802;
	public static int wm_media_process_ic_virtual_none_select = 2131233803;
	public static int wm_media_process_ic_virtual_set_tip = 2131233804;
	public static int wm_media_process_ic_virtual_type_video = 2131233805;
	public static int wm_media_process_icon_beauty = 2131233806;
	public static int wm_media_process_icon_beauty_filter = 2131233807;
	public static int wm_media_process_icon_beauty_none = 2131233808;
	public static int wm_media_process_icon_beauty_props = 2131233809;
	public static int wm_media_process_icon_pendant = 2131233810;
	public static int wm_media_process_icon_preview_virtual_bg = 2131233811;
	/**
	 * A second off/on pair, named close and open, with its own ids; it is independent of the
	 * switch_off and switch_on pair above.
	 */
	public static int wm_media_process_icon_switch_close = 2131233812;
	public static int wm_media_process_icon_switch_open = 2131233813;
	public static int wm_media_process_icon_video_decoration = 2131233814;
	public static int wm_media_process_iv_beauty_selected_ambient_round_rectange = 2131233815;
	public static int wm_media_process_loading_cycle = 2131235119;
	public static int wm_media_process_loading_dialog_image = 2131235120;
	public static int wm_media_process_meeting_preview_checkbox_selector = 2131233816;
	public static int wm_media_process_mirror_btn_bg = 2131233817;
	public static int wm_media_process_mirror_left_btn_bg = 2131233818;
	public static int wm_media_process_mirror_right_btn_bg = 2131233819;
	public static int wm_media_process_mirror_tip_bg = 2131233820;
	public static int wm_media_process_mirror_tip_popup_arrow = 2131233821;
	public static int wm_media_process_mirror_tip_popup_close = 2131233822;
	public static int wm_media_process_sure = 2131235121;
	public static int wm_media_process_switch_mirror = 2131233823;
	/**
	 * Disable and normal toolbar icons are paired for beauty and for virtualbg;
	 * name_badge_settings has only one id, 2131234939, so there is no separate disabled field for
	 * it here.
	 */
	public static int wm_media_process_toolbar_icon_beauty_disable = 2131233824;
	public static int wm_media_process_toolbar_icon_beauty_normal = 2131233825;
	public static int wm_media_process_toolbar_icon_name_badge_settings = 2131234939;
	public static int wm_media_process_toolbar_icon_virtualbg_disable = 2131233826;
	public static int wm_media_process_toolbar_icon_virtualbg_normal = 2131233827;
	public static int wm_media_process_tv_left_icon = 2131233828;
	/**
	 * From here the user_beauty ids give one image per named adjustment, each looked up
	 * independently; a name absent from this list has no drawable id in this class.
	 */
	public static int wm_media_process_user_beauty_activity_back_bg = 2131233829;
	public static int wm_media_process_user_beauty_chin = 2131233830;
	public static int wm_media_process_user_beauty_eye_angle = 2131233831;
	public static int wm_media_process_user_beauty_eye_distance = 2131233832;
	public static int wm_media_process_user_beauty_eye_lighten = 2131233833;
	public static int wm_media_process_user_beauty_eye_scale = 2131233834;
	public static int wm_media_process_user_beauty_face_beauty = 2131233835;
	public static int wm_media_process_user_beauty_face_short = 2131233836;
	public static int wm_media_process_user_beauty_face_slim = 2131233837;
	public static int wm_media_process_user_beauty_face_v = 2131233838;
	public static int wm_media_process_user_beauty_fore_head = 2131233839;
	public static int wm_media_process_user_beauty_lips_thickness = 2131233840;
	public static int wm_media_process_user_beauty_mouth_shape = 2131233841;
	public static int wm_media_process_user_beauty_nose_position = 2131233842;
	public static int wm_media_process_user_beauty_nose_slim = 2131233843;
	public static int wm_media_process_user_beauty_nose_wing = 2131233844;
	public static int wm_media_process_user_beauty_pounch_remove = 2131233845;
	public static int wm_media_process_user_beauty_ruddy = 2131233846;
	public static int wm_media_process_user_beauty_smile_line_remove = 2131233847;
	public static int wm_media_process_user_beauty_tooth_whiten = 2131233848;
	/**
	 * The version_lite reset background is a different id from bg_reset_beauty above, so each
	 * resolves to its own drawable.
	 */
	public static int wm_media_process_user_beauty_version_lite_reset_bg = 2131233849;
	public static int wm_media_process_user_beauty_whitness = 2131233850;
	public static int wm_media_process_user_beauty_wrinkle_remove = 2131233851;
	public static int wm_media_process_user_nature_beauty = 2131233852;
}
