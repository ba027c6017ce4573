/*
 * Lists integer IDs of dimension resources for widths, heights, radii, paddings, margins and text
 * sizes. An ID is not a size: callers turn it into whole pixels with
 * Resources.getDimensionPixelSize or getDimensionPixelOffset, or into a float with getDimension.
 * The result depends on screen density.
 */
package com.tencent.wemeet.sdk.util;

public final class R$dimen {
    public static int edtxt_cursor_width = 2131165401;

    /**
     * getDimension returns pixels. A value read from this ID for TextView.setTextSize needs the
     * unit TypedValue.COMPLEX_UNIT_PX, because the one-argument form treats the number as sp and
     * would scale it a second time.
     */
    public static int tips_layout_text_size = 2131165807;

    /**
     * Numbers do not follow names here either: wm_btn1_radius_width is 2131167207,
     * wm_btn2_radius_width is 2131166465 and wm_btn_radius_width is 2131165902.
     */
    public static int wm_btn1_radius_width = 2131167207;

    public static int wm_btn2_radius_width = 2131166465;

    public static int wm_btn_radius_width = 2131165902;

    public static int wm_btn_stroke_center_inset = 2131165903;

    public static int wm_btn_stroke_width = 2131165904;

    public static int wm_button_height = 2131165905;

    public static int wm_default_margin = 2131166077;

    public static int wm_dialog_button_height = 2131167230;

    public static int wm_dialog_content_max_width = 2131165906;

    public static int wm_dialog_radius = 2131165907;

    public static int wm_dialog_width = 2131165908;

    public static int wm_divider_size = 2131165909;

    public static int wm_history_meeting_item_arrow_icon_height = 2131167190;

    public static int wm_history_meeting_item_arrow_icon_width = 2131167191;

    public static int wm_history_meeting_item_icon_height = 2131167192;

    public static int wm_history_meeting_item_icon_margin_end = 2131167193;

    public static int wm_history_meeting_item_icon_margin_start = 2131167194;

    public static int wm_history_meeting_item_icon_width = 2131167195;

    public static int wm_history_meeting_item_padding = 2131167196;

    public static int wm_history_meeting_item_select_icon_padding = 2131167197;

    public static int wm_history_meeting_item_select_icon_width = 2131167198;

    public static int wm_home_list_line_2_text_size = 2131166590;

    public static int wm_icon_size = 2131165910;

    public static int wm_invitation_horizon = 2131166070;

    public static int wm_invitation_radius = 2131166071;

    public static int wm_join_edit_dialog_radius = 2131167199;

    public static int wm_new_normal_view_height = 2131166272;

    public static int wm_normal_view_height = 2131165911;

    public static int wm_period_btn_period = 2131165912;

    public static int wm_period_btn_period_padding_horizon = 2131165913;

    public static int wm_period_btn_period_padding_vertical = 2131165914;

    public static int wm_text_normal_size = 2131165915;

    public static int wm_toast_icon_padding = 2131165916;

    public static int wm_toast_semicircle_icon_padding = 2131165917;

    public static int wm_toolbar_height = 2131165918;

    private R$dimen() {}
}
