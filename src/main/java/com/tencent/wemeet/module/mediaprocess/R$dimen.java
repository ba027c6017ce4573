/*
 * Maps dimension resource names to int ids kept in public static fields, with no methods or logic.
 * A caller resolves an id to a size through Android's Resources, for example
 * getDimensionPixelSize, so the sizes themselves are never stored here.
 */
package com.tencent.wemeet.module.mediaprocess;

/**
 * The fields are static but not final, so they are not compile-time constants: the compiler does
 * not inline them into callers, they cannot be case labels in a switch, and any code can assign
 * them.
 */
public final class R$dimen {
	/**
	 * Blocks instantiation; every member is static, so an instance would hold nothing.
	 */
	private R$dimen() {}
	public static int wm_media_process_beauty_effect_landscape_list_view_height = 2131166516;
	public static int wm_media_process_beauty_effect_portrait_list_view_height = 2131166517;
	public static int wm_media_process_beauty_scaffold_landscape_height = 2131166518;
	public static int wm_media_process_beauty_scaffold_portrait_height = 2131166519;
	/**
	 * The stored int is a resource id, not a measurement, whatever number a name contains; reading
	 * wm_media_process_dp100 yields 2131166520, and only resolving that id gives a size.
	 */
	public static int wm_media_process_dp100 = 2131166520;
	public static int wm_media_process_dp129 = 2131167205;
	public static int wm_media_process_dp15 = 2131166523;
	public static int wm_media_process_dp158 = 2131166524;
	public static int wm_media_process_dp159 = 2131167206;
	public static int wm_media_process_dp16 = 2131166525;
	public static int wm_media_process_dp180 = 2131166526;
	public static int wm_media_process_dp202 = 2131166527;
	public static int wm_media_process_dp210 = 2131166528;
	public static int wm_media_process_dp230 = 2131166529;
	public static int wm_media_process_dp265 = 2131166530;
	public static int wm_media_process_dp270 = 2131166531;
	public static int wm_media_process_dp285 = 2131166532;
	public static int wm_media_process_dp305 = 2131166533;
	public static int wm_media_process_dp5 = 2131166534;
	public static int wm_media_process_dp8 = 2131166535;
	public static int wm_media_process_face_beauty_multi_mirror_margin_bottom = 2131166536;
	public static int wm_media_process_margib_bottom = 2131166537;
	public static int wm_media_process_mirror_btn_height = 2131166538;
	public static int wm_media_process_mirror_btn_width = 2131166539;
	public static int wm_media_process_mirror_switch_radius = 2131166540;
	public static int wm_media_process_perspective_item_padding_horizontal = 2131166541;
	public static int wm_media_process_perspective_item_padding_vertical = 2131166542;
	public static int wm_media_process_perspective_tab_padding = 2131166543;
	public static int wm_media_process_top_height = 2131166544;
	public static int wm_media_process_virtual_backgounr_preview_join_btn_corner_radius = 2131166545;
	public static int wm_media_process_virtual_background_image_height = 2131166546;
	public static int wm_media_process_virtual_background_image_width = 2131166547;
	/**
	 * Layout width and height, image width and height, and the corner radii are separate ids, so a
	 * caller that needs both dimensions resolves each one on its own.
	 */
	public static int wm_media_process_virtual_background_layout_height = 2131166548;
	public static int wm_media_process_virtual_background_layout_width = 2131166549;
	public static int wm_media_process_virtual_background_preview_corner_radius = 2131166550;
	public static int wm_media_process_virtual_background_preview_margin = 2131166551;
	public static int wm_media_process_virtual_background_preview_widgets_margin = 2131166552;
}
