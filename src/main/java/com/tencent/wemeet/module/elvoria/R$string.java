/*
 * Holds Android string resource identifiers for the elvoria module; the four fields form open and
 * close pairs, one for pmi_setting and one for pmi_video.
 */
package com.tencent.wemeet.module.elvoria;

public final class R$string {
    private R$string() {
    }

    public static int wm_quick_meeting_accessibility_pmi_setting_close = 2131691178;
    public static int wm_quick_meeting_accessibility_pmi_setting_open = 2131691179;
    public static int wm_quick_meeting_accessibility_pmi_video_close = 2131691180;
    public static int wm_quick_meeting_accessibility_pmi_video_open = 2131691181;
}
