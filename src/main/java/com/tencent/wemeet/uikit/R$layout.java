/*
 * Holds layout resource IDs. Each is passed to LayoutInflater.inflate or setContentView to build a
 * view tree, and the child views are then found with the IDs in R$id.
 */
package com.tencent.wemeet.uikit;

public final class R$layout {
    public static int wm_uikit_alert_dialog=0x7f0c023d;
    public static int wm_uikit_alert_dialog_action=0x7f0c023e;
    public static int wm_uikit_alert_dialog_three_action=0x7f0c023f;
    public static int wm_uikit_alert_dialog_two_action=0x7f0c0240;
    public static int wm_uikit_area_button=0x7f0c0241;
    public static int wm_uikit_checkbox=0x7f0c0242;
    public static int wm_uikit_editmenu_view=0x7f0c0243;
    public static int wm_uikit_expandable_table_item=0x7f0c0244;
    public static int wm_uikit_horizontal_toast=0x7f0c0245;
    public static int wm_uikit_message=0x7f0c0246;
    /**
     * wm_uikit_message_ex (0x7f0c02ee) and wm_uikit_popup_view_ex (0x7f0c07e4) are layouts
     * separate from wm_uikit_message and wm_uikit_popup_view, so inflating one never produces the
     * views of the other.
     */
    public static int wm_uikit_message_ex=0x7f0c02ee;
    public static int wm_uikit_password_box=0x7f0c0247;
    public static int wm_uikit_popup_view=0x7f0c0248;
    public static int wm_uikit_popup_view_ex=0x7f0c07e4;
    public static int wm_uikit_push_button=0x7f0c0249;
    public static int wm_uikit_radio_button=0x7f0c024a;
    public static int wm_uikit_radio_item=0x7f0c024b;
    public static int wm_uikit_search_box=0x7f0c024c;
    public static int wm_uikit_setting_item=0x7f0c024d;
    public static int wm_uikit_snack_bar=0x7f0c024e;
    public static int wm_uikit_switch=0x7f0c024f;
    public static int wm_uikit_switch2=0x7f0c0676;
    public static int wm_uikit_table_item=0x7f0c0250;
    public static int wm_uikit_tag_icon_popup_view=0x7f0c07e0;
    public static int wm_uikit_tag_icon_wrapper_view=0x7f0c07cb;
    public static int wm_uikit_textbox=0x7f0c0251;
    public static int wm_uikit_textfield=0x7f0c0252;
    public static int wm_uikit_toolbar_image_button=0x7f0c0253;
    public static int wm_uikit_vertical_toast=0x7f0c0254;
    /**
     * Private, as in the other resource holders, so no instance is ever created.
     */
    private R$layout() {
    }
}
