/*
 * Lists integer IDs of layout resources, each naming an XML view tree that LayoutInflater.inflate
 * turns into views. inflate(id, parent, false) uses parent only to build layout parameters.
 * Passing true also adds the new tree to parent and returns parent instead of the new root, so a
 * cast of the result must match that choice.
 */
package com.tencent.wemeet.sdk.util;

public final class R$layout {
    public static int keyboard_height_oberver_popupwindow = 2131493199;

    public static int layout_arrow_tips_bubble = 2131493200;

    public static int layout_floating_tips = 2131493216;

    public static int layout_gif_progress_bar = 2131494886;

    public static int layout_home_tips = 2131494564;

    public static int layout_left_right_progress_bar = 2131494887;

    public static int layout_progress_bar = 2131493231;

    public static int layout_simple_bubble = 2131493806;

    public static int layout_tips = 2131493235;

    public static int layout_toast_fat = 2131493236;

    public static int layout_toast_pipmode = 2131493615;

    public static int layout_toast_semicircle = 2131493237;

    public static int layout_toast_thin = 2131493238;

    public static int vertical_bottom_sheet_dialog = 2131493376;

    public static int wm_black_header_view = 2131493431;

    public static int wm_cell_des_text_view = 2131493433;

    public static int wm_history_view_card = 2131493434;

    public static int wm_img_item = 2131493640;

    public static int wm_loading_btn = 2131493436;

    public static int wm_view_borderless_white_btn = 2131493461;

    public static int wm_view_card = 2131493462;

    public static int wm_view_cell = 2131493463;

    public static int wm_view_dialog = 2131493464;

    public static int wm_view_divider = 2131493465;

    public static int wm_view_divider_join = 2131494740;

    public static int wm_view_divider_join_vertical = 2131494861;

    public static int wm_view_double_text = 2131493466;

    public static int wm_view_form_input = 2131493467;

    public static int wm_view_meeting_state = 2131493469;

    /**
     * wm_view_dialog and wm_view_old_dialog are separate layouts, so a view ID found in one need
     * not exist in the other.
     */
    public static int wm_view_old_dialog = 2131494862;

    public static int wm_view_switch = 2131493470;

    public static int wm_view_to_list_choice = 2131493471;

    public static int wm_view_triple_text_edit = 2131493472;

    public static int wm_white_header_view = 2131493476;

    private R$layout() {}
}
