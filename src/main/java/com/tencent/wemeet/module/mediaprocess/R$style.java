/*
 * Holds style and theme resource ids as public static int fields, for use where Android takes a
 * style id, such as Activity.setTheme.
 */
package com.tencent.wemeet.module.mediaprocess;

public final class R$style {
	private R$style() {}
	public static int WMMediaProcessMeetingPreviewTheme_PreviewScheduleBackgroundActivity = 2131755776;
	public static int WMMediaProcessNameBadgeSettingTheme = 2131756446;
	public static int WMMediaProcessVideoBeautyTheme_UserBeautyActivity = 2131755777;
	public static int wm_media_process_mbeautyprogress_horizontal = 2131755804;
}
