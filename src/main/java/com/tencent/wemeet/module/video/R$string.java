/*
 * Holds five string identifiers as public static non-final int fields on a class that cannot be
 * instantiated.
 */
package com.tencent.wemeet.module.video;

public final class R$string {
    public static int abt_in_meeting_video_panel = 2131689555;

    public static int in_meeting_rotate_button_description = 2131691199;

    public static int wm_video_in_meeting_screen_share_gesture_tips = 2131691296;

    /**
     * The three_fold_split entries hold smaller values than the screen_share entry listed above
     * them, because the list follows names rather than values.
     */
    public static int wm_video_in_meeting_three_fold_split_not_pip = 2131691267;

    public static int wm_video_in_meeting_three_fold_split_not_rotate = 2131691268;

    private R$string() {
    }
}
