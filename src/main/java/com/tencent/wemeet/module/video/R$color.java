/*
 * Holds int identifiers for this module's colors as public static fields on a class that cannot be
 * instantiated.
 */
package com.tencent.wemeet.module.video;

public final class R$color {
    public static int in_meeting_screen_pause_mask_bg = 2131099802;

    public static int in_meeting_screen_pause_text_color = 2131099803;

    public static int wm_video_color_text_disabled = 2131101427;

    public static int wm_video_in_meeting_video_text_color = 2131100591;

    private R$color() {
    }
}
