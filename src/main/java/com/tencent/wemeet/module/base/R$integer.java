/*
 * Android integer resource ids as public static int fields, each beginning 0x7f0a; the class
 * cannot be instantiated and only names the entries whose values are stored in the resources.
 */
package com.tencent.wemeet.module.base;

public final class R$integer {

	private R$integer() {
	}

	public static int animation_default_duration = 0x7f0a0002;

	public static int dialog_custom_gaussian_blur_radius = 0x7f0a000b;

	public static int in_meeting_audio_members_columns = 0x7f0a000e;

	public static int in_meeting_audio_members_rows = 0x7f0a000f;

	public static int in_meeting_panel_anim_duration = 0x7f0a0010;

	public static int live_player_max_length = 0x7f0a0012;

	public static int meeting_location_max_length = 0x7f0a0013;

	public static int meeting_nickname_max_length = 0x7f0a0014;

	public static int meeting_password_max_length = 0x7f0a0015;

	/**
	 * The minimum and maximum password lengths are two separate ids; comparing a text length with
	 * this field's raw value, 2131361814, instead of the integer resolved from it would treat
	 * every input as too short.
	 */
	public static int meeting_password_min_length = 0x7f0a0016;

	public static int meeting_subject_max_char_length = 0x7f0a0017;

	public static int meeting_subject_max_length = 0x7f0a0018;

	public static int profile_nickname_max_length = 0x7f0a001d;

	public static int water_mark_max_lines = 0x7f0a0020;
}
