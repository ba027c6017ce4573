/*
 * Maps layout names in the breakoutroom package to integer ids, each kept in a public static,
 * non-final field read at run time.
 */
package com.tencent.wemeet.module.breakoutroom;

public final class R$layout {

    public static int break_out_room_discuss_container = 2131492988;

    public static int break_out_room_discuss_item = 2131492989;

    public static int breakout_room_end_notiry = 2131492990;

    public static int breakout_room_icon_view = 2131492992;

    public static int breakout_room_list_btn = 2131492993;

    public static int breakout_room_list_item_icon = 2131493489;

    public static int breakout_room_menu_dialog = 2131493490;

    public static int fragment_breakout_room = 2131493049;

    public static int fragment_breakout_room_list = 2131493050;

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private R$layout() {}
}
