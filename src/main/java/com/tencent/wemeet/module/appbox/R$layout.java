/*
 * Maps the layout names of this module to int IDs stored in non-final static fields. The fields
 * can only be read through the class, because its constructor is private.
 */
package com.tencent.wemeet.module.appbox;

public final class R$layout {
    /**
     * The two appbox_ layouts hold the consecutive IDs 2131494056 and 2131494057, while the next
     * field, appbox_tool_box_browser_activity, jumps to 2131494182, since fields are listed by
     * name.
     */
    public static int appbox_meeting_info_view = 2131494056;
    public static int appbox_schedule_setting_view = 2131494057;
    public static int appbox_tool_box_browser_activity = 2131494182;
    public static int in_meeting_third_app_list_container = 2131494065;
    public static int layout_third_app_logical_view = 2131494154;
    public static int merge_third_app_cooperation = 2131494155;
    public static int rest_icon_view = 2131494021;
    public static int third_app_cooperation = 2131494156;
    public static int third_app_logical_view = 2131494157;
    public static int third_app_webview = 2131494034;
    public static int thrid_app_new_bie_guide = 2131494158;
    public static int tool_box_app_more_app_view = 2131494035;
    public static int tool_box_app_switch_to_toolbox_btn = 2131493662;
    public static int tool_box_app_web_app_view = 2131493663;
    public static int vote_browser_activity = 2131494305;
    public static int vote_meeting_info_view = 2131493735;
    /**
     * vote_schedule_meeting_view and vote_toolbar_item_view hold the lowest IDs in the class,
     * 2131493406 and 2131493407.
     */
    public static int vote_schedule_meeting_view = 2131493406;
    public static int vote_toolbar_item_view = 2131493407;
    public static int web_third_app_inmeeting_view = 2131494040;
    public static int webview_common_container = 2131494043;
    /**
     * The wm_appbox_ fields from here through permission_setting_item run from 2131494326 to
     * 2131494340. Six entries are the exception: their values start at 2131494707 and they are
     * placed among the others by name.
     */
    public static int wm_appbox_activity_ai_helper_setting = 2131494326;
    public static int wm_appbox_after_meeting_app_activity = 2131494327;
    public static int wm_appbox_after_meeting_app_popup_tip = 2131494328;
    /**
     * At 2131494812 this is the highest layout ID in the class, one above the last layout ID of
     * the aisummary module.
     */
    public static int wm_appbox_after_meeting_conclusion_ai_assistant = 2131494812;
    public static int wm_appbox_aihelper_browser_view = 2131494329;
    public static int wm_appbox_aihelper_guide_dialog = 2131494707;
    public static int wm_appbox_aihelper_guide_dialog_activity = 2131494708;
    public static int wm_appbox_aihelper_guide_view = 2131494709;
    public static int wm_appbox_aihelper_revision_browser_view = 2131494779;
    public static int wm_appbox_aihelper_revision_full_browser_view = 2131494780;
    public static int wm_appbox_appbox_inner_browser_view = 2131494330;
    public static int wm_appbox_appbox_translucent_inner_browser_view = 2131494331;
    public static int wm_appbox_assistant_icon_view = 2131494332;
    public static int wm_appbox_assistant_status_view = 2131494333;
    public static int wm_appbox_fragment_ai_helper_permission_info = 2131494334;
    public static int wm_appbox_meeting_ai_helper_setting = 2131494335;
    public static int wm_appbox_meeting_idea_browser_view = 2131494336;
    public static int wm_appbox_perference_setting_activity = 2131494337;
    public static int wm_appbox_permission_setting_detail_activity = 2131494338;
    public static int wm_appbox_permission_setting_detail_view = 2131494339;
    public static int wm_appbox_permission_setting_item = 2131494340;

    private R$layout() {
    }
}
