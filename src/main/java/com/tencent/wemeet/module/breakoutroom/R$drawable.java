/*
 * Maps drawable names in the breakoutroom package to integer ids held in public static, non-final
 * fields that callers read at run time. Several names come in base, pressed and selector forms,
 * and each form has its own id.
 */
package com.tencent.wemeet.module.breakoutroom;

public final class R$drawable {

    /**
     * Ids are not contiguous: the pressed and selector forms sit in a separate range from their
     * base icons, for example 2131232316 against 2131233209.
     */
    public static int breakout_room_ask_help = 2131230987;

    public static int breakout_room_enter = 2131232160;

    public static int breakout_room_icon_btn_help_cancel = 2131232316;

    public static int breakout_room_icon_btn_help_cancel_pressed = 2131233208;

    public static int breakout_room_icon_btn_help_cancel_selector = 2131233209;

    public static int breakout_room_icon_btn_help_request = 2131232317;

    public static int breakout_room_icon_btn_help_request_pressed = 2131233210;

    public static int breakout_room_icon_btn_help_request_selector = 2131233211;

    public static int breakout_room_icon_btn_show_rooms = 2131232318;

    public static int breakout_room_icon_btn_show_rooms_pressed = 2131233212;

    public static int breakout_room_icon_btn_show_rooms_selector = 2131233213;

    public static int breakout_room_local_recording = 2131232161;

    public static int breakout_room_record_failure = 2131232162;

    public static int breakout_room_recording = 2131232163;

    public static int breakout_room_refuse_help = 2131232164;

    public static int wm_breakout_room_selector_white_btn_red_text = 2131234857;

    public static int wm_breakout_room_shape_white_btn_red_text_normal = 2131234858;

    public static int wm_breakout_room_shape_white_btn_red_text_pressed = 2131234859;

    /**
     * Private constructor prevents instances, so only the static ids are used.
     */
    private R$drawable() {}
}
