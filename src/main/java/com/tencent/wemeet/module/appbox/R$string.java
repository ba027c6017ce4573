/*
 * Maps string names of this module to int IDs in non-final static fields, reachable only through
 * the class because the constructor is private.
 */
package com.tencent.wemeet.module.appbox;

public final class R$string {
    public static int appbox_more_icon = 2131690514;
    public static int appbox_portrait_show_tips = 2131690843;
    public static int idea_file_save_to_sdcard = 2131689706;
    public static int wm_appbox_ai_open = 2131691167;
    /**
     * The three ai_recording entries and bottom_desc_point take 2131691163 to 2131691166, and
     * ai_open, listed above them, takes 2131691167.
     */
    public static int wm_appbox_ai_recording_pause = 2131691163;
    public static int wm_appbox_ai_recording_resume = 2131691164;
    public static int wm_appbox_ai_recording_stop = 2131691165;
    public static int wm_appbox_bottom_desc_point = 2131691166;
    public static int wm_appbox_permission_setting_title = 2131690982;

    private R$string() {
    }
}
